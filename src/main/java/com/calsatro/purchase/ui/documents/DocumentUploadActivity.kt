/*
 * Lets the user pick a file or take pictures, then uploads the chosen document for an order. The
 * order, plus an optional task or document type, comes in through intent extras read in onCreate.
 * Picker and camera results arrive in onActivityResult, which sets the mLatest* fields and calls
 * displayFile to reveal the upload button. uploadToServer passes those fields to the presenter,
 * which calls back through DocumentUploadView methods such as showLoading, showError, completeTask
 * and taskCompleted. The activity finishes with RESULT_OK after a successful upload and
 * RESULT_CANCELED on back.
 */
package com.calsatro.purchase.ui.documents

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.documents.documentdata.DocumentCameraActivity
import com.calsatro.purchase.ui.documents.presenter.DocumentUploadPresenter
import com.calsatro.purchase.ui.documents.view.DocumentUploadView
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.util.bundlePDF
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.getErrorMessage
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.purchase.util.verifyStoragePermissions
import com.calsatro.purchase.util.getMimeType
import com.calsatro.purchase.util.getName
import com.calsatro.purchase.util.getType
import com.calsatro.purchase.util.queryName
import com.calsatro.purchase.util.queryType
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.torlerex.libraries.tsfirebaselib.TSFirebase

import io.swagger.client.models.TaskDetail

class DocumentUploadActivity : AppCompatActivity(), DocumentUploadView {

    lateinit var mOrder: Order
    var taskDetail: TaskDetail? = null
    /**
     * Matched exactly against the type string from getType or queryType, so a type missing from
     * this list, such as "doc", is rejected with WRONG_TYPE.
     */
    private val mSupportedFileTypeList = arrayListOf("jpg", "jpeg", "msword", "tiff", "tif", "png", "pdf", "docx")
    var documentType = ""

    /**
     * These three fields describe the one document currently selected; each new accepted pick or
     * camera result replaces all three together.
     */
    var mLatestFileName = ""
    var mLatestFileType = ""
    /**
     * Stays Uri.EMPTY until a file is accepted; displayFile is what makes the upload button
     * visible.
     */
    var mLatestFileUri: Uri = Uri.EMPTY

