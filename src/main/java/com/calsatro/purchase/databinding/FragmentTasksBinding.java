/*
 * Binds the task screen layout (R.layout.fragment_tasks), rooted at a ConstraintLayout, exposing
 * its pending and complete buttons, closing header and date, property address, status banners,
 * progress bar, two swipe-to-refresh containers and the task RecyclerView. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves every child by id and constructs
 * the object only when all are present. The closed-status banner is not stored as a raw view but
 * wrapped in its own ClosingCompleteBannerBinding, so callers reach its inner views through that
 * nested binding.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnPending;

  @NonNull
  public final TextView closeHeader;

  /**
   * Nested binding rather than a View; it is built from the view found under
   * R.id.closed_status_banner.
   */
  @NonNull
  public final ClosingCompleteBannerBinding closedStatusBanner;

  @NonNull
  public final TextView closingDate;

  @NonNull
  public final TextView emptyTaskMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView propertyAddress;

  @NonNull
  public final CardView scheduledStatusBanner;

  @NonNull
  public final TextView showDetailLabel;

  @NonNull
  public final SwipeRefreshLayout swipeEmptyTasks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTasks;

  @NonNull
  public final RecyclerView tasksList;

  private FragmentTasksBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnPending, @NonNull TextView closeHeader,
      @NonNull ClosingCompleteBannerBinding closedStatusBanner, @NonNull TextView closingDate,
      @NonNull TextView emptyTaskMessage, @NonNull ProgressBar progressBar,
      @NonNull TextView propertyAddress, @NonNull CardView scheduledStatusBanner,
      @NonNull TextView showDetailLabel, @NonNull SwipeRefreshLayout swipeEmptyTasks,
      @NonNull SwipeRefreshLayout swipeRefreshTasks, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnPending = btnPending;
    this.closeHeader = closeHeader;
    this.closedStatusBanner = closedStatusBanner;
    this.closingDate = closingDate;
    this.emptyTaskMessage = emptyTaskMessage;
    this.progressBar = progressBar;
    this.propertyAddress = propertyAddress;
    this.scheduledStatusBanner = scheduledStatusBanner;
    this.showDetailLabel = showDetailLabel;
    this.swipeEmptyTasks = swipeEmptyTasks;
    this.swipeRefreshTasks = swipeRefreshTasks;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; attaching happens afterwards through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the first
    // missing view in the order below.
    int id;
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_pending;
      Button btnPending = rootView.findViewById(id);
      if (btnPending == null) {
        break missingId;
      }

      id = R.id.close_header;
      TextView closeHeader = rootView.findViewById(id);
      if (closeHeader == null) {
        break missingId;
      }

      id = R.id.closed_status_banner;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View closedStatusBanner = rootView.findViewById(id);
      if (closedStatusBanner == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so any exception it raises leaves
      // this method before later ids such as R.id.tasks_list are checked.
      ClosingCompleteBannerBinding binding_closedStatusBanner = ClosingCompleteBannerBinding.bind(closedStatusBanner);

      id = R.id.closingDate;
      TextView closingDate = rootView.findViewById(id);
      if (closingDate == null) {
        break missingId;
      }

      id = R.id.empty_task_message;
      TextView emptyTaskMessage = rootView.findViewById(id);
      if (emptyTaskMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.propertyAddress;
      TextView propertyAddress = rootView.findViewById(id);
      if (propertyAddress == null) {
        break missingId;
      }

      id = R.id.scheduled_status_banner;
      CardView scheduledStatusBanner = rootView.findViewById(id);
      if (scheduledStatusBanner == null) {
        break missingId;
      }

      id = R.id.show_detail_label;
      TextView showDetailLabel = rootView.findViewById(id);
      if (showDetailLabel == null) {
        break missingId;
      }

      id = R.id.swipeEmptyTasks;
      SwipeRefreshLayout swipeEmptyTasks = rootView.findViewById(id);
      if (swipeEmptyTasks == null) {
        break missingId;
      }

      id = R.id.swipeRefreshTasks;
      SwipeRefreshLayout swipeRefreshTasks = rootView.findViewById(id);
      if (swipeRefreshTasks == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = rootView.findViewById(id);
      if (tasksList == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw banner view, into the constructor; the cast fails
      // with a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTasksBinding((ConstraintLayout) rootView, btnComplete, btnPending,
          closeHeader, binding_closedStatusBanner, closingDate, emptyTaskMessage, progressBar,
          propertyAddress, scheduledStatusBanner, showDetailLabel, swipeEmptyTasks,
          swipeRefreshTasks, tasksList);
    }
    // Example: if the layout lacked tasks_list, every earlier lookup succeeds, id stays
    // R.id.tasks_list, and the message ends with the resource name
    // com.calsatro.purchase:id/tasks_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
