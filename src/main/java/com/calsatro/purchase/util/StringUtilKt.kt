/*
 * Holds the day-suffix constants used by StringUtil, first-letter case helpers that return an
 * empty string unchanged, and the one-line escrow contact text.
 */
package com.calsatro.purchase.util

import com.calsatro.purchase.ui.orders.orderdata.Order

internal const val DAYS_SUFFIX_START_TH = 11
internal const val DAYS_SUFFIX_END_TH = 13
internal const val DAYS_REDUCER_MODULO = 10
internal const val DAYS_SUFFIX_ST = 1
internal const val DAYS_SUFFIX_ND = 2
internal const val DAYS_SUFFIX_RD = 3

fun String.lowercaseFirstLetter(): String = if (this == "") {
    this
} else {
    StringBuilder().append(
        (substring(0, 1).toLowerCase())
    ).append(substring(1)).toString()
}


fun String.uppercaseFirstLetter(): String = if (this == "") {
    this
} else {
    StringBuilder().append(
        (substring(0, 1).toUpperCase())
    ).append(substring(1)).toString()
}

/**
 * Produces "name at phone or email"; string concatenation writes any null field as the text null.
 */
fun getEscrowString(order: Order): String {
    var escrowAgentString = ""

    escrowAgentString += order.escrowSpecialistName

    escrowAgentString += " at ${order.escrowSpecialistPhoneNumber}"

    escrowAgentString += " or ${order.escrowSpecialistEmail}"

    return escrowAgentString
}
