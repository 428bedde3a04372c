/*
 * Binds the special-feature grid tiles. Each tile is sized to a quarter of the screen width. Its
 * name is shown, and an icon is chosen by exact match on `typeName` and loaded with Glide from a
 * resource id.
 */
package com.miviro.yixue.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miviro.yixue.R
import com.miviro.yixue.database.question.room.entity.Special
import com.miviro.yixue.utils.AndroidUtils

class SpecialAdapter(layoutId: Int) : BaseQuickAdapter<Special, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Special) {
        val windowW = AndroidUtils.getScreenWidth()
        val view = holder.getView<ConstraintLayout>(R.id.clItemSpecial)
        val layoutParams = view.layoutParams
        // Integer division sets each tile to a quarter of the screen width, e.g. 1080px gives
        // 270px, so four tiles fill a row. Any remainder pixels are dropped.
        layoutParams.width =windowW/4
        view.layoutParams = layoutParams

        holder.setText(R.id.tvItemSpecialName,item.typeName)
        // Matching is on the exact display text, so a renamed entry falls through to
        // `special_simulation`. Several names share icons: for example "模拟试卷" and "通关密卷" both use
        // `special_tgmijuan`, and "押题密卷" and "预测试卷" both use `special_yfmijuan`.
        val imgRes = when (item.typeName) {
            "每日一练" -> R.mipmap.special_everyday
            "真题汇编" -> R.mipmap.special_zthuibian
            "章节大纲", "医学综合知识" -> R.mipmap.special_beixuan
            "专项练习" -> R.mipmap.special_chapter
            "2025增补内容", "时事政治" -> R.mipmap.special_zhentizj
            "模拟试卷" -> R.mipmap.special_tgmijuan
            "综合练习" -> R.mipmap.special_synthesize
            "押题密卷" -> R.mipmap.special_yfmijuan
            "预测试卷" -> R.mipmap.special_yfmijuan
            "通关密卷" -> R.mipmap.special_tgmijuan
            "模拟考试" -> R.mipmap.special_mnkaoshi
            "医学基础知识" -> R.mipmap.special_gptiku
            "公共基础" -> R.mipmap.special_gptiku
            "会员中心" -> R.mipmap.special_vip_center
            "真题精选" -> R.mipmap.special_past_year_question
            "我的收藏" -> R.mipmap.special_my_collection
            "我的笔记" -> R.mipmap.special_my_note
            "我的错题" -> R.mipmap.special_my_mistake
            "练题历史" -> R.mipmap.special_practice_history
            else -> R.mipmap.special_simulation

        }
        // The icon is a local resource id but still goes through Glide, so it loads the same way
        // as the other images in these adapters.
        Glide.with(context).load(imgRes).into(holder.getView<ImageView>(R.id.ivItemSpecialIcon))
    }

}
