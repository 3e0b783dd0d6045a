/*
 * Collects the requester, client and address details for a new order, checks that the three
 * required fields are filled, and passes them to OrderCreationPresenter with a bearer token and an
 * optional purchase agreement. The agreement comes from one of two places. It can come from the
 * system document picker, or from DocumentCameraActivity, whose returned images are bundled into a
 * PDF and exposed through a FileProvider Uri. Both results arrive in onActivityResult and are told
 * apart by request code. The activity implements OrderCreationView and attaches itself to the
 * presenter in onCreate. While loading, the window ignores touches.
 */
package com.calsatro.purchase.ui.ordercreation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.documents.documentdata.DocumentCameraActivity
import com.calsatro.purchase.ui.ordercreation.ordercreationdata.OrderCreationData
import com.calsatro.purchase.ui.ordercreation.presenter.OrderCreationPresenter
import com.calsatro.purchase.ui.ordercreation.view.OrderCreationView
import com.calsatro.purchase.util.bundlePDF
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.getName
import com.calsatro.purchase.util.getType
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.purchase.util.queryName
import com.calsatro.purchase.util.queryType
import com.calsatro.purchase.util.setPhoneFormatter
import com.calsatro.tsoauthservices.TSOAuthSingleton

import io.swagger.client.models.UserInfo

import kotlinx.android.synthetic.main.activity_order_creation.*

