// Stand-in for RWidgetHelper's RTextView, which no reachable registry serves: a plain TextView.
package com.ruffian.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Ignores library shape attributes.
 */
class RTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
