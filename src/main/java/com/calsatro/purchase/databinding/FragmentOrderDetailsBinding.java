/*
 * Binds the fragment_order_details layout, a CoordinatorLayout root holding an AHBottomNavigation
 * bar and an AHBottomNavigationViewPager, both exposed as fields. Inflate creates the tree and
 * calls bind. Bind checks the two views in order and throws naming the first one absent; otherwise
 * it wraps them with the root.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  private FragmentOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation,
      @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, because an attaching inflate would return the parent
    // instead of the root that bind expects. attachToParent may be true only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // With two lookups, the error names bottomNavigation whenever the bar is missing, whatever the
    // state of viewPager. It names viewPager only when the bar was found.
    missingId: {
      id = R.id.bottomNavigation;
      AHBottomNavigation bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AHBottomNavigationViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. This cast is reached only after both children were
      // found.
      return new FragmentOrderDetailsBinding((CoordinatorLayout) rootView, bottomNavigation,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
