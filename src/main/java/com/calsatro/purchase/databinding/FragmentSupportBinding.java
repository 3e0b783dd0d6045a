/*
 * Wraps the view tree of the support screen layout (R.layout.fragment_support), whose root must be
 * a ScrollView, and exposes its app-info, hardware and tutorials frames, its version, API
 * environment and contact rows, and their texts as final fields. Callers either use one of the
 * inflate overloads, both of which end in bind, or pass an existing root straight to bind. bind
 * looks up each of the seventeen required children by id and builds an instance only when all of
 * them are found, so a returned binding never holds a null view. Instances keep no state beyond
 * these references.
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

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * The root itself, kept private and exposed only through getRoot; bind casts the view it
   * receives to ScrollView, so a layout with any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View appInfoDivider;

  @NonNull
  public final FrameLayout frameLayoutAppInfo;

  @NonNull
  public final FrameLayout frameLayoutHardware;

  @NonNull
  public final FrameLayout frameLayoutTutorials;

  @NonNull
  public final RelativeLayout relativeLayoutAndroidVersion;

  @NonNull
  public final RelativeLayout relativeLayoutApiEnvironment;

  @NonNull
  public final RelativeLayout relativeLayoutAppVersion;

  @NonNull
  public final RelativeLayout relativeLayoutContact;

  @NonNull
  public final View supportDiv3;

  @NonNull
  public final TextView txtAndroidVersion;

  @NonNull
  public final TextView txtAndroidVersionDesc;

  @NonNull
  public final TextView txtApiEnvironment;

  @NonNull
  public final TextView txtApiEnvironmentDesc;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtAppVersionDesc;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContactDesc;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull View appInfoDivider,
      @NonNull FrameLayout frameLayoutAppInfo, @NonNull FrameLayout frameLayoutHardware,
      @NonNull FrameLayout frameLayoutTutorials,
      @NonNull RelativeLayout relativeLayoutAndroidVersion,
      @NonNull RelativeLayout relativeLayoutApiEnvironment,
      @NonNull RelativeLayout relativeLayoutAppVersion,
      @NonNull RelativeLayout relativeLayoutContact, @NonNull View supportDiv3,
      @NonNull TextView txtAndroidVersion, @NonNull TextView txtAndroidVersionDesc,
      @NonNull TextView txtApiEnvironment, @NonNull TextView txtApiEnvironmentDesc,
      @NonNull TextView txtAppVersion, @NonNull TextView txtAppVersionDesc,
      @NonNull TextView txtContact, @NonNull TextView txtContactDesc) {
    this.rootView = rootView;
    this.appInfoDivider = appInfoDivider;
    this.frameLayoutAppInfo = frameLayoutAppInfo;
    this.frameLayoutHardware = frameLayoutHardware;
    this.frameLayoutTutorials = frameLayoutTutorials;
    this.relativeLayoutAndroidVersion = relativeLayoutAndroidVersion;
    this.relativeLayoutApiEnvironment = relativeLayoutApiEnvironment;
    this.relativeLayoutAppVersion = relativeLayoutAppVersion;
    this.relativeLayoutContact = relativeLayoutContact;
    this.supportDiv3 = supportDiv3;
    this.txtAndroidVersion = txtAndroidVersion;
    this.txtAndroidVersionDesc = txtAndroidVersionDesc;
    this.txtApiEnvironment = txtApiEnvironment;
    this.txtApiEnvironmentDesc = txtApiEnvironmentDesc;
    this.txtAppVersion = txtAppVersion;
    this.txtAppVersionDesc = txtAppVersionDesc;
    this.txtContact = txtContact;
    this.txtContactDesc = txtContactDesc;
  }

  /**
   * Returns the ScrollView that bind received; the covariant return type spares callers a cast
   * from View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and inflate then returns the layout's own root rather than the parent; attaching is
    // done separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // id holds the resource id currently being looked up, so when a lookup fails and control
    // breaks out of the labelled block it still names the missing view.
    int id;
    // Lookups run in the order listed here and the first null leaves the block, so later views are
    // not searched; for example, if frameLayoutHardware is absent, id is left at
    // R.id.frameLayoutHardware and the message names that id.
    missingId: {
      id = R.id.appInfoDivider;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // below the ScrollView.
      View appInfoDivider = rootView.findViewById(id);
      if (appInfoDivider == null) {
        break missingId;
      }

      id = R.id.frameLayoutAppInfo;
      FrameLayout frameLayoutAppInfo = rootView.findViewById(id);
      if (frameLayoutAppInfo == null) {
        break missingId;
      }

      id = R.id.frameLayoutHardware;
      FrameLayout frameLayoutHardware = rootView.findViewById(id);
      if (frameLayoutHardware == null) {
        break missingId;
      }

      id = R.id.frameLayoutTutorials;
      FrameLayout frameLayoutTutorials = rootView.findViewById(id);
      if (frameLayoutTutorials == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAndroidVersion;
      RelativeLayout relativeLayoutAndroidVersion = rootView.findViewById(id);
      if (relativeLayoutAndroidVersion == null) {
        break missingId;
      }

      id = R.id.relativeLayoutApiEnvironment;
      RelativeLayout relativeLayoutApiEnvironment = rootView.findViewById(id);
      if (relativeLayoutApiEnvironment == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAppVersion;
      RelativeLayout relativeLayoutAppVersion = rootView.findViewById(id);
      if (relativeLayoutAppVersion == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContact;
      RelativeLayout relativeLayoutContact = rootView.findViewById(id);
      if (relativeLayoutContact == null) {
        break missingId;
      }

      id = R.id.supportDiv3;
      View supportDiv3 = rootView.findViewById(id);
      if (supportDiv3 == null) {
        break missingId;
      }

      id = R.id.txtAndroidVersion;
      TextView txtAndroidVersion = rootView.findViewById(id);
      if (txtAndroidVersion == null) {
        break missingId;
      }

      id = R.id.txtAndroidVersionDesc;
      TextView txtAndroidVersionDesc = rootView.findViewById(id);
      if (txtAndroidVersionDesc == null) {
        break missingId;
      }

      id = R.id.txtApiEnvironment;
      TextView txtApiEnvironment = rootView.findViewById(id);
      if (txtApiEnvironment == null) {
        break missingId;
      }

      id = R.id.txtApiEnvironmentDesc;
      TextView txtApiEnvironmentDesc = rootView.findViewById(id);
      if (txtApiEnvironmentDesc == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = rootView.findViewById(id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtAppVersionDesc;
      TextView txtAppVersionDesc = rootView.findViewById(id);
      if (txtAppVersionDesc == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = rootView.findViewById(id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtContactDesc;
      TextView txtContactDesc = rootView.findViewById(id);
      if (txtContactDesc == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast to ScrollView is the one
      // requirement not checked by id.
      return new FragmentSupportBinding((ScrollView) rootView, appInfoDivider, frameLayoutAppInfo,
          frameLayoutHardware, frameLayoutTutorials, relativeLayoutAndroidVersion,
          relativeLayoutApiEnvironment, relativeLayoutAppVersion, relativeLayoutContact, supportDiv3,
          txtAndroidVersion, txtAndroidVersionDesc, txtApiEnvironment, txtApiEnvironmentDesc,
          txtAppVersion, txtAppVersionDesc, txtContact, txtContactDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as
    // com.calsatro.purchase:id/txtContact when that view is missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
