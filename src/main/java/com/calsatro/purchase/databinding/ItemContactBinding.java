/*
 * Declares the data-binding holder for one contact list item (R.layout.item_contact): final
 * references to the card, collapsed row, name and header texts, an icon, label, layout and text
 * for each of the email, home, mobile and work entries, and the bound Contact. The class is
 * abstract, so a concrete subclass supplies setItem, while getItem reads the protected mItem
 * field. Instances come from the static inflate and bind methods, which hand the layout id and a
 * binding component to ViewDataBinding and cast the result to this type.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.contacts.contactdata.Contact;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout collapsedLayout;

  @NonNull
  public final CardView contactCard;

  @NonNull
  public final TextView contactHeader;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final TextView workLabel;

  @NonNull
  public final ConstraintLayout workLayout;

  @NonNull
  public final TextView workText;

  @Bindable
  protected Contact mItem;

  /**
   * Called by the subclass with the views found in the layout; the first three arguments go
   * straight to ViewDataBinding.
   */
  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout collapsedLayout, CardView contactCard, TextView contactHeader,
      TextView contactName, ImageView emailIcon, TextView emailLabel,
      ConstraintLayout emailLayout, TextView emailText, ImageView homeIcon, TextView homeLabel,
      ConstraintLayout homeLayout, TextView homeText, ImageView mobileIcon, TextView mobileLabel,
      ConstraintLayout mobileLayout, TextView mobileText, ImageView workIcon, TextView workLabel,
      ConstraintLayout workLayout, TextView workText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedLayout = collapsedLayout;
    this.contactCard = contactCard;
    this.contactHeader = contactHeader;
    this.contactName = contactName;
    this.emailIcon = emailIcon;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.homeLayout = homeLayout;
    this.homeText = homeText;
    this.mobileIcon = mobileIcon;
    this.mobileLabel = mobileLabel;
    this.mobileLayout = mobileLayout;
    this.mobileText = mobileText;
    this.workIcon = workIcon;
    this.workLabel = workLabel;
    this.workLayout = workLayout;
    this.workText = workText;
  }

  public abstract void setItem(@Nullable Contact item);

  /**
   * Returns null before any item has been assigned, so callers reading the contact must handle
   * that case.
   */
  @Nullable
  public Contact getItem() {
    return mItem;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_contact against root and returns the binding created
    // for it; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent: the item view is created detached and without
    // container layout params.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    // Wraps an already inflated item_contact view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives the expected layout id, and its result is cast to this type.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}
