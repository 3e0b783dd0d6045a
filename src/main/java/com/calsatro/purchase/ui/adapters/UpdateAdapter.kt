/*
 * Shows a fixed list of Update items in a RecyclerView. onCreateViewHolder inflates an item_update
 * row, and the holder looks up that row's four child views once. onBindViewHolder then copies the
 * item at the given position into those views.
 */
package com.calsatro.purchase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.updates.updatedata.Update

class UpdateAdapter(private val updateList: List<Update>) :
    RecyclerView.Adapter<UpdateAdapter.UpdateViewHolder>() {

    /**
     * Holds the row's views so that each rebind skips findViewById; all four ids must exist in
     * item_update.
     */
    class UpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val updateMessage: TextView = itemView.findViewById(R.id.update_message)
        val updateDate: TextView = itemView.findViewById(R.id.update_date)
        val updateInstructions: TextView = itemView.findViewById(R.id.update_instructions)
        val updateDrawable: ImageView = itemView.findViewById(R.id.update_drawable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_update, parent, false)
        return UpdateViewHolder(view)
    }

    override fun onBindViewHolder(holder: UpdateViewHolder, position: Int) {
        val currentItem = updateList[position]
        // badgeCode is passed as a drawable resource id, so it must name a valid drawable.
        holder.updateDrawable.setImageResource(currentItem.badgeCode)
        holder.updateMessage.text = currentItem.message
        holder.updateDate.text = currentItem.date
        holder.updateInstructions.text = currentItem.instructions
    }

    override fun getItemCount() = updateList.size
}
