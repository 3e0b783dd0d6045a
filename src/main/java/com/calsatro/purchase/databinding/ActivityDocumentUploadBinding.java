/*
 * Gives typed access to the views of the document-upload layout: three buttons, a holder layout,
 * three text views, a toolbar and a progress bar. Both inflate methods end in bind, and a caller
 * that already has an inflated tree can call bind directly. bind finds each view by id under the
 * given root and stops at the first one that is absent. Otherwise it passes all of them to the
 * private constructor. The fields are final and set once, so a binding stays tied to the tree it
 * was built from.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class ActivityDocumentUploadBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button browseFiles;

  @NonNull
  public final LinearLayout documentHolder;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final Button takePicture;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final TextView uploadLabel;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null before it arrives here.
   */
  private ActivityDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button browseFiles, @NonNull LinearLayout documentHolder,
      @NonNull TextView documentName, @NonNull Button takePicture, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull Button uploadButton, @NonNull TextView uploadLabel,
      @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.browseFiles = browseFiles;
    this.documentHolder = documentHolder;
    this.documentName = documentName;
    this.takePicture = takePicture;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadButton = uploadButton;
    this.uploadLabel = uploadLabel;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout attributes have no container to be resolved
   * against.
   */
  @NonNull
  public static ActivityDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate so the root's layout attributes are read against it, but
    // attaching is left to the check below; with attachToParent true the parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentUploadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigned before the lookup so that, after a break, id still holds the view that was not
      // found.
      id = R.id.browse_files;
      // findViewById searches the root and its descendants and casts the match to the declared
      // type, so a view with this id but another class fails with ClassCastException instead of a
      // break.
      Button browseFiles = rootView.findViewById(id);
      if (browseFiles == null) {
        break missingId;
      }

      id = R.id.document_holder;
      LinearLayout documentHolder = rootView.findViewById(id);
      if (documentHolder == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = rootView.findViewById(id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.take_picture;
      Button takePicture = rootView.findViewById(id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_label;
      TextView uploadLabel = rootView.findViewById(id);
      if (uploadLabel == null) {
        break missingId;
      }

      id = R.id.upload_progress_bar;
      ProgressBar uploadProgressBar = rootView.findViewById(id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the locals exist only inside the labelled
      // block, so this call has to stay inside it.
      return new ActivityDocumentUploadBinding((ConstraintLayout) rootView, browseFiles,
          documentHolder, documentName, takePicture, title, toolbar, uploadButton, uploadLabel,
          uploadProgressBar);
    }
    // Turns the numeric id into its full resource name; if both toolbar and upload_button are
    // absent, the message names toolbar because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
