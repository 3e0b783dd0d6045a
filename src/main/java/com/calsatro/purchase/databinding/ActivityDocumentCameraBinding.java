/*
 * Binds the document camera layout to typed view references. Both inflate variants inflate
 * R.layout.activity_document_camera and pass the root to bind. bind finds thirteen children by id
 * in a fixed order and uses the root itself as a fourteenth reference, cameraRelativeLayout. It
 * builds the binding only when every lookup succeeds. The first null lookup is turned into a
 * NullPointerException that names the resource. The root must be a RelativeLayout, because bind
 * casts it twice.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

/**
 * All references are final and set at construction, and the private constructor means instances
 * come only from bind.
 */
public final class ActivityDocumentCameraBinding implements ViewBinding {
    @NonNull
    public final ImageView buttonCapture;
    @NonNull
    public final FrameLayout cameraLive;
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout cameraRelativeLayout;
    @NonNull
    public final RelativeLayout captureModePanel;
    @NonNull
    public final FrameLayout done;
    @NonNull
    public final FrameLayout editFragmentContainer;
    @NonNull
    public final ImageView flashMode;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final FrameLayout next;
    @NonNull
    public final LinearLayout previewModePanel;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout retake;
    /**
     * Typed as plain View, so widget-specific calls on the toolbar content need a cast.
     */
    @NonNull
    public final View toolbarCustomCamera;
    /**
     * Kept private and reached through getRoot, which returns it as a RelativeLayout rather than
     * the plain View the interface asks for.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Stores the arguments unchanged; bind has already checked every looked-up view against null
     * before calling this.
     */
    private ActivityDocumentCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonCapture,
                                          @NonNull FrameLayout cameraLive, @NonNull RelativeLayout cameraRelativeLayout,
                                          @NonNull RelativeLayout captureModePanel, @NonNull FrameLayout done,
                                          @NonNull FrameLayout editFragmentContainer, @NonNull ImageView flashMode,
                                          @NonNull ImageView imagePreview, @NonNull ImageView infoButton,
                                          @NonNull FrameLayout next, @NonNull LinearLayout previewModePanel,
                                          @NonNull ProgressBar progress, @NonNull FrameLayout retake,
                                          @NonNull View toolbarCustomCamera) {
        this.rootView = rootView;
        this.buttonCapture = buttonCapture;
        this.cameraLive = cameraLive;
        this.cameraRelativeLayout = cameraRelativeLayout;
        this.captureModePanel = captureModePanel;
        this.done = done;
        this.editFragmentContainer = editFragmentContainer;
        this.flashMode = flashMode;
        this.imagePreview = imagePreview;
        this.infoButton = infoButton;
        this.next = next;
        this.previewModePanel = previewModePanel;
        this.progress = progress;
        this.retake = retake;
        this.toolbarCustomCamera = toolbarCustomCamera;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocumentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocumentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed while attach stays false, so the parent can build LayoutParams from
        // the root's layout_ attributes and the add is done separately below.
        View root = inflater.inflate(R.layout.activity_document_camera, parent, false);
        // Passing attachToParent as true with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocumentCameraBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block past the return, and id still holds the resource that was last
        // looked up, which is the one that came back null.
        missingId:
        {
            id = R.id.button_capture;
            ImageView buttonCapture = rootView.findViewById(R.id.button_capture);
            if (buttonCapture == null) {
                break missingId;
            }

            id = R.id.camera_live;
            FrameLayout cameraLive = rootView.findViewById(R.id.camera_live);
            if (cameraLive == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so id is not updated and no null check is
            // needed. A root of another type throws ClassCastException here, after button_capture
            // and camera_live have been found but before captureModePanel is tried.
            RelativeLayout cameraRelativeLayout = (RelativeLayout) rootView;

            id = R.id.captureModePanel;
            RelativeLayout captureModePanel = rootView.findViewById(R.id.captureModePanel);
            if (captureModePanel == null) {
                break missingId;
            }

            id = R.id.done;
            FrameLayout done = rootView.findViewById(R.id.done);
            if (done == null) {
                break missingId;
            }

            id = R.id.edit_fragment_container;
            FrameLayout editFragmentContainer = rootView.findViewById(R.id.edit_fragment_container);
            if (editFragmentContainer == null) {
                break missingId;
            }

            id = R.id.flashMode;
            ImageView flashMode = rootView.findViewById(R.id.flashMode);
            if (flashMode == null) {
                break missingId;
            }

            id = R.id.image_preview;
            ImageView imagePreview = rootView.findViewById(R.id.image_preview);
            if (imagePreview == null) {
                break missingId;
            }

            id = R.id.info_Button;
            ImageView infoButton = rootView.findViewById(R.id.info_Button);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.next;
            FrameLayout next = rootView.findViewById(R.id.next);
            if (next == null) {
                break missingId;
            }

            id = R.id.previewModePanel;
            LinearLayout previewModePanel = rootView.findViewById(R.id.previewModePanel);
            if (previewModePanel == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.retake;
            FrameLayout retake = rootView.findViewById(R.id.retake);
            if (retake == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all thirteen ids were found under the
            // root.
            id = R.id.toolbar_custom_camera;
            View toolbarCustomCamera = rootView.findViewById(R.id.toolbar_custom_camera);
            if (toolbarCustomCamera == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and cameraRelativeLayout end
            // up as the same object.
            return new ActivityDocumentCameraBinding((RelativeLayout) rootView, buttonCapture, cameraLive,
                    cameraRelativeLayout, captureModePanel, done, editFragmentContainer, flashMode, imagePreview,
                    infoButton, next, previewModePanel, progress, retake, toolbarCustomCamera);
        }
        // Example: if retake is missing, id still holds R.id.retake and the message ends with a
        // name of the form package:id/retake.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
