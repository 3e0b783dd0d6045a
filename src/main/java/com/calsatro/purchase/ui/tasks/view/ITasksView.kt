/*
 * Callbacks that TasksPresenter invokes on the UI thread. They deliver the task list, one task's
 * details, a question set with its saved answers, and the closing-schedule status, alongside the
 * loading and error display that IView provides.
 */
package com.calsatro.purchase.ui.tasks.view

import com.calsatro.purchase.ui.IView
import io.swagger.client.models.ChecklistQuestion
import io.swagger.client.models.ChecklistQuestionAnswer
import io.swagger.client.models.ClosingScheduleInfo
import io.swagger.client.models.TaskDetail
import io.swagger.client.models.TaskInfo
import java.util.ArrayList

interface ITasksView: IView {
    fun addTasksToList(tasks: Array<TaskInfo>)

    fun showTaskAlert(details: TaskDetail)

    fun openQuestionTask(questions: Array<ChecklistQuestion>, answers: ArrayList<ChecklistQuestionAnswer>, task: TaskDetail)

    fun updateStatusBanner(scheduleInfo: ClosingScheduleInfo)
}
