/*
 * Inflates a layout using this ViewGroup for layout params but leaves the view unattached.
 */
package com.calsatro.purchase.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}
