/*
 * Wraps a nullable array of OrderInfo records as a serializable payload, which defaults to null.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketOrderInfoRightSquareBracket (
    val payload: Array<OrderInfo>? = null
) : Serializable
