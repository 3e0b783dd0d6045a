/*
 * Holds the requester, client, property and product fields for one order. Any attached file is a
 * nullable Uri, and the ContentResolver needed to open such a content Uri travels with it.
 */
package com.calsatro.purchase.ui.ordercreation.ordercreationdata

import android.content.ContentResolver
import android.net.Uri

data class OrderCreationData(val requesterName: String,
                             val requestEmail: String,
                             val propertyAddress: String,
                             val uploadedFile: Uri?,
                             val requesterPhone: String,
                             val clientName: String,
                             val clientPhone: String,
                             val clientEmail: String,
                             val productType: String,
                             val contentResolver: ContentResolver,
                             val fileName: String)
