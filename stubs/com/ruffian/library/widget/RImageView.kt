// Stand-in for RWidgetHelper's RImageView, which no reachable registry serves: a plain ImageView.
package com.ruffian.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Ignores library shape attributes.
 */
class RImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
