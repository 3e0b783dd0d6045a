/*
 * Gives typed access to the views of the item_custom_radio layout: a ConstraintLayout root holding
 * a RadioGroup with two RadioButtons and an error ImageView. inflate builds the view tree and
 * hands it to bind, which looks up each child by id and builds the holder, so both inflate paths
 * pass the same checks. The class holds no data and updates nothing after it is created.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

public final class ItemCustomRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final RadioGroup radioChoices;

  @NonNull
  public final ImageView radioError;

  @NonNull
  public final RadioButton yesRadio;

  private ItemCustomRadioBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton noRadio,
      @NonNull RadioGroup radioChoices, @NonNull ImageView radioError,
      @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.noRadio = noRadio;
    this.radioChoices = radioChoices;
    this.radioError = radioError;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the root is returned rather than the parent, while the
    // parent's layout params are still applied. Attaching is done afterwards with addView, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_custom_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRadioBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the first view that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below. Reaching the
    // return means all four views exist.
    missingId: {
      id = R.id.no_radio;
      RadioButton noRadio = rootView.findViewById(id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.radio_choices;
      RadioGroup radioChoices = rootView.findViewById(id);
      if (radioChoices == null) {
        break missingId;
      }

      id = R.id.radio_error;
      ImageView radioError = rootView.findViewById(id);
      if (radioError == null) {
        break missingId;
      }

      id = R.id.yes_radio;
      RadioButton yesRadio = rootView.findViewById(id);
      if (yesRadio == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemCustomRadioBinding((ConstraintLayout) rootView, noRadio, radioChoices,
          radioError, yesRadio);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
