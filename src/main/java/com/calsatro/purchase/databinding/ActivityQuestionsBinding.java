/*
 * Binds the activity_questions layout, exposing its nine views (three buttons, a nested bottom
 * bar, a question container, a progress bar, a scroll view, a toolbar and a category label) as
 * final fields. Both inflate overloads create the tree and delegate to bind, which is the one
 * place that checks the views exist. bind looks each id up below the given root in a fixed order
 * and builds the binding only when all nine are found; the first missing one ends the lookup with
 * a NullPointerException carrying its resource name.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;

/**
 * A binding is immutable and tied to one inflated tree; it holds no state beyond the view
 * references.
 */
public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView category;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout questionBox;

  @NonNull
  public final ProgressBar questionProgressBar;

  @NonNull
  public final ScrollView questionScroll;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found.
   */
  private ActivityQuestionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView category, @NonNull Button nextButton,
      @NonNull LinearLayout questionBox, @NonNull ProgressBar questionProgressBar,
      @NonNull ScrollView questionScroll, @NonNull Button saveButton, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.category = category;
    this.nextButton = nextButton;
    this.questionBox = questionBox;
    this.questionProgressBar = questionProgressBar;
    this.questionScroll = questionScroll;
    this.saveButton = saveButton;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, not a view found by id.
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when parent is non-null its
    // layout params still size that root.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Nine lookups in sequence; for example, if save_button and toolbar2 are both missing, the
    // break at save_button stops the block and toolbar2 is never searched.
    missingId: {
      id = R.id.back_button;
      Button backButton = (Button) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // bottomBar is a ConstraintLayout found by id under the root, a different view from rootView
      // even though both share that type.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = (ConstraintLayout) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.question_box;
      LinearLayout questionBox = (LinearLayout) rootView.findViewById(id);
      if (questionBox == null) {
        break missingId;
      }

      id = R.id.question_progress_bar;
      ProgressBar questionProgressBar = (ProgressBar) rootView.findViewById(id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.question_scroll;
      ScrollView questionScroll = (ScrollView) rootView.findViewById(id);
      if (questionScroll == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = (Toolbar) rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must itself be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ActivityQuestionsBinding((ConstraintLayout) rootView, backButton, bottomBar,
          category, nextButton, questionBox, questionProgressBar, questionScroll, saveButton,
          toolbar2);
    }
    // id still holds the value from the failed lookup, so this names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
