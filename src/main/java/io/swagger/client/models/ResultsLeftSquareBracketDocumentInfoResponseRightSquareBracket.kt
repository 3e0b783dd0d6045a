/*
 * Wraps document info responses in a nullable, Java-serializable payload array.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketDocumentInfoResponseRightSquareBracket (

  val payload: Array<DocumentInfoResponse>? = null
) : Serializable
