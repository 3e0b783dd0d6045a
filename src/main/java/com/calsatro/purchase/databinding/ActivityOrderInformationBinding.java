/*
 * Binds the activity_order_information layout to typed fields so callers can reach its views
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind,
 * and callers holding an already inflated tree call bind directly, so the checks in bind apply on
 * every path. bind looks up seven child views by id and stores them with the root in a binding
 * whose fields never change after construction. The root must be a ConstraintLayout and each of
 * the seven ids must resolve, or bind throws instead of returning a partly filled binding.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

/**
 * Each field is final and set once in the private constructor, so a binding always points at one
 * view tree; a newly inflated tree needs a new binding from inflate or bind.
 */
public final class ActivityOrderInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appraisalButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final FrameLayout fullTitleButton;

  @NonNull
  public final ScrollView orderInformationScroll;

  @NonNull
  public final Toolbar orderInformationToolbar;

  @NonNull
  public final FrameLayout prelimTitleButton;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityOrderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appraisalButton, @NonNull TextView category,
      @NonNull FrameLayout fullTitleButton, @NonNull ScrollView orderInformationScroll,
      @NonNull Toolbar orderInformationToolbar, @NonNull FrameLayout prelimTitleButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appraisalButton = appraisalButton;
    this.category = category;
    this.fullTitleButton = fullTitleButton;
    this.orderInformationScroll = orderInformationScroll;
    this.orderInformationToolbar = orderInformationToolbar;
    this.prelimTitleButton = prelimTitleButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as rootView, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no container to build layout params from, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the layout's own root rather than
    // parent, which bind needs; parent is still given so its layout params apply to that root.
    View root = inflater.inflate(R.layout.activity_order_information, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null leaves the block, so only the first
    // missing id is reported: a layout lacking both category and progress_bar reports category.
    missingId: {
      id = R.id.appraisal_button;
      FrameLayout appraisalButton = (FrameLayout) rootView.findViewById(id);
      if (appraisalButton == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.full_title_button;
      FrameLayout fullTitleButton = (FrameLayout) rootView.findViewById(id);
      if (fullTitleButton == null) {
        break missingId;
      }

      id = R.id.order_information_scroll;
      ScrollView orderInformationScroll = (ScrollView) rootView.findViewById(id);
      if (orderInformationScroll == null) {
        break missingId;
      }

      id = R.id.order_information_toolbar;
      Toolbar orderInformationToolbar = (Toolbar) rootView.findViewById(id);
      if (orderInformationToolbar == null) {
        break missingId;
      }

      id = R.id.prelim_title_button;
      FrameLayout prelimTitleButton = (FrameLayout) rootView.findViewById(id);
      if (prelimTitleButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityOrderInformationBinding((ConstraintLayout) rootView, appraisalButton,
          category, fullTitleButton, orderInformationScroll, orderInformationToolbar,
          prelimTitleButton, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
