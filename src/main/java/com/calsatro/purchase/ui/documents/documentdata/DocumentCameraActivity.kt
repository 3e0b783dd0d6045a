/*
 * Runs a document capture screen on top of CustomCameraActivity and returns the captured pages to
 * the caller as image URIs. Each Next press turns the frame bytes into a bitmap and stores its URI
 * in imageUris, and Done adds the final frame before packing the whole list into the result Intent
 * and finishing. Cropping is switched off at creation, both on screen and in the saved preference.
 * Every lifecycle override reports to Callback before delegating to the superclass.
 */
package com.calsatro.purchase.ui.documents.documentdata

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.core.content.res.ResourcesCompat
import com.calsatro.purchase.R
import com.calsatro.purchase.util.getImageUri
import com.dynatrace.android.callback.Callback
import com.scanlibrary.Utils
import com.torlerex.customcamera.activity.CustomCameraActivity
import com.torlerex.customcamera.util.SharedPreferencesUtils

/**
 * Setting up the Document scan activity and respective events
 */
class DocumentCameraActivity : CustomCameraActivity() {

    /**
     * Pages captured in this session, in the order they were taken; the list is only cleared when
     * the activity is recreated.
     */
    private val imageUris = ArrayList<Uri>()


    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)
        // Relies on the croppingModeSwitch view existing once super.onCreate has run, because a
        // missing view would throw when its visibility is set.
        disableCropping()
    }

    /**
     * Next keeps the camera open, so repeated presses keep adding pages to imageUris.
     */
    override fun onNextButtonClick(imageBytes: ByteArray) {
        saveImage(imageBytes)
    }

    fun saveImage(imageBytes: ByteArray) {
        val bmp = Utils.byteArrayToBitmap(imageBytes)
        // getImageUri turns the bitmap into a Uri, so the caller receives URIs rather than raw
        // bytes.
        imageUris.add(getImageUri(this, bmp))
    }

    override fun onDoneButtonClick(imageBytes: ByteArray) {
        saveImage(imageBytes)
        val intent = Intent()
        if (imageUris.isEmpty()) {
            this.setResult(Activity.RESULT_CANCELED, intent)
        } else {
            // The caller reads the page URIs under the key "result", in capture order.
            intent.putParcelableArrayListExtra("result", imageUris)
            this.setResult(Activity.RESULT_OK, intent)
        }
        this.finish()
    }

    override fun onInfoButtonClick() {
        // Builds a fixed placeholder message and shows it each time the info button is pressed.
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this,R.style.AlertStyle).apply {
            setMessage("Info button click")
            setTitle("Document Upload")
            setCancelable(true)
            setIcon(ResourcesCompat.getDrawable(resources, R.mipmap.ic_launcher, null))
        }
        dialogBuilder.show()
    }

    override fun backButtonPressed() {
        this.onPause()
        finish()
    }

    override fun showNextButton(): Boolean {
        return true
    }

    override fun showInfoButton(): Boolean {
        return true
    }

    override fun getBasePermissionDialog(): AlertDialog.Builder {
        return AlertDialog.Builder(this, R.style.AlertStyle).apply {
            setTitle("Permissions")
            setCancelable(false)
            setIcon(ResourcesCompat.getDrawable(resources, R.mipmap.ic_launcher, null))
        }
    }

    /**
     * Unchecks the switch and also stores false, so the cropping state saved in preferences is off
     * and not only the switch on screen.
     */
    fun disableCropping() {
        val button = findViewById<Switch>(R.id.croppingModeSwitch)
        button.visibility = View.GONE
        button.isChecked = false
        SharedPreferencesUtils.saveCroppingStateToPreference(false, this)
    }

    override fun onDestroy() {
        Callback.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        Callback.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        Callback.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        Callback.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        Callback.onRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        Callback.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        Callback.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        Callback.onStop(this)
        super.onStop()
    }

}
