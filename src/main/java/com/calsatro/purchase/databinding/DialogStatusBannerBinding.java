/*
 * Wraps an inflated dialog_status_banner tree, whose root is a ClosingScheduledBanner, and holds
 * typed references to its agent contact rows, closing address, purchase price and signing date
 * views. An instance comes either from inflate, which creates the tree and passes it to bind, or
 * from bind on a tree that already exists. The private constructor is reached only through bind,
 * which first checks that every required view is present. So once an instance exists, each public
 * field is non-null. The fields are final and point only at the views of the one tree given to
 * bind.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.views.ClosingScheduledBanner;

public final class DialogStatusBannerBinding implements ViewBinding {
  @NonNull
  private final ClosingScheduledBanner rootView;

  @NonNull
  public final LinearLayout agentEmail;

  @NonNull
  public final TextView agentEmailField;

  @NonNull
  public final LinearLayout agentInformation;

  @NonNull
  public final TextView agentNameField;

  @NonNull
  public final LinearLayout agentPhone;

  @NonNull
  public final TextView agentPhoneField;

  @NonNull
  public final TextView closingAddressField;

  @NonNull
  public final TextView closingAddressLabel;

  /**
   * Refers to the same object as the root. Bind fills it by casting the root view rather than by a
   * lookup, so it is never searched for and can never be the view reported as missing.
   */
  @NonNull
  public final ClosingScheduledBanner closingScheduleBanner;

  @NonNull
  public final TextView purchasePriceField;

  @NonNull
  public final TextView purchasePriceLabel;

  @NonNull
  public final TextView signingDateField;

  @NonNull
  public final TextView signingDateLabel;

  /**
   * Stores its arguments without checks, because bind has already confirmed that each one was
   * found.
   */
  private DialogStatusBannerBinding(@NonNull ClosingScheduledBanner rootView,
      @NonNull LinearLayout agentEmail, @NonNull TextView agentEmailField,
      @NonNull LinearLayout agentInformation, @NonNull TextView agentNameField,
      @NonNull LinearLayout agentPhone, @NonNull TextView agentPhoneField,
      @NonNull TextView closingAddressField, @NonNull TextView closingAddressLabel,
      @NonNull ClosingScheduledBanner closingScheduleBanner,
      @NonNull TextView purchasePriceField, @NonNull TextView purchasePriceLabel,
      @NonNull TextView signingDateField, @NonNull TextView signingDateLabel) {
    this.rootView = rootView;
    this.agentEmail = agentEmail;
    this.agentEmailField = agentEmailField;
    this.agentInformation = agentInformation;
    this.agentNameField = agentNameField;
    this.agentPhone = agentPhone;
    this.agentPhoneField = agentPhoneField;
    this.closingAddressField = closingAddressField;
    this.closingAddressLabel = closingAddressLabel;
    this.closingScheduleBanner = closingScheduleBanner;
    this.purchasePriceField = purchasePriceField;
    this.purchasePriceLabel = purchasePriceLabel;
    this.signingDateField = signingDateField;
    this.signingDateLabel = signingDateLabel;
  }

  @Override
  @NonNull
  public ClosingScheduledBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the new root, and bind needs the root. The parent is still passed so it
    // can supply the root's layout parameters. attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.dialog_status_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID being
    // sought. Only a pass in which every view is found reaches the return inside.
    missingId: {
      id = R.id.agent_email;
      LinearLayout agentEmail = rootView.findViewById(id);
      if (agentEmail == null) {
        break missingId;
      }

      id = R.id.agent_email_field;
      TextView agentEmailField = rootView.findViewById(id);
      if (agentEmailField == null) {
        break missingId;
      }

      id = R.id.agent_information;
      LinearLayout agentInformation = rootView.findViewById(id);
      if (agentInformation == null) {
        break missingId;
      }

      id = R.id.agent_name_field;
      TextView agentNameField = rootView.findViewById(id);
      if (agentNameField == null) {
        break missingId;
      }

      id = R.id.agent_phone;
      LinearLayout agentPhone = rootView.findViewById(id);
      if (agentPhone == null) {
        break missingId;
      }

      id = R.id.agent_phone_field;
      TextView agentPhoneField = rootView.findViewById(id);
      if (agentPhoneField == null) {
        break missingId;
      }

      id = R.id.closing_address_field;
      TextView closingAddressField = rootView.findViewById(id);
      if (closingAddressField == null) {
        break missingId;
      }

      id = R.id.closing_address_label;
      TextView closingAddressLabel = rootView.findViewById(id);
      if (closingAddressLabel == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is used. The cast throws ClassCastException if
      // the tree given to bind does not have a ClosingScheduledBanner at its root.
      ClosingScheduledBanner closingScheduleBanner = (ClosingScheduledBanner) rootView;

      id = R.id.purchase_price_field;
      TextView purchasePriceField = rootView.findViewById(id);
      if (purchasePriceField == null) {
        break missingId;
      }

      id = R.id.purchase_price_label;
      TextView purchasePriceLabel = rootView.findViewById(id);
      if (purchasePriceLabel == null) {
        break missingId;
      }

      id = R.id.signing_date_field;
      TextView signingDateField = rootView.findViewById(id);
      if (signingDateField == null) {
        break missingId;
      }

      id = R.id.signing_date_label;
      TextView signingDateLabel = rootView.findViewById(id);
      if (signingDateLabel == null) {
        break missingId;
      }

      return new DialogStatusBannerBinding((ClosingScheduledBanner) rootView, agentEmail,
          agentEmailField, agentInformation, agentNameField, agentPhone, agentPhoneField,
          closingAddressField, closingAddressLabel, closingScheduleBanner, purchasePriceField,
          purchasePriceLabel, signingDateField, signingDateLabel);
    }
    // Reached only through a break. For example, if agent_phone is absent, the checks for
    // agent_email through agent_name_field have passed and id is agent_phone's ID, so the message
    // names that resource. Views after it are never checked, so only the first missing one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
