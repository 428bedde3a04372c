/*
 * Binds practice-history rows with title, question total, time and a completion percentage plus a
 * progress bar. The percentage is computed in `BigDecimal` so that it prints with exactly two
 * decimals. A zero or negative total skips the division and shows 0%.
 */
package com.miviro.yixue.view.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.miviro.yixue.R
import com.miviro.yixue.database.business.room.entity.MKQuestion
import java.math.BigDecimal
import java.math.RoundingMode

class PractiseHistoryAdapter(layoutId: Int) : BaseQuickAdapter<MKQuestion, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: MKQuestion) {
        holder.setText(R.id.tvItemPractiseHistoryTitle, item.itemName)
        holder.getView<RTextView>(R.id.tvItemPractiseHistoryCount).text = "共${item.totalNum}题"
        holder.setText(R.id.tvItemPractiseHistoryTime, item.addTime)

        // This guard keeps the `BigDecimal` division from dividing by zero when there are no
        // questions.
        if (item.totalNum > 0) {
            val alreadyNum = BigDecimal(item.alreadyNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
            val totalNum = BigDecimal(item.totalNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
            // `divide` keeps the dividend's scale of 4, rounding half-even. For example, 1/3 gives
            // 0.3333, ×100 gives 33.3300, and scale 2 gives "33.33%". Likewise 7/8 gives 0.8750,
            // which shows as "87.50%".
            val ratio = alreadyNum.divide(totalNum, RoundingMode.HALF_EVEN)
            val percentage = ratio.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP)
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent, "完成度：${percentage}%")
            // `max` is set before `progress` so the new progress is not clamped against the
            // previous row's `max`.
            holder.getView<ProgressBar>(R.id.progressBar).max = item.totalNum
            holder.getView<ProgressBar>(R.id.progressBar).progress = item.alreadyNum
        } else {
            // Progress is reset to 0 before `max` is lowered, which means a recycled bar never
            // holds a progress above its new `max`.
            holder.getView<ProgressBar>(R.id.progressBar).progress = 0
            holder.getView<ProgressBar>(R.id.progressBar).max = item.totalNum
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent, "完成度：0%")
        }
    }
}
