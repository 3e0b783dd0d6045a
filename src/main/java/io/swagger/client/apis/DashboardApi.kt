/*
 * Posts the feedback form's three ratings and free text as one multipart form to
 * /v1/Dashboard/Feedback. The Int answers go as their decimal text, and the response is closed
 * unread.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient

class DashboardApi(basePath: String) : ApiClient(basePath) {
    fun v1DashboardFeedbackPost(authorization: String, answer1: Int, question1: String, question2: String, answer2: Int,
                                question3: String, answer3: Int, feedbackText: String) {
        val form = mapOf("answer1" to answer1, "question1" to question1, "question2" to question2, "answer2" to answer2,
            "question3" to question3, "answer3" to answer3, "feedbackText" to feedbackText)
        send("POST", "/v1/Dashboard/Feedback", authorization, body = multipart(form)).close()
    }
}
