/*
 * Binds the fragment_orders layout, a ConstraintLayout tree, to fields for an active-order
 * LinearLayout, active, inactive and creation buttons, an empty-order message, the orders
 * RecyclerView, a progress bar and a nested binding for an included header. Inflate creates the
 * tree and delegates to bind. Bind looks each view up by ID in a fixed order, wraps the header
 * view in its own binding, and throws naming the first missing ID. The private constructor
 * receives only views that were all found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeOrderLayout;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final Button btnInactive;

  @NonNull
  public final TextView emptyOrderMessage;

  @NonNull
  public final Button orderCreationButton;

  /**
   * Unlike the other fields, this holds a nested binding around the included header view, not a
   * view. The header's own children are reached through it.
   */
  @NonNull
  public final ItemOrdersheaderBinding orderHeader;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeOrderLayout, @NonNull Button btnActive,
      @NonNull Button btnInactive, @NonNull TextView emptyOrderMessage,
      @NonNull Button orderCreationButton, @NonNull ItemOrdersheaderBinding orderHeader,
      @NonNull RecyclerView ordersList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activeOrderLayout = activeOrderLayout;
    this.btnActive = btnActive;
    this.btnInactive = btnInactive;
    this.emptyOrderMessage = emptyOrderMessage;
    this.orderCreationButton = orderCreationButton;
    this.orderHeader = orderHeader;
    this.ordersList = ordersList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent instead of the
    // new root bind needs. attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id set to the ID being sought. A pass where
    // every view is found returns from inside.
    missingId: {
      id = R.id.active_order_layout;
      LinearLayout activeOrderLayout = rootView.findViewById(id);
      if (activeOrderLayout == null) {
        break missingId;
      }

      id = R.id.btnActive;
      Button btnActive = rootView.findViewById(id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnInactive;
      Button btnInactive = rootView.findViewById(id);
      if (btnInactive == null) {
        break missingId;
      }

      id = R.id.empty_order_message;
      TextView emptyOrderMessage = rootView.findViewById(id);
      if (emptyOrderMessage == null) {
        break missingId;
      }

      id = R.id.order_creation_button;
      Button orderCreationButton = rootView.findViewById(id);
      if (orderCreationButton == null) {
        break missingId;
      }

      id = R.id.order_header;
      // Fetched as a plain View because only its presence is checked here. Interpreting it is left
      // to the nested binding below.
      View orderHeader = rootView.findViewById(id);
      if (orderHeader == null) {
        break missingId;
      }
      // Runs before ordersList and progressBar are checked. Any exception thrown by the nested
      // bind propagates from here, ending this bind without the later lookups or the missing-ID
      // message below.
      ItemOrdersheaderBinding binding_orderHeader = ItemOrdersheaderBinding.bind(orderHeader);

      id = R.id.ordersList;
      RecyclerView ordersList = rootView.findViewById(id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the tree and runs only after every
      // lookup has passed.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, activeOrderLayout, btnActive,
          btnInactive, emptyOrderMessage, orderCreationButton, binding_orderHeader, ordersList,
          progressBar);
    }
    // Reached only by a break. If btnActive and progressBar are both absent, the first break
    // happens at btnActive, so only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
