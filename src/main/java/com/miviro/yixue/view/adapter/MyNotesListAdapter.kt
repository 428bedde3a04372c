/*
 * Binds each `Notes` row by putting the note text and its `rawAddTime` string, unchanged, into the
 * title and time views.
 */
package com.miviro.yixue.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miviro.yixue.R
import com.miviro.yixue.database.business.room.entity.Notes

class MyNotesListAdapter(layoutId: Int) :
    BaseQuickAdapter<Notes, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Notes) {
        holder.setText(R.id.tvItemNotesTitle, item.note)
        holder.setText(R.id.tvItemNoteTime, item.rawAddTime)
    }
}
