/*
 * Read-only display model for one order, built by OrdersData from an OrderInfo record. Nearly all
 * fields are ready-to-show strings. It is Serializable, so instances can be stored in a Bundle or
 * Intent.
 */
package com.calsatro.purchase.ui.orders.orderdata

import io.swagger.client.models.OrderInfo
import java.io.Serializable

/**
 * orderId, orderTransactionId, totalAmount and disbursementMethod have no default and must always
 * be passed, even as null.
 */
class Order(val propertyAddress:String,val addressLine1:String,val orderId: String?, val orderTransactionId:Int?,
            val date: String, val headerDate:String,
            val isCompleted:Boolean = false,
            val isScheduled:Boolean, val closingDateTime: String,
            val purchasePrice: String, val closingAddress: String
            , val bannerStatus:OrderInfo.BannerStatus, val signingAgentFullName:String?=null,
            val signingAgentEmail:String?=null, val signingAgentPhoneNumber:String?=null,
            val totalAmount: String?, val disbursementMethod : String?,val federalReferenceNumber:String?=null,
            val escrowSpecialistName: String?=null,val escrowSpecialistPhoneNumber: String?=null,
            val escrowSpecialistEmail:String?=null,val isAnticipated:Boolean) : Serializable{

}
