/*
 * Holds the shared message strings, request codes and extra keys for DocumentUploadActivity, plus
 * two intent builders. One builder launches it for a task, the other for an order with a document
 * type.
 */
@file:JvmName("DocumentUploadActivityKt")

package com.calsatro.purchase.ui.documents

import android.content.Context
import android.content.Intent

import com.calsatro.purchase.ui.orders.orderdata.Order

import io.swagger.client.models.TaskDetail

internal const val PURCHASE_AGREEMENT_TOAST = "Purchase Agreement Attached"
internal const val DOCUMENT_UPLOADED = "Document Uploaded"
internal const val VIEW_ERROR = "Unable to view document."
internal const val WRONG_TYPE = "Unsupported file type selected. Please try a different file."
internal const val NO_VIEW_PROGRAM = "No compatible program was found that can open this type of document. Please download a compatible program from the Google App Store."
/**
 * The two request codes let onActivityResult tell a file-picker result apart from a custom-camera
 * result.
 */
internal const val READ_REQUEST_CODE = 100
internal const val CUSTOM_CAMERA_REQUEST_CODE = 102
internal const val INTENT_TASK = "task"
internal const val INTENT_ORDER = "order"
internal const val INTENT_DOC_TYPE = "doctype"

/**
 * The activity reads documentType from the task, and completes that task after upload.
 */
fun Context.documentUploadIntent(task: TaskDetail, order: Order)
    = Intent(this, DocumentUploadActivity::class.java).apply {
        putExtra(INTENT_TASK, task)
        putExtra(INTENT_ORDER, order)
    }

/**
 * No task is attached, so once the upload finishes the activity simply reports success and closes.
 */
fun Context.documentUploadIntent(order: Order, documentType: String)
        = Intent(this, DocumentUploadActivity::class.java).apply {
    putExtra(INTENT_ORDER, order)
    putExtra(INTENT_DOC_TYPE, documentType)
}
