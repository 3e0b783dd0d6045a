/*
 * Reads and writes checklist questions and answers for an order detail. Questions are fetched with
 * both keys in the URL path, and answers with orderDetailId as a query parameter. New answers are
 * posted as a JSON array serialized by the shared Moshi instance. Each call parses the JSON reply
 * through read, which also closes the response.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ChecklistQuestionAnswer
import io.swagger.client.models.ResultsLeftSquareBracketChecklistQuestionAnswerRightSquareBracket
import io.swagger.client.models.ResultsLeftSquareBracketChecklistQuestionRightSquareBracket

class DocSnipsApi(basePath: String) : ApiClient(basePath) {
    fun v1DocSnipsQuestionsByOrderDetailIdByTargetTypeCodeGet(authorization: String, orderDetailId: Int, targetTypeCode: String): ResultsLeftSquareBracketChecklistQuestionRightSquareBracket =
        read(send("GET", "/v1/DocSnips/Questions/$orderDetailId/$targetTypeCode", authorization))

    fun v1DocSnipsAnswersGet(authorization: String, orderDetailId: Int): ResultsLeftSquareBracketChecklistQuestionAnswerRightSquareBracket =
        read(send("GET", "/v1/DocSnips/Answers", authorization, mapOf("orderDetailId" to orderDetailId)))

    fun v1DocSnipsAnswersPost(authorization: String, body: Array<ChecklistQuestionAnswer>): ResultsLeftSquareBracketChecklistQuestionAnswerRightSquareBracket =
        read(send("POST", "/v1/DocSnips/Answers", authorization, body = json(body)))
}
