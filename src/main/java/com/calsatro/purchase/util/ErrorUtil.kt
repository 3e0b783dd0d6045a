/*
 * Maps HTTP status codes and a local timeout code to messages for the user, and builds a simple
 * error dialog for them.
 */
package com.calsatro.purchase.util

import android.app.AlertDialog

const val ERROR_TITLE = "Uh-oh!"
const val TRY_AGAIN_MESSAGE = "Something needs fixing. We're on it! Try again later."
const val FILE_TOO_BIG_MESSAGE = "The file's too big. Let's try that again, but be sure to use a file under 25MB"
const val INTERNET_PROBLEM_MESSAGE = "Check your internet connection and let's try that again."
const val UNAUTHORIZED_MESSAGE = "Login expired."
const val OK_BUTTON = "Ok"

const val ERROR_502 = 502
const val ERROR_504 = 504
const val ERROR_413 = 413
const val ERROR_401 = 401

/**
 * Not an HTTP status; it lets socket timeouts go through the same lookup as status codes.
 */
const val ERROR_SOCKET_TIMEOUT = 1001

fun getErrorMessage(statusCode: Int): String {
    return when (statusCode) {
        ERROR_413 -> FILE_TOO_BIG_MESSAGE
        ERROR_401 -> UNAUTHORIZED_MESSAGE
        // Timeouts and gateway errors count as connection problems; any code not listed gets the
        // generic try-again message.
        ERROR_SOCKET_TIMEOUT, ERROR_502, ERROR_504 -> INTERNET_PROBLEM_MESSAGE
        else -> TRY_AGAIN_MESSAGE
    }
}

fun getErrorAlert(alert: AlertDialog.Builder, prefix: String, message: String): AlertDialog {
    alert.setTitle(ERROR_TITLE)
    // An empty message shows the prefix alone, with no trailing space.
    if (message != "") {
        alert.setMessage("$prefix $message")
    } else {
        alert.setMessage(prefix)
    }
    // With a null listener, the Ok button only closes the dialog.
    alert.setPositiveButton(OK_BUTTON, null)
    // The dialog is built but not shown; the caller must call show().
    return alert.create()
}
