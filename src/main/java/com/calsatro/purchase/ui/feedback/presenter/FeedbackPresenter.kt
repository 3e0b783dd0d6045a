/*
 * Sends the user's feedback answers to the dashboard feedback endpoint on a background thread and
 * reports the result to the attached view on the UI thread. The loading indicator is turned on
 * before the request and turned off in the finally block, so it is hidden after success and after
 * either kind of failure. Every view call uses `view?`, so it is skipped when no view is attached.
 */
package com.calsatro.purchase.ui.feedback.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.feedback.feedbackdata.FeedbackData
import com.calsatro.purchase.ui.feedback.view.FeedbackView
import com.calsatro.purchase.util.getBasePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.DashboardApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Shared error title for both failure branches. Only the generic-exception branch appends the
 * exception's message to it.
 */
private const val FEEDBACK_ERROR = "Unable to send feedback."

class FeedbackPresenter : BasePresenter<FeedbackView>() {

    fun submitFeedback(bearerToken: String, feedbackData: FeedbackData) {

        // Runs on the caller's thread before the async work, so the indicator shows before the
        // request begins.
        view?.showLoading(true)
        doAsync {
            try {
                // Fields are passed by position. Their order here (answer1 before question1,
                // question2 before answer2) must match the parameter order of
                // v1DashboardFeedbackPost.
                DashboardApi(getBasePath())
                    .v1DashboardFeedbackPost(
                        bearerToken,
                        feedbackData.feedbackAnswer1,
                        feedbackData.feedbackQuestion1,
                        feedbackData.feedbackQuestion2,
                        feedbackData.feedbackAnswer2,
                        feedbackData.feedbackQuestion3,
                        feedbackData.feedbackAnswer3,
                        feedbackData.feedbackText
                    )

                uiThread {
                    view?.displayFeedbackToast()
                }
            } catch (e: ApiException) {
                // API failures map their HTTP status code through getErrorMessage.
                uiThread {
                    view?.showError(
                        FEEDBACK_ERROR,
                        getErrorMessage(e.statusCode)
                    )
                }
            } catch (e: Exception) {
                // Any other exception has no status code, so 0 is passed instead.
                uiThread {
                    view?.showError(
                        "$FEEDBACK_ERROR ${e.localizedMessage}",
                        getErrorMessage(0)
                    )
                }
            } finally {
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }

}
