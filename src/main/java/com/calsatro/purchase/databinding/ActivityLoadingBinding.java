/*
 * Gives typed access to the views of the loading layout. These are a progress bar and loading
 * text, an error prefix and error text, retry and log-out buttons, a floating action button, a
 * title and a toolbar. Both inflate methods finish in bind. bind finds all nine views by id under
 * the given root, throws at the first absent one, and otherwise builds the instance through the
 * private constructor. The fields are final, so each binding refers to one tree for its whole
 * life.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLoadingBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorPrefix;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Button logOutButton;

  /**
   * A FloatingActionButton from the Material Components library; the view under place_new_order
   * must be of that class for the cast in bind to pass.
   */
  @NonNull
  public final FloatingActionButton placeNewOrder;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Private and called only from bind, once all nine views are known to be non-null.
   */
  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorPrefix, @NonNull TextView errorText,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView loadingText,
      @NonNull Button logOutButton, @NonNull FloatingActionButton placeNewOrder,
      @NonNull Button retryButton, @NonNull TextView title, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.errorPrefix = errorPrefix;
    this.errorText = errorText;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.logOutButton = logOutButton;
    this.placeNewOrder = placeNewOrder;
    this.retryButton = retryButton;
    this.title = title;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, and attachToParent true with a null parent
    // would call addView on null.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before each lookup so that a break leaves id naming the missing view.
      id = R.id.error_prefix;
      TextView errorPrefix = rootView.findViewById(id);
      if (errorPrefix == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      // The id here is spelled logOutButton rather than in the underscore style of the others; the
      // lookup uses it exactly as it stands.
      Button logOutButton = rootView.findViewById(id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.place_new_order;
      FloatingActionButton placeNewOrder = rootView.findViewById(id);
      if (placeNewOrder == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id is also used by the document-upload layout; each binding searches only its
      // own root, so they do not interfere.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the locals are scoped to the labelled block.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, errorPrefix, errorText,
          loadingProgressBar, loadingText, logOutButton, placeNewOrder, retryButton, title,
          toolbar2);
    }
    // Turns the failed id into its full resource name; with error_text and toolbar2 both absent,
    // error_text is reported since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
