/*
 * Holds the success text that FeedbackActivity shows and an extension that builds the Intent to
 * open it.
 */
@file:JvmName("FeedbackActivityKt")

package com.calsatro.purchase.ui.feedback

import android.content.Context
import android.content.Intent

internal const val FEEDBACK_SUBMITTED = "Success! Thank you for your feedback."

fun Context.FeedbackIntent() : Intent = Intent(this, FeedbackActivity::class.java)
