/*
 * Lets any Context reach the shared answer-cache helper.
 */
package com.calsatro.purchase.ui.questions

import android.content.Context

val Context.database: DatabaseHelper
    get() = DatabaseHelper.instance(applicationContext)