class OrderCreationActivity : AppCompatActivity(), OrderCreationView {
    // Set in onCreate from the intent extra with !!, so the activity must be started through one
    // of the OrderCreationIntent builders below.
    lateinit var orderType: String
    // Stays null until a document is attached, and is passed to OrderCreationData as is, so an
    // order can be placed with no agreement.
    var purchaseAgreementFile: Uri? = null
    var purchaseAgreementFileName: String = ""
    var purchaseAgreementFileType: String = ""
    // Compared by exact string match with the type derived from the picked Uri, so a value such as
    // "PDF" in upper case is rejected.
    private val supportedFileTypeList = arrayListOf("jpg", "jpeg", "msword", "tiff", "tif", "png", "pdf", "docx")
    val presenter = OrderCreationPresenter()
    lateinit var errorDrawable: Drawable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_creation)
        presenter.attachView(this)
        // retrieve order type and user info
        // if user info present, populate requester name and email
        orderType = intent.getStringExtra(ORDER_TYPE)!!
        // Only the two-argument OrderCreationIntent puts this extra; otherwise the requester
        // fields start empty.
        if(intent.hasExtra(USER_INFO)) {
            populateUser(intent.getSerializableExtra(USER_INFO) as UserInfo)
        }
        findViewById<EditText>(R.id.client_phone).setPhoneFormatter()
        findViewById<EditText>(R.id.requester_phone).setPhoneFormatter()
        purchase_agreement_button.setOnClickListener {
            createPurchaseAgreementAlert()
        }
        place_order_button.setOnClickListener {
            placeOrder()
        }
        // set up error icon for fields
        errorDrawable = resources.getDrawable(R.drawable.ic_baseline_error_24px, null)
        errorDrawable.setTint(resources.getColor(R.color.red, null))
        errorDrawable.setBounds(0, 0, errorDrawable.intrinsicWidth, errorDrawable.intrinsicHeight)
    }
    override fun populateUser(userDetail: UserInfo?) {
        requester_name.setText(userDetail?.givenName)
        requester_email.setText(userDetail?.emailAddress)
    }
    fun placeOrder() {
        // Only name, email and address are required; phone and client fields may be sent as empty
        // strings. A field of spaces counts as filled.
        if (requester_name.text.toString() == "" || requester_email.text.toString() == "" ||
            new_order_address.text.toString() == "") {
            // all required fields must be filled
            val builder = AlertDialog.Builder(this, R.style.AlertStyle)
            builder.setTitle("Required Fields are missing!")
            // Each field is checked on its own so that every empty one gets the error icon, not
            // just the first.
            setErrorIfEmpty(requester_name)
            setErrorIfEmpty(requester_email)
            setErrorIfEmpty(new_order_address)

            builder.setPositiveButton("OK") { _, _ -> }
            builder.create().show()
            return
        }
        // Blocks touches before the request starts, so the place-order button cannot be tapped
        // again while it runs.
        showLoading(true)
        // The token is the bearer_prefix string resource joined directly to the OAuth singleton's
        // authorization header.
        val token = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(this).authorizationHeader()
        // contentResolver goes along with the Uri so the attached file can be read when the order
        // is built.
        presenter.createOrder(
            token,
            OrderCreationData(
                requester_name.text.toString(),
                requester_email.text.toString(),
                new_order_address.text.toString(),
                purchaseAgreementFile,
                requester_phone.text.toString(),
                client_name.text.toString(),
                client_phone.text.toString(),
                client_email.text.toString(),
                orderType,
                contentResolver,
                purchaseAgreementFileName
            )
        )
    }
    fun setErrorIfEmpty(textField: EditText) {
        if (textField.text.toString() == "") textField.setError(REQUIRED_FIELD, errorDrawable)
    }

    // finish only schedules this activity to close, so the startActivity call after it still runs.
    override fun openOrderRequestSentScreen() {
        // all operations successful - order request successfully submitted
        showLoading(true)
        finish()

        startActivity(OrderPlacedIntent())
    }
    fun createPurchaseAgreementAlert() {
        val builder = AlertDialog.Builder(this, R.style.AlertStyle)
        builder.setTitle("Attach your purchase agreement")
        builder.setPositiveButton("Browse Files")
        { _, _ ->
            // User chooses existing document
            openFiles()
        }
        builder.setNegativeButton("Take Pictures")
        { _, _ ->
            // user wants to take pictures for document
            openCustomCamera()
        }
        builder.create().show()
    }
    fun showDocumentAttachedToast() {
        Toast.makeText(this, DOCUMENT_ATTACHED, Toast.LENGTH_LONG).show()
    }

    // Opens File picker
    fun openFiles() {
        // Any MIME type can be picked here; the supported type check only happens when the result
        // comes back.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(intent, READ_REQUEST_CODE)
    }
    // Opens custom document camera.
    fun openCustomCamera() {
        val intent = Intent(this, DocumentCameraActivity::class.java)
        startActivityForResult(intent, CUSTOM_CAMERA_REQUEST_CODE)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Runs for every result, cancelled ones included, so touches are re-enabled whichever way
        // the user returns.
        showLoading(false)
        // User took pictures of document
        if (requestCode == CUSTOM_CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData?.let {
                // The "result" list from the camera screen is bundled into a single PDF; the
                // authority string must match the FileProvider declared for the app.
                purchaseAgreementFile = FileProvider.getUriForFile(
                    this,
                    "com.calsatro.purchase.provider",
                    bundlePDF(
                        resultData.getParcelableArrayListExtra(
                            "result"
                        ), this, contentResolver)
                )
                // Camera captures always get this fixed name and the pdf type.
                purchaseAgreementFileName = "PurchaseAgreement.pdf"
                purchaseAgreementFileType = "pdf"
                showDocumentAttachedToast()
            }
        }
        // User chose existing document
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                var fileType = uri.getType()
                var fileName = uri.getName()
                // When no type can be taken from the Uri itself, both type and name are re-read
                // through contentResolver, so a name found earlier is replaced.
                if (fileType == "") {
                    fileType = uri.queryType(contentResolver)
                    fileName = uri.queryName(contentResolver)
                }
                // Exact, case-sensitive match against supportedFileTypeList. On rejection, any
                // previously attached Uri stays in purchaseAgreementFile with its name and type.
                if (supportedFileTypeList.contains(fileType)) {
                    purchaseAgreementFile = uri
                    purchaseAgreementFileType = fileType
                    purchaseAgreementFileName = fileName
                    showDocumentAttachedToast()
                } else {
                    // Shown as an alert with the VIEW_ERROR prefix; the previous attachment is
                    // kept.
                    showError(VIEW_ERROR, WRONG_TYPE)
                }
            }
        }
    }
    override fun showError(prefix: String, message: String) {
        // This exact message text sends the user to login instead of showing an alert.
        if (message == "Login expired.") kickToLogin(this)
        else {
            getErrorAlert(AlertDialog.Builder(this, R.style.AlertStyle), prefix, message).show()
        }
    }
    override fun showLoading(show: Boolean) {
        if(show) {
            progressBar.visibility = View.VISIBLE
            // disable touch
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressBar.visibility = View.GONE
            // re-enable touch
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    override fun onBackPressed() {
        // Deletes the app's entire cache directory, not just files from this screen.
        cacheDir.deleteRecursively()
        super.onBackPressed()
    }
    override fun onDestroy() {
        // Also runs after finish in openOrderRequestSentScreen, so the cache is cleared after a
        // successful submission too.
        cacheDir.deleteRecursively()
        super.onDestroy()
    }

}

/**
 * Builds the launching intent without user info, leaving the requester fields for the user to
 * fill.
 */
fun Context.OrderCreationIntent(orderType: String) =
    Intent(this, OrderCreationActivity::class.java).apply {
        putExtra(ORDER_TYPE, orderType)
    }
fun Context.OrderCreationIntent(orderType: String, userDetail: UserInfo) =
    Intent(this, OrderCreationActivity::class.java).apply {
        putExtra(ORDER_TYPE, orderType)
        putExtra(USER_INFO, userDetail)
    }
private const val DOCUMENT_ATTACHED = "Purchase Agreement Attached"
private const val VIEW_ERROR = "Unable to view document."
private const val WRONG_TYPE = "Unsupported file type selected. Please try a different file."
private const val REQUIRED_FIELD = "Required field"
/**
 * The two request codes let onActivityResult tell camera results from file picker results.
 */
private const val CUSTOM_CAMERA_REQUEST_CODE = 102
private const val READ_REQUEST_CODE = 100
private const val ORDER_TYPE = "OrderType"
private const val USER_INFO = "UserDetail"
