/*
 * Binds Task entries to item_task cards that show a name, a day label and a date, and sends taps
 * to the TasksFragment's getTaskInfo with the row's Task. When the date is empty, the date and the
 * day label are hidden together. Otherwise both are shown, and the date is coloured according to
 * whether it is overdue, as judged by the isBeforeToday extension.
 */
package com.calsatro.purchase.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.tasks.TasksFragment
import com.calsatro.purchase.ui.tasks.data.Task
import com.calsatro.purchase.util.isBeforeToday

class TaskAdapter(
    private val taskList: List<Task>,
    private val mContext: Context,
    private val tasksFragment: TasksFragment
) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val taskTitle: TextView = itemView.findViewById(R.id.task_title)
        val taskDay: TextView = itemView.findViewById(R.id.task_day)
        val taskDate: TextView = itemView.findViewById(R.id.task_date)
        var taskView: CardView = itemView.findViewById(R.id.days)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val currentTask = taskList[position]
        holder.taskTitle.text = currentTask.name
        holder.taskDate.text = currentTask.date
        holder.taskDay.text = currentTask.datePrefix
        // An empty date hides both the date and the day label. The date colour is left as the
        // recycled row had it, which has no visible effect while those views are gone.
        if (currentTask.date == "") {
            holder.taskDate.visibility = View.GONE
            holder.taskDay.visibility = View.GONE
        } else {
            // A recycled row may come from a task without a date, or with a red date.
            holder.taskDate.visibility = View.VISIBLE
            holder.taskDay.visibility = View.VISIBLE
            // A date before today is shown in red only while the task is not completed; otherwise
            // it takes the colour of the day label, which is never changed.
            if (!currentTask.isCompleted && currentTask.date.isBeforeToday()) {
                holder.taskDate.setTextColor(mContext.resources.getColor(R.color.red, null))
            } else {
                holder.taskDate.setTextColor(holder.taskDay.textColors)
            }
        }
        // The click handler is replaced on every bind, so it refers to the task most recently
        // bound to this card.
        holder.taskView.setOnClickListener {
            tasksFragment.getTaskInfo(currentTask)
        }
    }

    override fun getItemCount() = taskList.size
}
