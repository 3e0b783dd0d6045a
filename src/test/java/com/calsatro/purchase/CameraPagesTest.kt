/*
 * Tests the document camera screen under Robolectric, with PictureTakingCamera shadowing
 * android.hardware.Camera. The shadow's companion keeps the newest shadow and the last error
 * callback set, so a test can reach the camera the activity opened. Before each test, the camera
 * and storage permissions are granted and one back camera is registered. The tests reopen the
 * camera after an error, ignore an interrupted permission request, and capture two pages from an
 * upload started on the Documents tab, getting both back as files.
 */
package com.calsatro.purchase

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.hardware.Camera
import android.view.View
import android.widget.Button
import com.calsatro.purchase.ui.documents.DocumentUploadActivity
import com.calsatro.purchase.ui.documents.DocumentsFragment
import com.calsatro.purchase.ui.documents.documentdata.DocumentCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import java.io.ByteArrayOutputStream

/** The device's back camera: each picture it takes is a real JPEG; it can report an error. */
@Implements(Camera::class)
class PictureTakingCamera : ShadowCamera() {
    /**
     * Companion values are static, shared by every shadow and every test in the run, so a read
     * gives the last value written, possibly by an earlier test.
     */
    companion object {
        var errorCallback: Camera.ErrorCallback? = null
        var latest: PictureTakingCamera? = null
    }

    /**
     * Each new shadow, that is each Camera the code opens, replaces latest, so after a reopen
     * latest is the fresh camera.
     */
    init {
        latest = this
    }

    @Implementation
    fun setErrorCallback(callback: Camera.ErrorCallback?) {
        errorCallback = callback
    }

    /**
     * Ignores the shutter and raw callbacks and answers jpeg at once, on the calling thread, with
     * a 1600 by 1200 ARGB bitmap compressed at quality 90. It passes null as the Camera argument.
     */
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val picture = ByteArrayOutputStream()
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture)
        jpeg?.onPictureTaken(picture.toByteArray(), null)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureTakingCamera::class])
class CameraPagesTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server

    @Before
    fun prepareDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers camera id 0 as facing back, so a lookup for a back camera finds one.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /**
     * Clicks capture and then waits until the block finds the preview panel visible, the sign that
     * the picture was handled.
     */
    private fun DocumentCameraActivity.capture() {
        findViewById<View>(R.id.button_capture).performClick()
        settle { findViewById<View>(R.id.previewModePanel).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun aCameraErrorOpensTheCameraAgain() {
        Robolectric.buildActivity(DocumentCameraActivity::class.java).setup()
        // Simulates the camera service dying through the callback the activity registered; the !!
        // fails the test if none was registered.
        PictureTakingCamera.errorCallback!!.onError(Camera.CAMERA_ERROR_SERVER_DIED, null)
        // If the activity released and reopened, latest is the new camera and is not released; had
        // it only released, latest would still be the old, released one and the assertion would
        // fail.
        assertFalse(PictureTakingCamera.latest!!.isReleased)
    }

    @Test
    fun anInterruptedPermissionRequestChangesNothing() {
        val camera = Robolectric.buildActivity(DocumentCameraActivity::class.java).setup().get()
        // Empty permission and result arrays are how the platform reports an interrupted request,
        // and the activity must neither act on it nor finish.
        camera.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        assertFalse(camera.isFinishing)
    }

    @Test
    fun capturedPagesAreKeptAndReturnedOnDone() {
        val main = openMainScreen()
        main.openOrder()
        main.tab<DocumentsFragment>(R.id.document_list).first.requireView().findViewById<Button>(R.id.ad_hoc_button).performClick()
        // Starts the upload screen from the intent the Documents tab fired, then follows the
        // take_picture button's result request to the camera screen.
        val upload = Robolectric.buildActivity(DocumentUploadActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        upload.findViewById<Button>(R.id.take_picture).performClick()
        val cameraRequest = shadowOf(upload).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(DocumentCameraActivity::class.java, cameraRequest).setup().get()

        // Two captures separated by next give two pages; done returns them with RESULT_OK in the
        // result extra, so the list size must be 2.
        camera.capture()
        camera.findViewById<View>(R.id.next).performClick()
        camera.capture()
        camera.findViewById<View>(R.id.done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val pages = shadowOf(camera).resultIntent
        assertEquals(2, pages.getParcelableArrayListExtra<android.net.Uri>("result")!!.size)

        // The pages are JPEG files in the app's cache; bundling them into the PDF needs the device's
        // PdfDocument, which Robolectric does not provide.
        pages.getParcelableArrayListExtra<android.net.Uri>("result")!!.forEach {
            // Each page file's first two bytes must equal the given pair, the start of the JPEG
            // data the shadow produces.
            assertEquals(true, java.io.File(it.path!!).readBytes().copyOfRange(0, 2).contentEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte())))
        }
    }
}
