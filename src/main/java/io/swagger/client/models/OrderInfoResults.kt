/*
 * Wraps order info records in a nullable payload array.
 */
package io.swagger.client.models

data class OrderInfoResults (
    val payload: Array<OrderInfo>? = null
)
