/*
 * Wraps document info results; serializing them also needs each element to be serializable.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketDocumentInfoRightSquareBracket (

  val payload: Array<DocumentInfo>? = null
) : Serializable
