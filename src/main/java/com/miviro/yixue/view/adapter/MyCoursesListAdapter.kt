/*
 * Binds course cards from `KeMuCourseBean`: title, optional video hours, study count, cover image
 * and a corner label. Whether the course is effective (`isEffective`) decides which of two views
 * is shown. It also decides whether the teacher strip is filled with one inflated label view per
 * entry parsed from `classLabel`. Because rows are recycled, each branch sets every view it
 * touches both ways, and the teacher strip is emptied before it is refilled.
 */
package com.miviro.yixue.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import com.miviro.yixue.R
import com.miviro.yixue.network.entity.KeMuCourseBean
import com.miviro.yixue.utils.TyDataUtils

class MyCoursesListAdapter(layoutId: Int) :
    BaseQuickAdapter<KeMuCourseBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: KeMuCourseBean) {
        val inflater = LayoutInflater.from(context)
        holder.setText(R.id.tvItemTabStudyCourseTitle, item.className)
        // A missing video time hides the view with `setVisible(false)`, which makes it invisible,
        // so it still takes its layout space. Otherwise the formatted value gets "小时" appended.
        if (TyDataUtils.isNull(item.videoTime)) {
            holder.setVisible(R.id.tvItemTabStudyCourseTime, false)
        } else {
            holder.setText(
                R.id.tvItemTabStudyCourseTime, TyDataUtils.ComNum(item.videoTime) + "小时"
            )
            holder.setVisible(R.id.tvItemTabStudyCourseTime, true)
        }
        // Both price views are gone on every row. `tvItemStudyCourseRealPrices` shows only for
        // non-effective courses, and `tvCourseDetailStudy` shows only for effective ones.
        holder.setGone(R.id.tvItemStudyCourseOldPrice, true)
        holder.setGone(R.id.tvItemStudyCourseRealPrice, true)
        holder.setGone(R.id.tvItemStudyCourseRealPrices, item.isEffective)
        holder.setGone(R.id.tvCourseDetailStudy, !item.isEffective)
        holder.setText(
            R.id.tvItemStudyCourseStudyNum, TyDataUtils.ComNum(item.studyNum) + "人学习"
        )
        val ivPicture = holder.itemView.findViewById<ImageView>(R.id.tvItemTabStudyCourseTitleiv)
        val tvItemStudyCourseOldPrice =
            holder.itemView.findViewById<TextView>(R.id.tvItemStudyCourseOldPrice)
        TyDataUtils.setTextLinea(tvItemStudyCourseOldPrice)
        //手机端图片路径
        TyDataUtils.Load(ivPicture, R.mipmap.img_kecheng, item.classImg)
        //标签角标
        if (TyDataUtils.isNotNull(item.cornerLabel)) {
            // With a label present, its text is always shown, and exactly one of the two icons
            // appears.
            holder.setGone(R.id.itc_tuijian_tv, false)
            holder.setText(R.id.itc_tuijian_tv, item.cornerLabel)
            // When `TyDataUtils.Fairly` matches the label against "推荐", the recommend icon shows;
            // any other label shows the hot icon instead.
            if (TyDataUtils.Fairly(item.cornerLabel, "推荐")) {
                holder.setGone(R.id.itc_tuijian_iv, false)
                holder.setGone(R.id.itc_hot_iv, true)
            } else {
                holder.setGone(R.id.itc_tuijian_iv, true)
                holder.setGone(R.id.itc_hot_iv, false)
            }
        } else {
            // With no label, the text and both icons are all gone.
            holder.setGone(R.id.itc_tuijian_iv, true)
            holder.setGone(R.id.itc_hot_iv, true)
            holder.setGone(R.id.itc_tuijian_tv, true)
        }
        val llItemStudyCourseTeacher =
            holder.getView<LinearLayout>(R.id.llItemStudyCourseTeacher)

        // 清除之前添加的所有视图
        llItemStudyCourseTeacher.removeAllViews()
        if (item.isEffective) {
            // 获取新的列表数据
            val orderLabelList = TyDataUtils.StringTolist(item.classLabel)

            // The loop count comes from `TyDataUtils.Length`, not from `size`, and indexing into
            // `orderLabelList` assumes the two agree.
            val length = TyDataUtils.Length(orderLabelList)
            // 动态添加新的视图
            for (j in 0 until length) {
                // The view is inflated with the strip as parent but not attached (`false`), so it
                // gets the parent's layout params. `addView` below then attaches it once.
                val itemView = inflater.inflate(
                    R.layout.item_study_course_teacher, llItemStudyCourseTeacher, false
                )
                val tvItemTeacherName = itemView.findViewById<RTextView>(R.id.tvItemTeacherName)
                val ivItemTeacherPhoto = itemView.findViewById<RImageView>(R.id.ivItemTeacherPhoto)


                // 设置视图中的数据
                tvItemTeacherName.text = orderLabelList[j]
                // The photo is always hidden, so each entry shows only its label text.
                ivItemTeacherPhoto.visibility = View.GONE
                tvItemTeacherName.visibility = View.VISIBLE
                llItemStudyCourseTeacher.addView(itemView)
            }
        }

    }
}
