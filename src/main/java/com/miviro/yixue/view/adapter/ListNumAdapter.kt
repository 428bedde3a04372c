/*
 * Binds rows of per-chapter question counts for one of three lists: collections, notes or
 * mistakes. `type` selects which count field of `ListNum` is shown. Chapter titles come in
 * separately through `setListNumTitle`, in a list that runs parallel to the adapter's items.
 * `convert` looks a title up by the row's adapter position.
 */
package com.miviro.yixue.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miviro.yixue.R
import com.miviro.yixue.database.business.room.entity.ListNum
import com.miviro.yixue.database.question.room.entity.ListBean
import com.miviro.yixue.utils.AndroidUtils

class ListNumAdapter(layoutId: Int, var type: Int = 0) : BaseQuickAdapter<ListNum, BaseViewHolder>(layoutId) {

    companion object {
        // 展示我的收藏
        const val TYPE_SHOW_MY_COLLECTION = 1

        // 展示我的笔记
        const val TYPE_SHOW_MY_NOTE = 2

        // 展示我的错题
        const val TYPE_SHOW_MY_MISTAKE = 3
    }

    private val chapterTitles = ArrayList<ListBean>()

    /**
     * Replaces the stored titles with a copy of `titles`. It does not notify the adapter, so rows
     * already bound keep their old title until they are bound again.
     */
    fun setListNumTitle(titles: List<ListBean>) {
        chapterTitles.clear()
        chapterTitles.addAll(titles)
    }

    override fun convert(holder: BaseViewHolder, item: ListNum) {
        if (chapterTitles.isNotEmpty()) {
            val textView = holder.getView<TextView>(R.id.tvItemListNumFirstChapterTitle)
            // The title is picked by `absoluteAdapterPosition`, so `chapterTitles` must have at
            // least as many entries as the adapter has positions. If the list is empty, the title
            // view is left untouched.
            val chapter = chapterTitles[holder.absoluteAdapterPosition].title
            val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
            // Titles starting with "【" sit at 5dp from the left and all others at 15dp, which sets
            // them off from the other titles.
            if (chapter.startsWith("【")) {
                layoutParams.leftMargin = AndroidUtils.dp2px(5f)
            } else {
                layoutParams.leftMargin = AndroidUtils.dp2px(15f)
            }
            textView.layoutParams = layoutParams
            textView.text = chapter
        }

        // Any `type` other than the three constants, including the default 0, yields -1, which
        // shows as "共-1题".
        val count = when (type) {
            TYPE_SHOW_MY_COLLECTION -> item.collectNum
            TYPE_SHOW_MY_NOTE -> item.noteNum
            TYPE_SHOW_MY_MISTAKE -> item.errorNum
            else -> -1
        }
        holder.setText(R.id.tvItemListNumFirstTotalCount, "共${count}题")
    }
}
