/*
 * Fetches tasks, task details, checklist questions with their saved answers, and the
 * closing-schedule status from the generated API clients, and hands the results to the attached
 * ITasksView. Each method turns on the loading indicator on the calling thread, runs its network
 * call on a background thread with Anko's doAsync, and posts the result or an error back with
 * uiThread. getQuestions chains into getAnswers only when questions exist, so the checklist screen
 * opens with both sets. Errors appear as a prefix constant plus a message from getErrorMessage,
 * keyed by the HTTP status code, or by 0 when there is no HTTP code.
 */
package com.calsatro.purchase.ui.tasks.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.tasks.view.ITasksView
import com.calsatro.purchase.util.getBasePath
import com.calsatro.purchase.util.getErrorMessage
import com.squareup.moshi.JsonDataException
import io.swagger.client.apis.ClosingScheduleInfoApi
import io.swagger.client.apis.DocSnipsApi
import io.swagger.client.apis.TaskApi
import io.swagger.client.apis.TaskInfoApi
import io.swagger.client.infrastructure.ApiException
import io.swagger.client.models.ChecklistQuestion
import io.swagger.client.models.ChecklistQuestionAnswer
import io.swagger.client.models.TaskDetail
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class TasksPresenter: BasePresenter<ITasksView>() {


    /**
     * A non-null payload goes to addTasksToList even when it is empty. Only a null payload shows
     * EMPTY_TASK_ERROR.
     */
    fun getTasks(bearerToken: String, orderId: String){
        view?.showLoading(true)
        doAsync {
            try {
                val response = TaskInfoApi(getBasePath()).v1TaskInfoGet(bearerToken, false, orderId)
                // uiThread runs its block only while Anko's weak reference to the presenter still
                // resolves. view is read again inside the block because it may have been detached
                // in the meantime.
                uiThread {
                    if (response.payload!= null) {
                        it.view?.addTasksToList(response.payload!!)
                    } else {
                        it.view?.showError(TASK_ERROR, EMPTY_TASK_ERROR)
                    }
                }
            } catch (e: IllegalArgumentException) {
                uiThread {
                    println("localizedMessage: " + e.localizedMessage)
                    println("cause: " + e.cause)
                    println("Exception: " + e)
                    it.view?.showError(TASK_ERROR, getErrorMessage(0))
                }
            } catch (e: ApiException) {
                uiThread {
                    it.view?.showError(TASK_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    it.view?.showError(TASK_ERROR, getErrorMessage(0))
                }
            }finally {

                // The finally block hides the loading indicator on every path, success or failure.
                uiThread {
                    it.view?.showLoading(false)
                }
            }
        }
    }

    /**
     * Shows only the first TaskDetail in the payload. A null or empty payload gives the
     * empty-details error instead.
     */
    fun getTaskInfo(taskId: Int, bearerToken: String){
        view?.showLoading(true)
        doAsync {
            try {
                val response = TaskApi(getBasePath()).v1TaskGet(bearerToken, taskId)
                uiThread {
                    // Loading is cleared here on success and again in finally, so the second call
                    // repeats the first.
                    it.view?.showLoading(false)
                    if(response.payload == null || response.payload!!.isEmpty()){
                        it.view?.showError(TASK_DETAIL_ERROR, EMPTY_TASK_DETAIL_ERROR)
                    } else {
                        it.view?.showTaskAlert(response.payload!![0])
                    }
                }
            } catch (e: IllegalStateException) {
                uiThread {
                    it.view?.showError("$TASK_DETAIL_ERROR " + e.localizedMessage, getErrorMessage(0))
                }
            } catch (e: JsonDataException) {
                uiThread {
                    it.view?.showError("$TASK_DETAIL_ERROR " + e.localizedMessage, getErrorMessage(0))
                }
            } catch (e: ApiException) {
                uiThread {
                    it.view?.showError(TASK_DETAIL_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    it.view?.showError("$TASK_DETAIL_ERROR " + e.localizedMessage, getErrorMessage(0))
                }
            }finally {

                uiThread {
                    it.view?.showLoading(false)
                }
            }
        }
    }

    /**
     * orderId must parse as an Int; if it does not, toInt throws NumberFormatException, which the
     * generic catch handles.
     */
    fun getQuestions(task: TaskDetail, bearerToken: String, orderId: String, taskType: String){
        view?.showLoading(true)
        doAsync {
            try {
                val response = DocSnipsApi(getBasePath()).v1DocSnipsQuestionsByOrderDetailIdByTargetTypeCodeGet(bearerToken, orderId.toInt(), taskType)
                uiThread {
                    // An empty question array is handled the same way as a missing one.
                    if (response.payload != null && response.payload!!.size > 0) {
                        // Passes this task and this order on, so the answers are fetched for the
                        // same order as the questions.
                        it.getAnswers(response.payload!!, task, bearerToken, orderId)
                    } else {
                        it.view?.showError(QUESTION_ERROR, QUESTION_ERROR_NO_QUESTIONS)
                    }
                }
            } catch (e: ApiException) {
                uiThread {
                    it.view?.showError(QUESTION_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    it.view?.showError("$QUESTION_ERROR " + e.localizedMessage, getErrorMessage(0))
                }
            }finally {

                uiThread {
                    it.view?.showLoading(false)
                }
            }
        }
    }

    /**
     * On success the question screen always opens. A null answer payload opens it with an empty
     * answer list.
     */
    fun getAnswers(payloadQuestions: Array<ChecklistQuestion>, task: TaskDetail, bearerToken: String, orderId: String){
        view?.showLoading(true)
        doAsync {
            try {
                val response = DocSnipsApi(getBasePath()).v1DocSnipsAnswersGet(bearerToken, orderId.toInt())
                uiThread {
                    if (response.payload != null) {
                        // toCollection copies the answer array into the ArrayList that
                        // openQuestionTask expects.
                        it.view?.openQuestionTask(payloadQuestions, response.payload!!.toCollection(ArrayList<ChecklistQuestionAnswer>()), task)
                    } else {
                        it.view?.openQuestionTask(payloadQuestions, ArrayList(), task)
                    }
                }
            } catch (e: ApiException) {
                uiThread {
                    it.view?.showError(ANSWER_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                     it.view?.showError("$ANSWER_ERROR " + e.localizedMessage, getErrorMessage(0))
                }
            }finally {

                uiThread {
                    it.view?.showLoading(false)
                }
            }
        }
    }

    /**
     * orderId must parse as an Int, just as in getQuestions.
     */
    fun getClosingSchedule(bearerToken: String, orderId: String){
        view?.showLoading(true)
        doAsync {
            try {
                val response = ClosingScheduleInfoApi(getBasePath()).v1ClosingScheduleInfoGet(bearerToken, orderId.toInt())
                uiThread {
                    if (response.payload == null) {
                        it.view?.showError(STATUS_BANNER_ERROR, STATUS_BANNER_EMPTY)
                    } else {
                        // Only the first schedule entry drives the status banner.
                        it.view?.updateStatusBanner( response.payload!![0])
                    }
                }
            } catch (e: IllegalArgumentException) {
                uiThread {
                    println("localizedMessage: " + e.localizedMessage)
                    println("cause: " + e.cause)
                    println("Exception: " + e)
                    it.view?.showError(STATUS_BANNER_ERROR, getErrorMessage(0))
                }
            } catch (e: ApiException) {
                uiThread {
                    it.view?.showError(STATUS_BANNER_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    it.view?.showError(STATUS_BANNER_ERROR, getErrorMessage(0))
                }
            }finally {

                uiThread {
                    it.view?.showLoading(false)
                }
            }
        }
    }
}

/**
 * EMPTY_TASK_ERROR and TASK_ERROR are visible outside this file, while the other messages are
 * file-private.
 */
const val EMPTY_TASK_ERROR = "Connection successful, but no tasks were found."
private const val EMPTY_TASK_DETAIL_ERROR = "Connection successful, but no task details were found."
const val TASK_ERROR = "Unable to get tasks."
private const val TASK_DETAIL_ERROR = "Unable to get task details."
private const val STATUS_BANNER_ERROR= "Unable to get Status."
private const val STATUS_BANNER_EMPTY = "Status was not found."
private const val QUESTION_ERROR = "Unable to get Questions."
private const val QUESTION_ERROR_NO_QUESTIONS = "No questions were found. Please try again later."
private const val ANSWER_ERROR = "Unable to get saved Answers."
