/*
 * View contract for the feedback screen, adding a success notice to IView.
 */
package com.calsatro.purchase.ui.feedback.view

import com.calsatro.purchase.ui.IView

interface FeedbackView : IView {

    fun displayFeedbackToast()
}
