/*
 * Gives pixel measures from the system display metrics.
 */
package com.miviro.yixue.utils

import android.content.res.Resources

/**
 * Screen measures from the system display metrics.
 */
object AndroidUtils {
    /**
     * Rounds to nearest, so 10 dp at density 2.75 gives 28 px.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Screen width in px.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
