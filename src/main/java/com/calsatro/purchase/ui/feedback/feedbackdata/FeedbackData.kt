/*
 * Holds one submission: three question labels, each paired by number with its whole-star rating,
 * plus optional free text.
 */
package com.calsatro.purchase.ui.feedback.feedbackdata

data class FeedbackData (
        val feedbackQuestion1: String,
        val feedbackQuestion2: String,
        val feedbackQuestion3: String,
        val feedbackAnswer1: Int,
        val feedbackAnswer2: Int,
        val feedbackAnswer3: Int,
        val feedbackText: String
)
