/*
 * Runs a camera screen that switches between a capture mode and a preview mode, leaving the
 * results and some button choices to subclasses. onResume opens the back camera into a
 * CameraSurfaceView once camera permission is granted, and onPause releases it again. The capture
 * button hands CallbackImpl to CameraConfig.takePicture. When processing completes, the activity
 * enters preview mode and either shows the decoded image or, with cropping on, saves it to the
 * media store and hosts an EditFragment. Retake, back and next return to camera mode through
 * resumeCameraPreview. The flags isCameraInPreviewMode and isCameraOpen and the previewData bytes
 * are shared state that every mode switch keeps in step.
 */
package com.torlerex.customcamera.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.scanlibrary.EditFragment;
import com.scanlibrary.Utils;
import com.torlerex.customcamera.R;
import com.torlerex.customcamera.camera.ActionType;
import com.torlerex.customcamera.camera.CameraConfig;
import com.torlerex.customcamera.camera.CameraImpl;
import com.torlerex.customcamera.helper.CameraConstants;
import com.torlerex.customcamera.helper.PermissionUtil;
import com.torlerex.customcamera.util.ProcessImageAsyncTask;
import com.torlerex.customcamera.util.SharedPreferencesUtils;
import com.torlerex.customcamera.view.CameraSurfaceView;

import java.lang.ref.WeakReference;

public abstract class CustomCameraActivity extends AbstractCameraActivity implements ComponentCallbacks2 {

    static {
        // Error is caught rather than Exception because a failed library load is thrown as an
        // Error. If the first load fails, the second is never tried and the flag ends up false.
        try {
            System.loadLibrary("opencv_java3");
            System.loadLibrary("Scanner");
            isNativeLibraryLoaded = true;
        } catch (Error e) {
            isNativeLibraryLoaded = false;
        }
    }

    /**
     * The field has no initializer, so the value set in the earlier static block is kept. Static
     * initializers run in textual order, so an initializer here would overwrite it.
     */
    private static boolean isNativeLibraryLoaded;
    /**
     * Same object as this; kept so the anonymous listeners can pass the activity as a Context when
     * saving preferences.
     */
    private Activity activity;
    private RelativeLayout captureModePanel;
    private LinearLayout previewModePanel;
    private ImageView imageInformation;
    private ImageView imagePreview;
    /**
     * Created in startEditFragment when a picture is processed with cropping on. The next and done
     * handlers use it only while the cropping switch is checked.
     */
    private EditFragment fragment;
    private FrameLayout editFragmentContainer;
    private RelativeLayout cameraRelativeLayout;
    private ImageView captureImage;
    private FrameLayout retakeImage;
    private FrameLayout doneWithImage;
    private FrameLayout nextImage;
    private Switch croppingModeSwitch;
    private ImageView flashMode;
    private FrameLayout cameraLive;
    private Toolbar toolbar;
    private ProgressBar progress;

    private CameraConfig cameraInstance;
    private CallbackImpl callbackImpl;
    private CameraSurfaceView cameraSurfaceView;

    /**
     * Holds the captured bytes only when a picture is shown without cropping. enableCameraMode
     * clears it, and it is what the done and next callbacks receive.
     */
    private byte[] previewData;
    /**
     * True from enablePreviewMode until enableCameraMode. It decides what back does and stops
     * onResume from reopening the camera over a shown picture.
     */
    private boolean isCameraInPreviewMode = false;
    /**
     * Set by openCameraForPreview on success and cleared by releaseCameraInstance.
     * enableCameraMode reads it so the camera is opened at most once per release.
     */
    private boolean isCameraOpen;