    val presenter: DocumentUploadPresenter = DocumentUploadPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_upload)

        // The cast fails if no order extra is present; both documentUploadIntent builders put one.
        mOrder = intent.getSerializableExtra(INTENT_ORDER) as Order
        // A task extra takes precedence over a document-type extra, and a task without a
        // documentType leaves documentType empty.
        if (intent.extras?.containsKey(INTENT_TASK) == true) {
            taskDetail = intent.getSerializableExtra(INTENT_TASK) as TaskDetail
            if (taskDetail?.documentType != null)
                documentType = taskDetail!!.documentType!!
        } else if (intent.extras?.containsKey(INTENT_DOC_TYPE) == true) {
            documentType = intent.getSerializableExtra(INTENT_DOC_TYPE) as String
        } else {
            documentType = ""
        }

        val browseFiles: Button = findViewById(R.id.browse_files)
        browseFiles.setOnClickListener {
            TSFirebase.logEventForAnalytics(FirebaseConstants.documentUploadFileTapped,  "")
            openFiles()
        }

        val uploadButton: Button = findViewById(R.id.upload_button)
        uploadButton.setOnClickListener {
            uploadToServer()
        }

        val takePictureButton: Button = findViewById(R.id.take_picture)
        takePictureButton.setOnClickListener {
            TSFirebase.logEventForAnalytics(FirebaseConstants.documentUploadCameraTapped,  "")
            openCustomCamera()
        }

        // The presenter needs this view attached before any button can trigger uploadToServer or
        // completeTask.
        presenter.attachView(this)
        verifyStoragePermissions(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == CUSTOM_CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData?.let { data ->
                val files = data.getParcelableArrayListExtra<Uri>("result")!!
                // The camera returns a list of image uris under "result"; they are bundled into
                // one PDF and shared through the app's FileProvider authority so other apps can
                // read it.
                mLatestFileUri = FileProvider.getUriForFile(
                        this,
                        "com.calsatro.purchase.provider",
                        bundlePDF(files, this, contentResolver)
                )
                // The camera result always gets this fixed name and the pdf type, whatever the
                // number of pictures taken.
                mLatestFileName = "DocumentPictures.pdf"
                mLatestFileType = "pdf"
                displayFile()
            }
        }
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                var fileType = uri.getType()
                var fileName = uri.getName()
                // Fall back to the content resolver when the uri itself carries no type
                if (fileType == "") {
                    fileType = uri.queryType(contentResolver)
                    fileName = uri.queryName(contentResolver)
                }
                // Only listed types are accepted. Otherwise an error is shown and the previous
                // file keeps its uri, name and type.
                if (mSupportedFileTypeList.contains(fileType)) {
                    mLatestFileUri = uri
                    mLatestFileType = fileType
                    mLatestFileName = fileName
                    displayFile()
                } else {
                    showError(VIEW_ERROR, WRONG_TYPE)
                }
            }
        }
    }

    /**
     * Shows the selected file's name and makes both the document row and the upload button
     * visible.
     */
    fun displayFile() {
        val fileDisplay: TextView = findViewById(R.id.document_name)
        val fileDisplayHolder: LinearLayout = findViewById(R.id.document_holder)
        fileDisplay.text = mLatestFileName
        fileDisplayHolder.visibility = View.VISIBLE
        val uploadButton: Button = findViewById(R.id.upload_button)
        uploadButton.visibility = View.VISIBLE
    }

    /**
     * Opens the selected document in an external viewer, granting it read access to the content
     * uri; if no app handles the mime type, an error is shown instead.
     */
    fun previewDocument(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(mLatestFileUri, mLatestFileUri.getMimeType(this))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showError(VIEW_ERROR, NO_VIEW_PROGRAM)
        }
    }

    override fun showError(prefix: String, message: String) {
        // Only this exact message sends the user back to login; every other message appears as an
        // alert with the given prefix.
        if (message == "Login expired.") {
            kickToLogin(this)
        } else {
            val alertDialog = AlertDialog.Builder(this, R.style.AlertStyle)
            val alert = getErrorAlert(alertDialog, prefix, message)
            alert.show()
        }
    }

    override fun completeTask() {
        // With no task, the upload is simply reported as done. With a task, it must have an id to
        // be completed on the server.
        if (taskDetail != null) {
            if (taskDetail?.id != null) {
                val token = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(this).authorizationHeader()
                presenter.completeTask(token, taskDetail!!)
            } else {
                showError("The task is invalid.", getErrorMessage(0))
            }
        } else {
            taskCompleted()
        }
    }

    fun uploadToServer() {
        // The auth header is fetched on each call and prefixed with the bearer string resource.
        val token = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(this).authorizationHeader()
        presenter.uploadToServer(token, contentResolver, mLatestFileUri, mOrder, documentType, mLatestFileName)
    }

    fun openFiles() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Any file can be picked here; unsupported types are filtered only when the result
            // comes back in onActivityResult.
            type = "*/*"
        }
        startActivityForResult(intent, READ_REQUEST_CODE)
    }


    fun openCustomCamera() {
        startActivityForResult(
                Intent(this, DocumentCameraActivity::class.java),
                CUSTOM_CAMERA_REQUEST_CODE
        )
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            val progressBar: ProgressBar = findViewById(R.id.upload_progress_bar)
            progressBar.visibility = View.VISIBLE
            // Touches are blocked while loading so no second upload can start; the flag must be
            // cleared when loading ends, or the screen stays unresponsive.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            val progressBar: ProgressBar = findViewById(R.id.upload_progress_bar)
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun taskCompleted() {
        Toast.makeText(this, DOCUMENT_UPLOADED, Toast.LENGTH_LONG).show()
        val returnIntent = Intent()
        // Tells the caller the document was uploaded, or the task completed, before the activity
        // closes.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // Back always reports RESULT_CANCELED, even if a file was already chosen.
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    override fun onDestroy() {
        // Deletes the app's cache directory and everything under it when the activity is
        // destroyed.
        cacheDir.deleteRecursively()
        cacheDir
        super.onDestroy()
    }
}
