/*
 * Gives typed access to the five views of the fingerprint layout: a linear layout, two image
 * views, a text view and a button. The inflate methods hand the inflated tree to bind, and bind
 * can also take a tree inflated elsewhere. bind finds each view by id under the given root in a
 * fixed order. It throws naming the first absent view, and otherwise builds the instance through
 * the private constructor.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class ActivityFingerprintBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fingerprintLayout;

  /**
   * The imageView id is also used by the landing layout; lookups are confined to this binding's
   * root, so the two do not clash.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView pinCodeFingerprintImageview;

  @NonNull
  public final TextView pinCodeFingerprintTextview;

  @NonNull
  public final Button usePasswordButton;

  /**
   * Private and called only from bind, after all five views have been found.
   */
  private ActivityFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fingerprintLayout, @NonNull ImageView imageView,
      @NonNull ImageView pinCodeFingerprintImageview,
      @NonNull TextView pinCodeFingerprintTextview, @NonNull Button usePasswordButton) {
    this.rootView = rootView;
    this.fingerprintLayout = fingerprintLayout;
    this.imageView = imageView;
    this.pinCodeFingerprintImageview = pinCodeFingerprintImageview;
    this.pinCodeFingerprintTextview = pinCodeFingerprintTextview;
    this.usePasswordButton = usePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root's layout attributes unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before each lookup so that a break leaves id holding the missing view; moving it after
      // the lookup would report the wrong one.
      id = R.id.fingerprintLayout;
      // findViewById casts the match to LinearLayout on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      LinearLayout fingerprintLayout = rootView.findViewById(id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pin_code_fingerprint_imageview;
      ImageView pinCodeFingerprintImageview = rootView.findViewById(id);
      if (pinCodeFingerprintImageview == null) {
        break missingId;
      }

      id = R.id.pin_code_fingerprint_textview;
      TextView pinCodeFingerprintTextview = rootView.findViewById(id);
      if (pinCodeFingerprintTextview == null) {
        break missingId;
      }

      id = R.id.use_password_button;
      Button usePasswordButton = rootView.findViewById(id);
      if (usePasswordButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the locals exist only inside the labelled
      // block.
      return new ActivityFingerprintBinding((ConstraintLayout) rootView, fingerprintLayout,
          imageView, pinCodeFingerprintImageview, pinCodeFingerprintTextview, usePasswordButton);
    }
    // Resolves the failed id to its full resource name; if both imageView and use_password_button
    // are absent, imageView is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
