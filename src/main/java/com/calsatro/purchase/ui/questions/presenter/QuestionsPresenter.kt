/*
 * Sends checklist answers and task completion to the server on a background thread and hands
 * results back on the UI thread. saveToServer copies the local answer map into a request array,
 * posts it, and treats a missing or empty payload as a failed save. completeTask issues a task
 * update. In both methods, every exception is reported through the attached view with an error
 * title and detail, the completion callback receives false, and the loading indicator is then
 * hidden.
 */
package com.calsatro.purchase.ui.questions.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.IView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.DocSnipsApi
import io.swagger.client.apis.TaskApi
import io.swagger.client.infrastructure.ApiException
import io.swagger.client.models.ChecklistQuestionAnswer
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class QuestionsPresenter : BasePresenter<IView>() {
    fun saveToServer(localAnswers:HashMap<Int, ChecklistQuestionAnswer>, orderID:Int, bearerToken: String, completion: (success: Boolean) -> Unit) {
        // With nothing to save, success is reported at once, without showing loading or making a
        // network call.
        if(localAnswers.count() == 0) {
            completion(true)
        }
        else {
            view?.showLoading(true)

            // The array is pre-filled with placeholder answers so it has one slot per map entry,
            // and the loop below overwrites each slot in iteration order.
            val finalRequest = Array(localAnswers.count(), {ChecklistQuestionAnswer()})

            var i = 0
            for ((key, value) in localAnswers) {
                // The map key becomes the question id and every answer is stamped with this
                // order's id. Only the stored answer's date and value are copied over.
                finalRequest[i] = ChecklistQuestionAnswer(
                    dateCreated = value.dateCreated,
                    checklistQuestionId = key,
                    orderDetailId = orderID,
                    value = value.value
                )
                i+=1
            }

            doAsync {
                try {
                    val response = DocSnipsApi(basePath)
                        .v1DocSnipsAnswersPost(bearerToken, finalRequest)

                    uiThread {
                        // A returned but empty result still counts as failure. For example, a
                        // payload whose count is 0 shows SAVE_ERROR with an empty detail and
                        // reports false.
                        if((response.payload == null) || (response.payload!!.count() <= 0)) {
                            view?.showError(SAVE_ERROR, "")
                            completion(false)
                        }
                        else {
                            completion(true)
                        }
                    }
                }
                catch (e : IllegalStateException) {
                    uiThread {
                        view?.showError(
                            "$SAVE_ERROR " + e.localizedMessage,
                            getErrorMessage(0)
                        )
                        completion(false)
                    }
                }
                catch (e : ApiException) {
                    // ApiException carries an HTTP status, so the detail comes from
                    // getErrorMessage for that code. The other handlers pass 0 and append the
                    // exception's message to the title instead.
                    uiThread {
                        view?.showError(
                            SAVE_ERROR,
                            getErrorMessage(e.statusCode)
                        )
                        completion(false)
                    }
                }
                catch (e : Exception) {
                    uiThread {
                        view?.showError(
                            "$SAVE_ERROR " + e.localizedMessage,
                            getErrorMessage(0)
                        )
                        completion(false)
                    }
                }
                finally {
                    // The finally block runs after success or any caught failure, so the loading
                    // indicator shown above is hidden on every path.
                    uiThread {
                        view?.showLoading(false)
                    }
                }
            }
        }
    }

    fun completeTask(bearerToken: String, taskId: Int, completion: (result: Boolean) -> Unit) {
        doAsync {
            try {
                // The response is not used: finishing this call without an exception is what
                // counts as success.
                TaskApi(basePath).v1TaskPut(bearerToken,taskId)
                uiThread{
                    completion(true)
                }
            }
            catch (e : IllegalStateException) {
                uiThread {
                    view?.showError(
                        "$TASK_ERROR " + e.localizedMessage,
                        getErrorMessage(0)
                    )
                    completion(false)
                }
            }
            catch (e : ApiException) {
                uiThread {
                    view?.showError(
                        TASK_ERROR,
                        getErrorMessage(e.statusCode)
                    )
                    completion(false)
                }
            }
            catch (e : Exception) {
                uiThread {
                    view?.showError(
                        "$TASK_ERROR " + e.localizedMessage,
                        getErrorMessage(0)
                    )
                    completion(false)
                }
            }
            finally {
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }
}

/**
 * These titles prefix the error shown to the view. Except for API errors, the exception's message
 * follows after a space.
 */
private const val SAVE_ERROR = "Unable to save to server."
private const val TASK_ERROR = "Unable to complete task."
