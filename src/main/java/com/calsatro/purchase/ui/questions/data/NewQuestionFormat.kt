/*
 * Serializable question description whose sub-questions are grouped under string keys as lists of
 * the same type.
 */
package com.calsatro.purchase.ui.questions.data

import java.io.Serializable
import java.util.ArrayList

class NewQuestionFormat(val id:Int?, val text:String?, val responseType:Int?, val responseTypeData:String?, val required:Boolean?,  val subQuestions: Map<String, ArrayList<NewQuestionFormat>>): Serializable {
}
