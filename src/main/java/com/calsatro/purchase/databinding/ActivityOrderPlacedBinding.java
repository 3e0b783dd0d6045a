/*
 * Binds the activity_order_placed layout to six typed view fields plus its ConstraintLayout root.
 * inflate builds the tree and passes its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind resolves each id in turn and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class ActivityOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final Button orderPlacedButton;

  @NonNull
  public final LinearLayout orderPlacedLayout;

  @NonNull
  public final TextView orderPlacedText;

  @NonNull
  public final Toolbar orderPlacedToolbar;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityOrderPlacedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull Button orderPlacedButton, @NonNull LinearLayout orderPlacedLayout,
      @NonNull TextView orderPlacedText, @NonNull Toolbar orderPlacedToolbar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.category = category;
    this.orderPlacedButton = orderPlacedButton;
    this.orderPlacedLayout = orderPlacedLayout;
    this.orderPlacedText = orderPlacedText;
    this.orderPlacedToolbar = orderPlacedToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the View handed to bind is the layout root and not the
    // parent, even when it is attached below.
    View root = inflater.inflate(R.layout.activity_order_placed, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPlacedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order matters for the error text: category is checked first, so if it and order_placed_text
    // are both absent the message names category.
    missingId: {
      id = R.id.category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.order_placed_button;
      Button orderPlacedButton = (Button) rootView.findViewById(id);
      if (orderPlacedButton == null) {
        break missingId;
      }

      id = R.id.order_placed_layout;
      LinearLayout orderPlacedLayout = (LinearLayout) rootView.findViewById(id);
      if (orderPlacedLayout == null) {
        break missingId;
      }

      id = R.id.order_placed_text;
      TextView orderPlacedText = (TextView) rootView.findViewById(id);
      if (orderPlacedText == null) {
        break missingId;
      }

      id = R.id.order_placed_toolbar;
      Toolbar orderPlacedToolbar = (Toolbar) rootView.findViewById(id);
      if (orderPlacedToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ActivityOrderPlacedBinding((ConstraintLayout) rootView, category, orderPlacedButton,
          orderPlacedLayout, orderPlacedText, orderPlacedToolbar, progressBar);
    }
    // The message carries the resource name of the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
