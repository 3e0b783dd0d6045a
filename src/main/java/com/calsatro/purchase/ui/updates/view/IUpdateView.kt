/*
 * Declares the contract for a view that shows an array of task updates.
 */
package com.calsatro.purchase.ui.updates.view

import com.calsatro.purchase.ui.IView

import io.swagger.client.models.TaskInfo

interface IUpdateView : IView {

    fun populateUpdates(updates: Array<TaskInfo>)

}
