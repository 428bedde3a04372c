/*
 * Stateless helpers that turn nullable text and lists into display values, and style or fill row
 * views.
 */
package com.miviro.yixue.utils

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Text and view helpers for the list rows.
 */
object TyDataUtils {
    /**
     * Blank text such as "  " also counts as null.
     */
    fun isNull(text: String?) = text.isNullOrBlank()

    fun isNotNull(text: String?) = !isNull(text)

    /**
     * A number as display text without trailing zeros ("2.50" gives "2.5"); null or blank gives
     * "0", and text that is no number stays as it is.
     */
    fun ComNum(number: String?): String {
        if (isNull(number)) return "0"
        // Parses the trimmed text, but text that is no number comes back untrimmed; "3.0" gives
        // "3", and "100" stays "100" through toPlainString.
        return number!!.trim().toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: number
    }

    /**
     * Strikes the text through, as for an old price.
     */
    fun setTextLinea(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Loads url into imageView, showing placeholder while loading and for an empty or failed url.
     */
    fun Load(imageView: ImageView, placeholder: Int, url: String?) {
        // Loading into the view cancels Glide's earlier request on it, so a reused row keeps no
        // stale picture.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /**
     * Two nulls are equal, but null and "" are not.
     */
    fun Fairly(first: String?, second: String?) = first == second

    /**
     * Comma-separated text to its trimmed, non-empty items.
     */
    fun StringTolist(text: String?): List<String> =
        text?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * A null list counts as 0.
     */
    fun Length(list: List<*>?) = list?.size ?: 0
}