    /**
     * Creates the activity for capturing a photo.
     *
     * @param savedInstanceState Saved instance state.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent onCreate starts the camera or storage permission request before any layout
        // exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        // Assigned before initViews, because initViews may save the cropping state using this
        // reference.
        activity = this;
        initViews();

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        callbackImpl = new CallbackImpl(this);
        cameraInstance = new CameraConfig(this);

        SharedPreferencesUtils.preparePreference(this);
        // By this point initViews has attached the change listener when the native libraries
        // loaded. If the stored value differs from the switch, setChecked therefore fires the
        // listener, which saves the same value back.
        croppingModeSwitch.setChecked(SharedPreferencesUtils.isCroppingEnabled());

    }

    private void initViews() {
        imageInformation = findViewById(R.id.info_Button);
        captureImage = findViewById(R.id.button_capture);
        retakeImage = findViewById(R.id.retake);
        nextImage = findViewById(R.id.next);
        doneWithImage = findViewById(R.id.done);
        editFragmentContainer = findViewById(R.id.edit_fragment_container);
        imagePreview = findViewById(R.id.image_preview);
        croppingModeSwitch = findViewById(R.id.croppingModeSwitch);
        flashMode = findViewById(R.id.flashMode);
        cameraLive = findViewById(R.id.camera_live);
        captureModePanel = findViewById(R.id.captureModePanel);
        previewModePanel = findViewById(R.id.previewModePanel);
        toolbar = findViewById(R.id.toolbar_custom_camera);
        cameraRelativeLayout = findViewById(R.id.cameraRelativeLayout);
        progress = findViewById(R.id.progress);

        // Cropping relies on the native libraries, so without them the switch is forced off, the
        // off state is saved, and the switch is hidden. No listener is attached in that case.
        if (!isNativeLibraryLoaded) {
            croppingModeSwitch.setChecked(false);
            SharedPreferencesUtils.saveCroppingStateToPreference(false, activity);
            croppingModeSwitch.setVisibility(View.GONE);
        }
        setListeners();
    }

    private void setListeners() {
        // Both transition callbacks are empty, so this registration has no effect on behaviour.
        cameraRelativeLayout.getLayoutTransition().addTransitionListener(transitionListener);
        captureImage.setOnClickListener(captureImageClickListener);
        retakeImage.setOnClickListener(retakeImageClickListener);
        doneWithImage.setOnClickListener(doneWithCameraOnClickListener);
        nextImage.setOnClickListener(nextImageClickListener);
        imageInformation.setOnClickListener(infoButtonOnClickListener);
        if (isNativeLibraryLoaded)
            croppingModeSwitch.setOnCheckedChangeListener(croppingModeCheckedChangeListener);
    }

    private final View.OnClickListener infoButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onInfoButtonClick();
        }
    };

    private final LayoutTransition.TransitionListener transitionListener =
            new LayoutTransition.TransitionListener() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void startTransition(
                        LayoutTransition transition, ViewGroup container, View view, int transitionType) {}

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void endTransition(
                        LayoutTransition transition, ViewGroup container, View view, int transitionType) {}
            };

    private final CompoundButton.OnCheckedChangeListener croppingModeCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            SharedPreferencesUtils.saveCroppingStateToPreference(isChecked, activity);
        }
    };

    private final View.OnClickListener retakeImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resumeCameraPreview();
        }
    };

    private final View.OnClickListener nextImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With cropping on, the camera resumes only if the fragment reports that editing
            // finished; otherwise the user stays in the editor.
            if (croppingModeSwitch.isChecked()) {
                boolean editingImageIsFinished = fragment.finishEditingImage(ActionType.Next);
                if (editingImageIsFinished) {
                    resumeCameraPreview();
                }
            } else {
                // Without cropping, the subclass gets the raw captured bytes, and then the camera
                // returns for the next shot.
                onNextButtonClick(previewData);
                resumeCameraPreview();
            }
        }
    };

    // Handles the done button.
    private final View.OnClickListener doneWithCameraOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unlike next, done never resumes the camera; what happens after is left to the
            // subclass or the fragment.
            if (croppingModeSwitch.isChecked()) {
                fragment.finishEditingImage(ActionType.Done);
            } else {
                onDoneButtonClick(previewData);
            }
        }
    };

    private final View.OnClickListener captureImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cropping path saves the picture to the media store, so capture is refused with a
            // toast when no SD card is present.
            if (croppingModeSwitch.isChecked() && !Utils.isSdPresent()) {
                Toast.makeText(
                        CustomCameraActivity.this,
                        getString(R.string.insert_sdcard_message),
                        Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            // The button is disabled to block a second capture while one is in progress. It is
            // re-enabled only when the camera-mode fade-in animation ends.
            captureImage.setEnabled(false);
            captureModePanel.setVisibility(View.GONE);
            enableProgressMode(true);
            try {
                cameraInstance.takePicture(callbackImpl);
            } catch (final Exception exception) {
                enableProgressMode(false);
                finish();
            }
        }
    };

    private final View.OnClickListener flashModeViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The stored state is flipped, saved, then applied to the icon and the camera. For
            // example, stored true gives wantFlash false: false is saved, the off icon is shown
            // and camera flash turns off.
            boolean wantFlash = !SharedPreferencesUtils.isFlashEnabled();
            SharedPreferencesUtils.saveFlashStateToPreference(wantFlash);
            toggleFlashImage(wantFlash);
            cameraInstance.toggleFlash(wantFlash);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // if there was no permissions, don't start preview mode until the app has resumed
        // from the permissions activity and the permissions were accepted
        if (!isCameraInPreviewMode && PermissionUtil.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            // openCameraForPreview sets isCameraOpen on success, so the enableCameraMode call
            // right after does not open the camera a second time.
            openCameraForPreview();
            enableCameraMode();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released and its surface view removed whenever the activity leaves the
        // foreground, so a later open adds a fresh view.
        releaseCameraInstance();
        super.onPause();
    }

    private void releaseCameraInstance() {
        cameraInstance.releaseCamera();
        cameraLive.removeView(cameraSurfaceView);
        isCameraOpen = false;
    }

    void openCameraForPreview() {
        try {
            // On failure, isCameraOpen stays false and the activity finishes after asking the user
            // to close other apps.
            cameraInstance.openCamera(CameraConstants.LENS_FACING_BACK);
            cameraSurfaceView = new CameraSurfaceView(this, cameraInstance);
            cameraLive.addView(cameraSurfaceView);
            isCameraOpen = true;
        } catch (final Exception exception) {
            Toast.makeText(this, getString(R.string.close_background_applications), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Enables the preview mode.
     */
    void enablePreviewMode() {

        // Called from CallbackImpl after processing. Which view is shown depends on the cropping
        // switch at that moment, and the next button's visibility is asked of the subclass each
        // time.
        enableProgressMode(false);
        captureModePanel.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        previewModePanel.setVisibility(View.VISIBLE);
        if (croppingModeSwitch.isChecked()) {
            editFragmentContainer.setVisibility(View.VISIBLE);
        } else {
            imagePreview.setVisibility(View.VISIBLE);
        }
        isCameraInPreviewMode = true;
        nextImage.setVisibility(showNextButton() ? View.VISIBLE : View.GONE);

    }

