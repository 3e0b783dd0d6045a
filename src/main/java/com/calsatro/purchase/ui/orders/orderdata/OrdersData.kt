/*
 * Turns an array of OrderInfo records into display-ready Order objects, once, when the object is
 * constructed. For each record, the init loop starts with "TBD" or null placeholders. It then
 * formats price, dates, addresses and phone numbers from whichever source fields are present.
 * Finally it appends one Order to items, keeping the order of orderList.
 */
package com.calsatro.purchase.ui.orders.orderdata

import android.telephony.PhoneNumberUtils
import androidx.databinding.ObservableArrayList
import io.swagger.client.models.OrderInfo
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

data class OrdersData(var orderList: Array<OrderInfo>, var username:String) {
    /**
     * Filled only in init, so reassigning orderList later does not rebuild this list.
     * ObservableArrayList lets data-binding observers react to the additions.
     */
    val items = ObservableArrayList<Order>()
    init {
        for (item in this.orderList){

            // Every local is reset on each iteration, so a missing field in one record never
            // inherits a value from the previous record.
            var isCompleted = false
            var date:String = "TBD";
            var dateForHeader:String = "TBD";
            var formatedPurchasePrice: String = "TBD"
            var propertyAddress:String = "TBD"
            var propertyAddressline1:String = "TBD"
            var closingAddress:String = "TBD"
            var isScheduled = false
            var closingDateTime:String = "TBD"
            var bannerStatus =  OrderInfo.BannerStatus.noBanner
            var totalAmount:String? = null
            var signingAgentPhoneNumber:String? = null
            var escrowSpecialistPhoneNumber:String? = null
            var escrowSpecialistEmail: String? = null
            var isAnticipated:Boolean = false
            // Only the exact code "COMPLETED" marks an order completed; null or any other status
            // leaves it false.
            if(item.closingStatusCode == "COMPLETED"){isCompleted = true}
            // A price of exactly 0.0 counts as unknown and stays "TBD". Otherwise it is formatted
            // in the device's default currency, e.g. 350000.0 becomes "$350,000.00" under a US
            // locale.
            if(item.purchasePrice != 0.0){
                val amount = item.purchasePrice
                formatedPurchasePrice = NumberFormat.getCurrencyInstance().format(amount)
            }
            if(item.signingAppointmentDate != null) {
                val closingDate = item.signingAppointmentDate
                // The long form feeds the detail date and the short month-day form feeds the
                // section header. Locale.US keeps English month and day names regardless of the
                // device language.
                date = SimpleDateFormat("EEEE, MMM. d, yyyy", Locale.US).format(closingDate)
                dateForHeader = SimpleDateFormat("MMM. d", Locale.US).format(closingDate)
                // A completed order keeps closingDateTime as "TBD" and isScheduled false, even
                // when it has an appointment date.
                if (!isCompleted) {
                    val dateFormatter = SimpleDateFormat("MMM. d, yyyy h:mm a", Locale.US)
                    closingDateTime = dateFormatter.format(closingDate)
                    isScheduled = true
                }
            }else {
                // Without a signing appointment the expected close date is shown as anticipated
                val anticipatedClosingDate = item.expectedCloseDate
                // When neither date exists, date and header both stay "TBD", but the order is
                // still flagged as anticipated.
                if (anticipatedClosingDate != null) {
                    date = SimpleDateFormat("EEEE, MMM. d, yyyy", Locale.US).format(anticipatedClosingDate)
                    dateForHeader = SimpleDateFormat("MMM. d", Locale.US).format(anticipatedClosingDate)
                }
                isAnticipated = true
            }

            if( item.propertyAddressLine1 != null && item.propertyAddressLine1 !=""){

                propertyAddress = item.propertyAddressLine1?: ""
                propertyAddressline1 = item.propertyAddressLine1?: ""

                if(item.propertyAddressLine2 != null && item.propertyAddressLine2 !=""){
                    propertyAddress = "$propertyAddress\n" + "${item.propertyAddressLine2}"
                }
                propertyAddress = "$propertyAddress\n" +
                        "${item.propertyCity}"+", "+"${item.propertyState}"+" "+"${item.propertyZip}"
            }
            // Builds the closing address the same way as the property address; it stays "TBD" when
            // the first line is missing.
            if(item.closingLocationAddress1 != null && item.closingLocationAddress1 !=""){
                closingAddress = item.closingLocationAddress1

                if(item.closingLocationAddress2 != null && item.closingLocationAddress2 !=""){
                    closingAddress = "$closingAddress\n" + "${item.closingLocationAddress2}"
                }
                closingAddress = "${closingAddress}\n" +
                        "${item.closingLocationCity}"+", "+"${item.closingLocationStateCode}"+" "+"${item.closingLocationZip}"
            }
            // A null banner status falls back to noBanner, so Order always receives a non-null
            // value.
            bannerStatus = item.bannerStatus?:OrderInfo.BannerStatus.noBanner
            // Unlike the purchase price, a missing or zero total becomes null rather than "TBD".
            totalAmount = if (item.totalAmount !=null && item.totalAmount !=0.0)
                NumberFormat.getCurrencyInstance().format(item.totalAmount!!.toDouble()).toString() else null
            // A phone value that converts to 0 counts as absent. Any other value is formatted
            // according to the device's country code.
            signingAgentPhoneNumber = if(item.signingAgentPhoneNumber != null && item.signingAgentPhoneNumber!!.toInt()!=0)
                PhoneNumberUtils.formatNumber(item.signingAgentPhoneNumber.toString(), Locale.getDefault().country)
            else null
            escrowSpecialistPhoneNumber = if(item.escrowSpecialistPhoneNumber != null && item.escrowSpecialistPhoneNumber!!.toInt()!=0)
                PhoneNumberUtils.formatNumber(item.escrowSpecialistPhoneNumber.toString(), Locale.getDefault().country)
            else null
            escrowSpecialistEmail = if(item.escrowSpecialistEmailAddress != null)
                item.escrowSpecialistEmailAddress else null
            // The first twelve arguments are positional and must match the order of the Order
            // constructor parameters; the rest are named.
            this.items.add(Order(propertyAddress,
                propertyAddressline1,
                item.orderDetailId, item.orderTransactionId, date,
                dateForHeader,isCompleted,isScheduled,
                closingDateTime, formatedPurchasePrice,closingAddress,bannerStatus,
                signingAgentFullName = item.signingAgentFullName,
                signingAgentEmail = item.signingAgentEmail, signingAgentPhoneNumber = signingAgentPhoneNumber,
                totalAmount = totalAmount, federalReferenceNumber = item.federalReferenceNumber,
                disbursementMethod = item.disbursementMethod, escrowSpecialistEmail = escrowSpecialistEmail,
                escrowSpecialistName =  item.escrowSpecialistName, escrowSpecialistPhoneNumber = escrowSpecialistPhoneNumber,
            isAnticipated = isAnticipated))

        }
    }
}
