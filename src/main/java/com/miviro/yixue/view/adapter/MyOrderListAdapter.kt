/*
 * Binds order rows: order number, title, date and total. The payment status drives the status
 * text, its colour and the action buttons. The order type decides whether a picture is loaded with
 * Glide or the image view is cleared.
 */
package com.miviro.yixue.view.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miviro.yixue.R
import com.miviro.yixue.network.entity.OrderBean

class MyOrderListAdapter(layoutId: Int) :
    BaseQuickAdapter<OrderBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: OrderBean) {

        holder.setText(R.id.tvItemOrderListOrderNumber, item.orderNo)
        holder.setText(R.id.tvItemOrderListOrderTitle, item.orderTitle)
        holder.setText(R.id.tvItemOrderListOrderTime, item.orderDate)
        // The amount is interpolated as-is after "合计：￥", with no formatting of decimals.
        holder.setText(R.id.tvItemOrderListPrice, "合计：￥${item.amount}")
        //状态
        holder.setGone(R.id.btnItemOrderListCancel, item.status == 1)
        holder.setGone(R.id.btnItemOrderListPayment, item.status == 1)
        holder.setGone(R.id.lineItemOrderList2, item.status == 1)
        if (item.status == 1) {
            // Only status 1 reads "已支付" in `color_FE3E4F`. Any other value, not just one specific
            // code, reads "待支付" in `color_FF0005`.
            holder.setText(R.id.tvItemOrderListStatus, "已支付")
            holder.setTextColorRes(R.id.tvItemOrderListStatus, R.color.color_FE3E4F)
        } else {
            holder.setTextColorRes(R.id.tvItemOrderListStatus, R.color.color_FF0005)
            holder.setText(R.id.tvItemOrderListStatus, "待支付")
        }
        // Only orderType "3" loads orderIcon, with order_picture shown while loading; other types
        // show no picture, so a reused row drops its last load and picture.
        if (item.orderType == "3") {
            val ivItemOrderPicture = holder.getView<ImageView>(R.id.ivItemOrderPicture)
            Glide.with(context).load(item.orderIcon)
                .placeholder(R.mipmap.order_picture)
                .into(ivItemOrderPicture)
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivItemOrderPicture))
            holder.setImageDrawable(R.id.ivItemOrderPicture, null)
        }
    }
}
