/*
 * Binds the updates screen layout (R.layout.fragment_updates), whose root is a ConstraintLayout,
 * to final fields for its header texts, info header row, property address and closing date, two
 * swipe-to-refresh containers, the update RecyclerView and a progress bar. Both inflate overloads
 * inflate that layout and finish in bind, which finds all nine children by id and throws if any is
 * missing, so every field of a returned object is non-null. Instances hold only these view
 * references and no other state.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class FragmentUpdatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closingDate;

  @NonNull
  public final TextView emptyUpdateMessage;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout infoHeader;

  @NonNull
  public final TextView propertyAddress;

  @NonNull
  public final SwipeRefreshLayout swipeEmptyUpdates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshUpdates;

  @NonNull
  public final RecyclerView updateList;

  @NonNull
  public final ProgressBar updatesProgressBar;

  /**
   * Private; bind is the only caller and has already checked every view for null.
   */
  private FragmentUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closingDate, @NonNull TextView emptyUpdateMessage, @NonNull TextView header,
      @NonNull LinearLayout infoHeader, @NonNull TextView propertyAddress,
      @NonNull SwipeRefreshLayout swipeEmptyUpdates,
      @NonNull SwipeRefreshLayout swipeRefreshUpdates, @NonNull RecyclerView updateList,
      @NonNull ProgressBar updatesProgressBar) {
    this.rootView = rootView;
    this.closingDate = closingDate;
    this.emptyUpdateMessage = emptyUpdateMessage;
    this.header = header;
    this.infoHeader = infoHeader;
    this.propertyAddress = propertyAddress;
    this.swipeEmptyUpdates = swipeEmptyUpdates;
    this.swipeRefreshUpdates = swipeRefreshUpdates;
    this.updateList = updateList;
    this.updatesProgressBar = updatesProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left detached.
   */
  @NonNull
  public static FragmentUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout
    // root itself and addView attaches it afterwards; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break out of missingId leaves it naming the first absent
    // view, checked in the order below.
    int id;
    missingId: {
      // closingDate and propertyAddress share id names with the tasks layout, but lookups are
      // scoped to this rootView, so each binding finds only its own views.
      id = R.id.closingDate;
      TextView closingDate = rootView.findViewById(id);
      if (closingDate == null) {
        break missingId;
      }

      id = R.id.empty_update_message;
      TextView emptyUpdateMessage = rootView.findViewById(id);
      if (emptyUpdateMessage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_header;
      LinearLayout infoHeader = rootView.findViewById(id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.propertyAddress;
      TextView propertyAddress = rootView.findViewById(id);
      if (propertyAddress == null) {
        break missingId;
      }

      id = R.id.swipeEmptyUpdates;
      SwipeRefreshLayout swipeEmptyUpdates = rootView.findViewById(id);
      if (swipeEmptyUpdates == null) {
        break missingId;
      }

      id = R.id.swipeRefreshUpdates;
      SwipeRefreshLayout swipeRefreshUpdates = rootView.findViewById(id);
      if (swipeRefreshUpdates == null) {
        break missingId;
      }

      id = R.id.update_list;
      RecyclerView updateList = rootView.findViewById(id);
      if (updateList == null) {
        break missingId;
      }

      id = R.id.updates_progress_bar;
      ProgressBar updatesProgressBar = rootView.findViewById(id);
      if (updatesProgressBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentUpdatesBinding((ConstraintLayout) rootView, closingDate,
          emptyUpdateMessage, header, infoHeader, propertyAddress, swipeEmptyUpdates,
          swipeRefreshUpdates, updateList, updatesProgressBar);
    }
    // Resolves the numeric id to its resource name so the exception text names the view, for
    // example com.calsatro.purchase:id/update_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
