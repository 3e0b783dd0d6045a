/*
 * Gives typed access to the sixteen views of the landing layout. These are username and password
 * fields with their labels, a password wrapper and a show/hide control, a sign-in button, a
 * progress bar, the legal links and their container, dividers, an image and a welcome text. The
 * inflate methods pass their tree to bind. bind finds each view by id in alphabetical order of its
 * field and throws at the first absent one; otherwise the private constructor stores them in final
 * fields.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class ActivityLandingBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so the layout's root must be of
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup without a cast
   * failure; the same holds for divider and topDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested ConstraintLayout found by id below the root; only the root goes through the explicit
   * cast in bind.
   */
  @NonNull
  public final ConstraintLayout legalButtons;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Container found by id; its relation to the password field is not checked here, only that a
   * FrameLayout carries this id.
   */
  @NonNull
  public final FrameLayout passwordWrapper;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as TextView, so a layout may put any TextView subclass here, and callers get only
   * TextView methods.
   */
  @NonNull
  public final TextView showHidePassButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView terms;

  @NonNull
  public final View topDivider;

  @NonNull
  public final EditText usernameEdittext;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextView welcome;

  /**
   * Takes the root and sixteen views in lookup order; being private, it is reached only from bind
   * after each argument has passed its null check.
   */
  private ActivityLandingBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull View divider, @NonNull ImageView imageView,
      @NonNull ConstraintLayout legalButtons, @NonNull EditText passwordEdittext,
      @NonNull TextView passwordLabel, @NonNull FrameLayout passwordWrapper,
      @NonNull TextView privacy, @NonNull ProgressBar progressBar,
      @NonNull TextView showHidePassButton, @NonNull Button signInButton, @NonNull TextView terms,
      @NonNull View topDivider, @NonNull EditText usernameEdittext,
      @NonNull TextView usernameLabel, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.imageView = imageView;
    this.legalButtons = legalButtons;
    this.passwordEdittext = passwordEdittext;
    this.passwordLabel = passwordLabel;
    this.passwordWrapper = passwordWrapper;
    this.privacy = privacy;
    this.progressBar = progressBar;
    this.showHidePassButton = showHidePassButton;
    this.signInButton = signInButton;
    this.terms = terms;
    this.topDivider = topDivider;
    this.usernameEdittext = usernameEdittext;
    this.usernameLabel = usernameLabel;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigned before each lookup so that, after a break, id names the missing view.
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findViewById casts to ImageView on assignment; a different class under imageView throws
      // ClassCastException rather than breaking out, unlike the View-typed lookups.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.legal_buttons;
      ConstraintLayout legalButtons = rootView.findViewById(id);
      if (legalButtons == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      EditText passwordEdittext = rootView.findViewById(id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      FrameLayout passwordWrapper = rootView.findViewById(id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_hide_pass_button;
      TextView showHidePassButton = rootView.findViewById(id);
      if (showHidePassButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // The sign-in control is typed Button, unlike showHidePassButton above, so a plain TextView
      // under this id would fail the cast.
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      EditText usernameEdittext = rootView.findViewById(id);
      if (usernameEdittext == null) {
        break missingId;
      }

      id = R.id.username_label;
      TextView usernameLabel = rootView.findViewById(id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = rootView.findViewById(id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the locals live inside the labelled block,
      // so this call must stay there.
      return new ActivityLandingBinding((ConstraintLayout) rootView, bottomDivider, divider,
          imageView, legalButtons, passwordEdittext, passwordLabel, passwordWrapper, privacy,
          progressBar, showHidePassButton, signInButton, terms, topDivider, usernameEdittext,
          usernameLabel, welcome);
    }
    // Resolves the failed id to its full resource name; with both bottom_divider and welcome
    // absent, bottom_divider is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
