/*
 * Binds the fragment_legal layout, whose root is a ScrollView, to fields for two divider views, a
 * licenses FrameLayout, the EULA and privacy policy RelativeLayout rows, and each row's title and
 * description texts. Inflate produces the tree and hands it to bind, which checks the nine
 * children in a fixed order and throws naming the first one absent. Only a complete set reaches
 * the private constructor, so each field of an instance is non-null and bound to that single tree.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, as is div2, so any view class with this ID satisfies the lookup and no
   * narrower cast is applied.
   */
  @NonNull
  public final View appInfoDividerEULA;

  @NonNull
  public final View div2;

  @NonNull
  public final FrameLayout frameLayoutLicenses;

  @NonNull
  public final RelativeLayout relativeLayoutEULA;

  @NonNull
  public final RelativeLayout relativeLayoutPrivacyPolicy;

  @NonNull
  public final TextView txtEULA;

  @NonNull
  public final TextView txtEULADesc;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtPrivacyPolicyDesc;

  /**
   * Private and check-free. Only bind calls it, after every argument has been found.
   */
  private FragmentLegalBinding(@NonNull ScrollView rootView, @NonNull View appInfoDividerEULA,
      @NonNull View div2, @NonNull FrameLayout frameLayoutLicenses,
      @NonNull RelativeLayout relativeLayoutEULA,
      @NonNull RelativeLayout relativeLayoutPrivacyPolicy, @NonNull TextView txtEULA,
      @NonNull TextView txtEULADesc, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtPrivacyPolicyDesc) {
    this.rootView = rootView;
    this.appInfoDividerEULA = appInfoDividerEULA;
    this.div2 = div2;
    this.frameLayoutLicenses = frameLayoutLicenses;
    this.relativeLayoutEULA = relativeLayoutEULA;
    this.relativeLayoutPrivacyPolicy = relativeLayoutPrivacyPolicy;
    this.txtEULA = txtEULA;
    this.txtEULADesc = txtEULADesc;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtPrivacyPolicyDesc = txtPrivacyPolicyDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, since it would then return the parent instead of the
    // ScrollView root that bind needs. attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id holding the ID being searched for. The
    // return inside is reached only when all nine views exist.
    missingId: {
      id = R.id.appInfoDividerEULA;
      View appInfoDividerEULA = rootView.findViewById(id);
      if (appInfoDividerEULA == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.frameLayoutLicenses;
      // The generic result is cast to FrameLayout on assignment, so a view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
      FrameLayout frameLayoutLicenses = rootView.findViewById(id);
      if (frameLayoutLicenses == null) {
        break missingId;
      }

      id = R.id.relativeLayoutEULA;
      RelativeLayout relativeLayoutEULA = rootView.findViewById(id);
      if (relativeLayoutEULA == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPrivacyPolicy;
      RelativeLayout relativeLayoutPrivacyPolicy = rootView.findViewById(id);
      if (relativeLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtEULA;
      TextView txtEULA = rootView.findViewById(id);
      if (txtEULA == null) {
        break missingId;
      }

      id = R.id.txtEULADesc;
      TextView txtEULADesc = rootView.findViewById(id);
      if (txtEULADesc == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyDesc;
      TextView txtPrivacyPolicyDesc = rootView.findViewById(id);
      if (txtPrivacyPolicyDesc == null) {
        break missingId;
      }

      // The ScrollView cast succeeds only if the tree's root is a ScrollView. All children are
      // looked up first, so a wrong root type fails here after those checks pass.
      return new FragmentLegalBinding((ScrollView) rootView, appInfoDividerEULA, div2,
          frameLayoutLicenses, relativeLayoutEULA, relativeLayoutPrivacyPolicy, txtEULA,
          txtEULADesc, txtPrivacyPolicy, txtPrivacyPolicyDesc);
    }
    // Builds the message from the resource name of the ID that failed. For example, if only
    // txtEULADesc is absent, the name ends in id/txtEULADesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
