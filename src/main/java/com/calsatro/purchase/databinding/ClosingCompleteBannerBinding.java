/*
 * Binds the closing_complete_banner layout, whose root is the custom ClosingCompleteBanner view,
 * to three TextView fields and that root. inflate builds the tree and passes it to bind; bind can
 * also be given a root that is already inflated. bind finds the three text views by id in turn,
 * returning a binding only if all exist and otherwise throwing a NullPointerException naming the
 * first missing id.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;
import com.calsatro.purchase.ui.views.ClosingCompleteBanner;

public final class ClosingCompleteBannerBinding implements ViewBinding {
  @NonNull
  private final ClosingCompleteBanner rootView;

  @NonNull
  public final TextView closedHeader;

  @NonNull
  public final TextView closingMessage;

  @NonNull
  public final TextView escrowInfoMessage;

  private ClosingCompleteBannerBinding(@NonNull ClosingCompleteBanner rootView,
      @NonNull TextView closedHeader, @NonNull TextView closingMessage,
      @NonNull TextView escrowInfoMessage) {
    this.rootView = rootView;
    this.closedHeader = closedHeader;
    this.closingMessage = closingMessage;
    this.escrowInfoMessage = escrowInfoMessage;
  }

  @Override
  @NonNull
  public ClosingCompleteBanner getRoot() {
    // Typed as ClosingCompleteBanner rather than a plain layout, so callers can use that view's
    // own methods on the root.
    return rootView;
  }

  @NonNull
  public static ClosingCompleteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosingCompleteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the banner itself, which bind casts to
    // ClosingCompleteBanner.
    View root = inflater.inflate(R.layout.closing_complete_banner, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosingCompleteBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checked in order header, message, escrow info; if closed_header is absent, the other two are
    // never searched.
    missingId: {
      id = R.id.closed_header;
      TextView closedHeader = (TextView) rootView.findViewById(id);
      if (closedHeader == null) {
        break missingId;
      }

      id = R.id.closing_message;
      TextView closingMessage = (TextView) rootView.findViewById(id);
      if (closingMessage == null) {
        break missingId;
      }

      id = R.id.escrow_info_message;
      TextView escrowInfoMessage = (TextView) rootView.findViewById(id);
      if (escrowInfoMessage == null) {
        break missingId;
      }

      // The layout's root element must be a ClosingCompleteBanner, or this cast throws
      // ClassCastException.
      return new ClosingCompleteBannerBinding((ClosingCompleteBanner) rootView, closedHeader,
          closingMessage, escrowInfoMessage);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
