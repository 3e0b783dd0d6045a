/*
 * Binds the fragment_contacts layout, a ConstraintLayout tree, to typed fields for its header,
 * closing date and property address texts, the contact RecyclerView, a progress bar, an
 * empty-state message and two SwipeRefreshLayouts. Inflate creates the tree and delegates to bind,
 * which resolves each view by ID and throws at the first one absent. The private constructor only
 * stores what bind found, so every field of a built instance is non-null and stays tied to that
 * one tree.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closingDate;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final ProgressBar contactProgressBar;

  @NonNull
  public final TextView emptyContactMessage;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView propertyAddress;

  /**
   * Both swipe containers are required. Their IDs are camelCase (swipeEmptyContacts,
   * swipeRefreshContacts), unlike the snake_case IDs of the other views, so edits to the layout
   * must keep these exact R.id names.
   */
  @NonNull
  public final SwipeRefreshLayout swipeEmptyContacts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContacts;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closingDate, @NonNull RecyclerView contactList,
      @NonNull ProgressBar contactProgressBar, @NonNull TextView emptyContactMessage,
      @NonNull TextView header, @NonNull TextView propertyAddress,
      @NonNull SwipeRefreshLayout swipeEmptyContacts,
      @NonNull SwipeRefreshLayout swipeRefreshContacts) {
    this.rootView = rootView;
    this.closingDate = closingDate;
    this.contactList = contactList;
    this.contactProgressBar = contactProgressBar;
    this.emptyContactMessage = emptyContactMessage;
    this.header = header;
    this.propertyAddress = propertyAddress;
    this.swipeEmptyContacts = swipeEmptyContacts;
    this.swipeRefreshContacts = swipeRefreshContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the new root that bind needs. attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any failed check breaks out of this block with id set to the view being sought. Only a full
    // pass reaches the return below.
    missingId: {
      id = R.id.closing_date;
      TextView closingDate = rootView.findViewById(id);
      if (closingDate == null) {
        break missingId;
      }

      id = R.id.contact_list;
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this ID but of another class therefore throws ClassCastException instead of being reported
      // as missing.
      RecyclerView contactList = rootView.findViewById(id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_progress_bar;
      ProgressBar contactProgressBar = rootView.findViewById(id);
      if (contactProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_contact_message;
      TextView emptyContactMessage = rootView.findViewById(id);
      if (emptyContactMessage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.property_address;
      TextView propertyAddress = rootView.findViewById(id);
      if (propertyAddress == null) {
        break missingId;
      }

      id = R.id.swipeEmptyContacts;
      SwipeRefreshLayout swipeEmptyContacts = rootView.findViewById(id);
      if (swipeEmptyContacts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContacts;
      SwipeRefreshLayout swipeRefreshContacts = rootView.findViewById(id);
      if (swipeRefreshContacts == null) {
        break missingId;
      }

      // The root cast requires the top view to be a ConstraintLayout. The children are searched
      // first, so a wrong root type fails here only after every lookup has passed.
      return new FragmentContactsBinding((ConstraintLayout) rootView, closingDate, contactList,
          contactProgressBar, emptyContactMessage, header, propertyAddress, swipeEmptyContacts,
          swipeRefreshContacts);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, the
    // message ends in id/contact_list when that RecyclerView is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
