/*
 * Turns the flat question array into category-grouped display data with one level of nesting. A
 * question whose code equals its own prerequisite code is a parent; convertSubQuestions then
 * collects, for that parent, every other question naming it as prerequisite, keyed by
 * prerequisiteValue. Linked maps keep first-seen order for both categories and answer keys, and
 * the returned category list matches the map's key order.
 */
package com.calsatro.purchase.util

import com.calsatro.purchase.ui.questions.data.NewQuestionFormat

import io.swagger.client.models.ChecklistQuestion

/**
 * Deconstruct the Array<ChecklistQuestion> from the API into a
 * format that is easily displayed in the questions view.
 * category -> ArrayList<NewQuestionFormat>
 */
fun convertToNewFormat(questionArray: Array<ChecklistQuestion>): Pair<Map<String, ArrayList<NewQuestionFormat>>, ArrayList<String>> {
    val newQuestionArray = linkedMapOf<String, ArrayList<NewQuestionFormat>>()
    val category = arrayListOf<String>()
    // Iterate through the questionList
    for (question in questionArray) {
        // These are the parent questions with no prerequisites
        if (question.questionCode == question.prerequisiteQuestionCode) {
            val questionID = question.id
            val questionText = question.text
            val responseType = question.responseType
            val responseTypeData = question.responseTypeData
            val required = question.required

            // This !! throws if the code is null, which the check above lets through when both
            // codes are null.
            val questionCode = question.questionCode!!

            val subquestion = convertSubQuestions(
                questionCode,
                questionArray
            )

            val questionFormat = NewQuestionFormat(
                questionID,
                questionText,
                responseType,
                responseTypeData,
                required,
                subquestion
            )
            // The first parent seen for a title creates its list and appends the title to
            // category; later parents of that title only append to the list. A null title reaches
            // the else branch, where the !! throws.
            if (newQuestionArray.containsKey(question.checklistCategoryTitle)) {
                newQuestionArray[question.checklistCategoryTitle]!!.add(questionFormat)
            } else {
                newQuestionArray[question.checklistCategoryTitle!!] = arrayListOf(questionFormat)
                category.add(question.checklistCategoryTitle!!)
            }
        }
    }

    return Pair(newQuestionArray, category)
}

/**
 * Convert the Array<ChecklistQuestion> into a LinkedHashMap<prerequisiteValue, ArrayList<NewQuestionFormat>(subquestions)>
 */
fun convertSubQuestions(
    questionCode: String,
    questionArray: Array<ChecklistQuestion>
): Map<String, ArrayList<NewQuestionFormat>> {
    val subQuestionArray = arrayListOf<ChecklistQuestion>()
    for (question in questionArray) {
        // Each parent rescans the whole array; the code check keeps the parent itself out of its
        // own children.
        if (question.prerequisiteQuestionCode == questionCode
            &&
            question.questionCode != questionCode
        ) {
            subQuestionArray.add(question)
        }
    }

    val newSubQuestionArray = linkedMapOf<String, ArrayList<NewQuestionFormat>>()
    if (subQuestionArray.isEmpty()) {
        return newSubQuestionArray
    }

    for (question in subQuestionArray) {
        // Children lacking a prerequisiteValue or code are skipped, and each child gets an empty
        // subquestion map, so nesting stops at one level. For children a, b, c with values "true",
        // "true", "false", the result is {"true": [a, b], "false": [c]}.
        if (question.prerequisiteValue != null && question.questionCode != null) {
            val noSubQuestions = linkedMapOf<String, ArrayList<NewQuestionFormat>>()

            val newQuestionFormat = NewQuestionFormat(
                question.id,
                question.text,
                question.responseType,
                question.responseTypeData,
                question.required,
                noSubQuestions
            )

            if (newSubQuestionArray.containsKey(question.prerequisiteValue!!)) {
                newSubQuestionArray[question.prerequisiteValue!!]!!.add(newQuestionFormat)
            } else {
                newSubQuestionArray[question.prerequisiteValue!!] =
                    arrayListOf(newQuestionFormat)
            }
        }
    }

    return newSubQuestionArray
}
