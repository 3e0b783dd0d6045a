package com.calsatro.purchase.util

/**
 * Analytics event names, each Screen_Element_Action, e.g. "Tasks_Pending_TIF_Tapped". Events are
 * recorded under the string value, so editing a value starts a new event name and splits its
 * history. Rename the property, never the string.
 */
object FirebaseConstants {

    // MARK: - Login

    val LoginTapped = "Login_Tapped"
    val LeftMenuLogoutTapped = "LeftMenu_Logout_Tapped"
    val LoginNaigationLogoutTapped = "LoginNavigation_Logout_Tapped"
    val LoginTermsAndConditionTapped = "Login_TermsAndCondition_Tapped"
    val LoginPrivacyPolicyTapped = "Login_PrivacyPolicy_Tapped"

    // MARK: - Orders

    val OrdersInitialLoaded = "Orders_Initial_Loaded"
    val OrdersRefreshLoaded = "Orders_Refresh_Loaded"

    // MARK: - Support

    val LeftMenuSupportTapped = "LeftMenu_Support_Tapped"
    val SupportContactUsTapped = "Support_ContactUs_Tapped"
    val ContactUsPhoneTapped = "ContactUs_Phone_Tapped"
    val ContactUsEmailTapped = "ContactUs_Email_Tapped"

    // MARK: - Legal

    val LeftMenuLegalTapped = "LeftMenu_Legal_Tapped"
    val LegalTermsAndConditionTapped = "Legal_TermsAndCondition_Tapped"
    val LegalPrivacyPolicyTapped = "Legal_PrivacyPolicy_Tapped"

    // MARK: - Feedback

    val leftMenuFeedbackTapped = "LeftMenu_Feedback_Tapped"

    // MARK: - Tasks

    val TasksInitialLoaded = "Tasks_Initial_Loaded"
    val TasksRefreshLoaded = "Tasks_Refresh_Loaded"
    val TasksPendingTIFTapped = "Tasks_Pending_TIF_Tapped"
    val TasksPendingDocumentUploadTapped = "Tasks_Pending_DocumentUpload_Tapped"
    val TasksCompletedTIFTapped = "Tasks_Completed_TIF_Tapped"
    val TasksCompletedDocumentUploadTapped = "Tasks_Completed_DocumentUpload_Tapped"
    val DocumentUploadFileTapped = "DocumentUpload_File_Tapped"
    val DocumentUploadCameraTapped = "DocumentUpload_Camera_Tapped"

    // MARK: - Documents

    val DocumentsInitialLoaded = "Documents_Initial_Loaded"
    val DocumentsRefreshLoaded = "Documents_Refresh_Loaded"
    val DocumentDownloadTapped = "Document_Download_Tapped"

    // MARK: - Contacts

    val ContactsInitialLoaded = "Contacts_Initial_Loaded"
    val ContactsRefreshLoaded = "Contacts_Refresh_Loaded"
    val ContactEmailTapped = "Contact_Email_Tapped"
    val ContactPhoneTapped = "Contact_Phone_Tapped"
    val ContactESEmailTapped = "Contact_ESEmail_Tapped"
    val ContactESPhoneTapped = "Contact_ESPhone_Tapped"

    // MARK: - Milestones

    val MilestonesInitialLoaded = "Milestones_Initial_Loaded"
    val MilestonesRefreshLoaded = "Milestones_Refresh_Loaded"
    val StatusBannerEmailTapped = "StatusBanner_Email_Tapped"
    val StatusBannerPhoneTapped = "StatusBanner_Phone_Tapped"
    val StatusBannerMapTapped = "StatusBanner_Map_Tapped"
}