    /**
     * Shows or hides the progress indicator.
     *
     * @param enable {@code true} to show the progress indicator, {@code false} to hide it.
     */
    void enableProgressMode(boolean enable) {
        progress.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables the camera mode.
     */
    void enableCameraMode() {
        // Any exception while entering camera mode releases the camera rather than leaving it half
        // set up.
        try {
            // Reapplies the saved flash state each time camera mode starts, so the icon and the
            // camera agree after a reopen.
            toggleFlash();
            previewModePanel.setVisibility(View.GONE);
            if (croppingModeSwitch.isChecked()) {
                editFragmentContainer.setVisibility(View.GONE);
            } else {
                imagePreview.setVisibility(View.GONE);
            }
            isCameraInPreviewMode = false;

            if (!isCameraOpen) {
                openCameraForPreview();
            }

            // Fades the capture panel to full opacity over 500 ms, showing the spinner during the
            // fade. The panel becomes visible and the capture button usable only when the
            // animation ends.
            captureModePanel.animate()
                    .setDuration(500)
                    .alpha(1f)
                    .setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(final Animator animation) {
                                    enableProgressMode(true);
                                }

                                @Override
                                public void onAnimationEnd(final Animator animation) {
                                    captureModePanel.setVisibility(View.VISIBLE);
                                    enableProgressMode(false);
                                    captureImage.setEnabled(true);
                                }
                            });
            // Registers CallbackImpl so camera errors come back through onCameraError.
            cameraInstance.onCameraError(callbackImpl);

            // Set the preview data to null.
            previewData = null;

            // previewData is cleared before this, so a done or next in the next capture cycle
            // never sees the previous image.
            imageInformation.setVisibility(showInfoButton() ? View.VISIBLE : View.GONE);

            toolbar.setVisibility(View.VISIBLE);
        } catch (final Exception exception) {
            releaseCameraInstance();
        }
    }

    private void toggleFlash() {
        // Without a flash, the flash button gets no click listener and keeps whatever visibility
        // the layout gives it.
        if (cameraInstance.hasFlash()) {
            boolean flashEnabled = SharedPreferencesUtils.isFlashEnabled();
            cameraInstance.toggleFlash(flashEnabled);
            toggleFlashImage(flashEnabled);
            flashMode.setVisibility(View.VISIBLE);
            flashMode.setOnClickListener(flashModeViewOnClickListener);
        }
    }

    /**
     * Configures the flash image button depending on if we want or don't want flash.
     *
     * @param wantFlash Whether flash is wanted.
     */
    void toggleFlashImage(boolean wantFlash) {
        flashMode.setImageResource(
                wantFlash ? R.drawable.ic_scanback_flash_on_stroke : R.drawable.ic_scanback_flash_off_stroke);
    }

    /**
     * Resumes the camera preview.
     */
    private void resumeCameraPreview() {
        // Restarts the camera preview and then runs the full camera-mode setup, which also reopens
        // the camera if it was released.
        cameraInstance.startPreview();
        enableCameraMode();
    }

    /**
     * Handles the selection of the back option from the action bar.
     *
     * @param item Selected menu item.
     * @return {@code true} if the event was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles the back button.
     */
    @Override
    public void onBackPressed() {

        // From preview mode, back discards the picture and returns to the camera; otherwise the
        // subclass decides.
        if (isCameraInPreviewMode) {
            resumeCameraPreview();
        } else {
            backButtonPressed();
        }
    }

    /**
     * Callback implementation for picture processing and camera errors.
     */
    private class CallbackImpl
            implements ProcessImageAsyncTask.PictureCallback, CameraImpl.CameraErrorCallback {

        /**
         * Camera activity.
         */
        WeakReference<CustomCameraActivity> weakActivity;

        /**
         * Creates an instance of the {@code CallbackImpl} class.
         *
         * @param cameraActivity The camera activity.
         */
        CallbackImpl(CustomCameraActivity cameraActivity) {
            // A weak reference so that a pending image-processing task does not keep a finished
            // activity in memory.
            weakActivity = new WeakReference<>(cameraActivity);
        }

        /**
         * Method called when image processing is done. Shows the processed image in preview mode, or returns to
         * camera mode if there is no image.
         *
         * @param tempData data of the processed image, or {@code null}.
         */
        @Override
        public void onImageProcessComplete(byte[] tempData) {

            // Preview mode is entered first. A null result then switches straight back, so the
            // user briefly passes through preview mode before capture mode returns.
            if (weakActivity != null && !weakActivity.get().isFinishing()) {
                CustomCameraActivity activity = weakActivity.get();
                activity.enablePreviewMode();

                if (tempData == null) {
                    activity.enableCameraMode();
                } else {

                    try {
                        // Decoding a large photo can throw OutOfMemoryError, which is caught and
                        // returns to camera mode instead of crashing.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(tempData, 0, tempData.length);
                        // With cropping on, the bitmap goes to the editor and previewData stays
                        // null; without it, the bytes are kept for done and next.
                        if (croppingModeSwitch.isChecked()) {
                            startEditFragment(bitmap);
                        } else {
                            activity.imagePreview.setImageBitmap(bitmap);
                            activity.previewData = tempData;
                        }
                    } catch (OutOfMemoryError error) {
                        activity.enableCameraMode();
                    }
                }
            }
        }

        @Override
        public void onCameraError() {
            // The referent can be cleared, so it is null-checked before isFinishing is called.
            CustomCameraActivity activity = weakActivity.get();

            if (activity != null && !activity.isFinishing()) {
                // Released as on pause, so that enableCameraMode opens the camera again.
                activity.releaseCameraInstance();
                activity.enableCameraMode();
            }
        }
    }

    // Edit fragment
    private void startEditFragment(Bitmap bitmap) {
        // The bitmap is written to the media store and only its Uri is passed to the fragment,
        // under the key "selectedBitmap". replace discards any editor from an earlier capture.
        Uri uri = Utils.saveInMediaStoreAndGetUri(CustomCameraActivity.this, bitmap);
        fragment = new EditFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("selectedBitmap", uri);
        fragment.setArguments(bundle);

        getFragmentManager().beginTransaction().replace(R.id.edit_fragment_container, fragment).commit();

    }

    @Override
    public void onTrimMemory(int level) {
        // At the background, moderate and complete trim levels, the user is warned with a dialog;
        // nothing is freed here.
        if (level == TRIM_MEMORY_BACKGROUND || level == TRIM_MEMORY_MODERATE || level == TRIM_MEMORY_COMPLETE) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.low_memory).setMessage(R.string.low_memory_message).create().show();
        }
    }

    /**
     * Bound to the native libraries loaded in the static block, so these work only when
     * isNativeLibraryLoaded is true.
     */
    public native float[] getPoints(Bitmap bitmap);

    public native Bitmap getGrayBitmap(Bitmap bitmap);

    public native Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);
}
