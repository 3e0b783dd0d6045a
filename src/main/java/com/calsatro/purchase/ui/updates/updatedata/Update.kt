/*
 * Holds one display row: date text, message, instructions and badge drawable id.
 */
package com.calsatro.purchase.ui.updates.updatedata

data class Update(val date: String, val message: String, val instructions: String, val badgeCode: Int)
