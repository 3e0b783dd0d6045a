/*
 * Holds string keys, one property per tracked interaction, grouped by screen under MARK comments;
 * the shown code only defines them. Each value follows the pattern Area_Element_Action and ends in
 * Tapped for a tap or Loaded for a list fetch.
 */
package com.calsatro.purchase.util

/**
 * Properties are plain val rather than const val, so callers read them through the object's
 * getters instead of having the strings inlined at compile time; both forms yield the same text.
 */
object FirebaseConstants {

    // MARK: - Login

    val loginTapped = "Login_Tapped"
    val leftMenuLogoutTapped = "LeftMenu_Logout_Tapped"
    val loginNavigationLogoutTapped = "LoginNavigation_Logout_Tapped"
    val loginTermsAndConditionTapped = "Login_TermsAndCondition_Tapped"
    val loginPrivacyPolicyTapped = "Login_PrivacyPolicy_Tapped"

    // MARK: - Orders

    val ordersInitialLoaded = "Orders_Initial_Loaded"
    val ordersRefreshLoaded = "Orders_Refresh_Loaded"

    // MARK: - Support

    val leftMenuSupportTapped = "LeftMenu_Support_Tapped"
    val supportContactUsTapped = "Support_ContactUs_Tapped"
    val contactUsPhoneTapped = "ContactUs_Phone_Tapped"
    val contactUsEmailTapped = "ContactUs_Email_Tapped"

    // MARK: - Legal

    val leftMenuLegalTapped = "LeftMenu_Legal_Tapped"
    val legalTermsAndConditionTapped = "Legal_TermsAndCondition_Tapped"
    val legalPrivacyPolicyTapped = "Legal_PrivacyPolicy_Tapped"

    // MARK: - Feedback

    val leftMenuFeedbackTapped = "LeftMenu_Feedback_Tapped"

    // MARK: - Tasks

    val tasksInitialLoaded = "Tasks_Initial_Loaded"
    /**
     * Initial and Refresh are separate keys, so a screen's first load and a later reload are kept
     * apart; the same pairing repeats for orders, documents, contacts and milestones.
     */
    val tasksRefreshLoaded = "Tasks_Refresh_Loaded"
    val tasksPendingTIFTapped = "Tasks_Pending_TIF_Tapped"
    val tasksPendingDocumentUploadTapped = "Tasks_Pending_DocumentUpload_Tapped"
    val tasksCompletedTIFTapped = "Tasks_Completed_TIF_Tapped"
    val tasksCompletedDocumentUploadTapped = "Tasks_Completed_DocumentUpload_Tapped"
    val documentUploadFileTapped = "DocumentUpload_File_Tapped"
    val documentUploadCameraTapped = "DocumentUpload_Camera_Tapped"

    // MARK: - Documents

    val documentsInitialLoaded = "Documents_Initial_Loaded"
    val documentsRefreshLoaded = "Documents_Refresh_Loaded"
    val documentDownloadTapped = "Document_Download_Tapped"

    // MARK: - Contacts

    val contactsInitialLoaded = "Contacts_Initial_Loaded"
    val contactsRefreshLoaded = "Contacts_Refresh_Loaded"
    val contactEmailTapped = "Contact_Email_Tapped"
    val contactPhoneTapped = "Contact_Phone_Tapped"
    val contactESEmailTapped = "Contact_ESEmail_Tapped"
    val contactESPhoneTapped = "Contact_ESPhone_Tapped"

    // MARK: - Milestones

    val milestonesInitialLoaded = "Milestones_Initial_Loaded"
    val milestonesRefreshLoaded = "Milestones_Refresh_Loaded"
    val statusBannerEmailTapped = "StatusBanner_Email_Tapped"
    val statusBannerPhoneTapped = "StatusBanner_Phone_Tapped"
    val statusBannerMapTapped = "StatusBanner_Map_Tapped"
}
