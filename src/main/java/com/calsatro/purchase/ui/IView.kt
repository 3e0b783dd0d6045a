/*
 * Declares the loading and error callbacks that a view must implement.
 */
package com.calsatro.purchase.ui

interface IView {

    fun showLoading(show: Boolean)

    fun showError(prefix: String, message: String)
}
