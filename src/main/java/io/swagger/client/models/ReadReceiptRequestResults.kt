/*
 * Wraps read receipt requests in a nullable array; equals compares it by reference.
 */
package io.swagger.client.models

data class ReadReceiptRequestResults (

  val payload: Array<ReadReceiptRequest>? = null
)
