package com.torlerex.customcamera.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.torlerex.customcamera.R;
import com.torlerex.customcamera.helper.PermissionUtil;

/**
 * Base activity for the camera and storage permission flow. Request code 1 stands for the camera
 * permission and 2 for write-external-storage, and both the result handling and the dialog texts
 * are keyed on those two values.
 */
public abstract class AbstractCameraActivity extends AppCompatActivity {

    /**
     * This is used while a rationale can still be shown. It asks for the camera permission again
     * with request code 1, so the answer comes back through onRequestPermissionsResult.
     */
    private DialogInterface.OnClickListener primaryPositiveOnClickListener =
        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            ActivityCompat.requestPermissions(AbstractCameraActivity.this,
                new String[]{Manifest.permission.CAMERA},
                1);
            }
        };

    /**
     * This is used once the system no longer prompts, and the app's details page in settings is
     * the only place left to grant the permission. The activity finishes, so the check in onCreate
     * runs again on the next launch.
     */
    private DialogInterface.OnClickListener secondaryPositiveOnClickListener =
        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent();
            // The "package:" URI selects this app's own details page. The flags keep that settings
            // screen out of this task's back stack and out of the recents list.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT).setData(Uri.parse("package:"
                + AbstractCameraActivity.this.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            AbstractCameraActivity.this.startActivity(intent);
            AbstractCameraActivity.this.finish();
            }
        };

    /**
     * Declining in either dialog closes the activity.
     */
    private DialogInterface.OnClickListener negativeOnClickListener =
        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AbstractCameraActivity.this.finish();
        }
        };

    /**
     * Creates an activity.
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Camera is requested first. Storage is only checked once camera is granted, either here
        // or when the result for code 1 arrives.
        if (!PermissionUtil.isPermissionGranted(AbstractCameraActivity.this,
            Manifest.permission.CAMERA)) {
            PermissionUtil.checkCameraPermission(this);
        } else {
            PermissionUtil.checkWriteExternalStoragePermission(this);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     *
     * @param requestCode  Permission request code
     * @param permissions  Permissions
     * @param grantResults Permission grant results
     */
    @Override
    public void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request brings empty results; nothing was answered, so nothing is done.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.checkWriteExternalStoragePermission(this);
            } else {
                // After a denial, false here means the system will not prompt again ("don't ask
                // again"), so the settings variant of the dialog is shown.
                final boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA);
                showPermissionDialog(rationale, requestCode);
            }
        } else if (requestCode == 2) {
            // For storage, only a denial needs handling. A grant needs nothing further here.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                final boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                showPermissionDialog(rationale, requestCode);
            }
        }
    }

    /**
     * Shows the permission message dialog.
     *
     * @param rationale   Whether to show a rationale
     * @param requestCode Permission request code
     */
    private void showPermissionDialog(boolean rationale, int requestCode) {
        AlertDialog.Builder builder = getBasePermissionDialog();
        // The message is the app label, a space, then the text for the request code. Any other
        // code leaves only the label.
        String message = getApplicationName(builder.getContext()) + " ";

        if (rationale) {
            if (requestCode == 1) {
                message = message.concat(getString(R.string.primary_camera_permission_message));
            } else if (requestCode == 2) {
                message = message.concat(getString(R.string.primary_write_external_storage_permission_message));
            }
            builder.setMessage(message)
                .setPositiveButton(R.string.allow, primaryPositiveOnClickListener)
                .setNegativeButton(R.string.dont_allow, negativeOnClickListener);
        } else {
            if (requestCode == 1) {
                message = message.concat(getString(R.string.secondary_camera_permission_message));
            } else if (requestCode == 2) {
                message = message.concat(getString(R.string.secondary_write_external_storage_permission_message));
            }
            builder.setMessage(message)
                .setPositiveButton(R.string.settings, secondaryPositiveOnClickListener)
                .setNegativeButton(android.R.string.cancel, negativeOnClickListener);
        }

        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is skipped then.
        if (!isFinishing()) {
            builder.show();
        }
    }


    /**
     * Returns the builder used for the permission dialog.
     *
     * @return Permission dialog builder
     */
    public abstract AlertDialog.Builder getBasePermissionDialog();

    /**
     * Returns the application name for displaying in the permission message.
     *
     * @return the application name for displaying in the permission message
     */
    String getApplicationName(Context context) {
        // A labelRes of 0 means the label is not a string resource, so the literal
        // nonLocalizedLabel is used instead.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0
            ? applicationInfo.nonLocalizedLabel.toString()
            : context.getString(stringId);
    }

    /**
     * Returns whether to show the next button in preview mode.
     *
     * @return Next button display mode
     */

    public abstract boolean showNextButton();

    /**
     * Returns whether to show the info button in camera mode.
     *
     * @return info button display mode
     */

    public abstract boolean showInfoButton();

    public abstract void onInfoButtonClick();


    /**
     * Called when the done button is clicked.
     *
     * @param previewData Data of the captured image
     */
    public abstract void onDoneButtonClick(byte[] previewData);

    /**
     * Called when the next button is clicked.
     *
     * @param previewData Data of the captured image
     */
    public abstract void onNextButtonClick(byte[] previewData);

    /**
     * Called when the back button is pressed outside of preview mode.
     */
    public abstract void backButtonPressed();

}
