/*
 * Keeps a nullable view reference: attachView sets it, detachView clears it, isViewAttached tests
 * it.
 */
package com.calsatro.purchase.ui

abstract class BasePresenter<T> {

    @JvmField protected var view: T? = null

    fun attachView(view: T) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun getView() = this.view

    fun isViewAttached() = this.view != null

}
