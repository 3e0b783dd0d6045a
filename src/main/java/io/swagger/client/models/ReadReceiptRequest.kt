/*
 * Holds one optional content title, which stays null when omitted.
 */
package io.swagger.client.models

data class ReadReceiptRequest (

  val contentTitle: String? = null
)
