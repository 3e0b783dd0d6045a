/*
 * Gives typed access to the views of the feedback layout. These are three rating bars, each with a
 * question label, a final free-text field with its label, a category label, a submit button, a
 * progress bar and a toolbar. Both inflate methods hand their tree to bind. bind looks up all
 * twelve views in a fixed order and throws at the first one that is absent. If every lookup
 * succeeds, it builds the binding through the private constructor, whose final public fields stay
 * pointing at those views.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsatro.purchase.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so the layout's root must be of
   * that type or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ProgressBar feedbackProgressBar;

  @NonNull
  public final Toolbar feedbackToolbar;

  @NonNull
  public final TextView finalQuestionLabel;

  @NonNull
  public final EditText finalQuestionTextarea;

  @NonNull
  public final TextView firstQuestionLabel;

  /**
   * Rating widget of the SimpleRatingBar type; the view under this id must be of that class, since
   * findViewById casts to it when assigning.
   */
  @NonNull
  public final SimpleRatingBar firstQuestionStars;

  @NonNull
  public final TextView secondQuestionLabel;

  @NonNull
  public final SimpleRatingBar secondQuestionStars;

  @NonNull
  public final Button submitFeedbackButton;

  @NonNull
  public final TextView thirdQuestionLabel;

  @NonNull
  public final SimpleRatingBar thirdQuestionStars;

  /**
   * Takes the root plus twelve views in the order bind finds them; being private, it is reached
   * only from bind, after every argument has passed its null check.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull ProgressBar feedbackProgressBar, @NonNull Toolbar feedbackToolbar,
      @NonNull TextView finalQuestionLabel, @NonNull EditText finalQuestionTextarea,
      @NonNull TextView firstQuestionLabel, @NonNull SimpleRatingBar firstQuestionStars,
      @NonNull TextView secondQuestionLabel, @NonNull SimpleRatingBar secondQuestionStars,
      @NonNull Button submitFeedbackButton, @NonNull TextView thirdQuestionLabel,
      @NonNull SimpleRatingBar thirdQuestionStars) {
    this.rootView = rootView;
    this.category = category;
    this.feedbackProgressBar = feedbackProgressBar;
    this.feedbackToolbar = feedbackToolbar;
    this.finalQuestionLabel = finalQuestionLabel;
    this.finalQuestionTextarea = finalQuestionTextarea;
    this.firstQuestionLabel = firstQuestionLabel;
    this.firstQuestionStars = firstQuestionStars;
    this.secondQuestionLabel = secondQuestionLabel;
    this.secondQuestionStars = secondQuestionStars;
    this.submitFeedbackButton = submitFeedbackButton;
    this.thirdQuestionLabel = thirdQuestionLabel;
    this.thirdQuestionStars = thirdQuestionStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root's layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens only through the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same checks as a direct bind call, so a layout missing any of the twelve
    // ids fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before each lookup so that a break leaves id naming the view that was not found;
      // moving the assignment after the lookup would report the previous id.
      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.feedback_progress_bar;
      ProgressBar feedbackProgressBar = rootView.findViewById(id);
      if (feedbackProgressBar == null) {
        break missingId;
      }

      id = R.id.feedback_toolbar;
      Toolbar feedbackToolbar = rootView.findViewById(id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.final_question_label;
      TextView finalQuestionLabel = rootView.findViewById(id);
      if (finalQuestionLabel == null) {
        break missingId;
      }

      id = R.id.final_question_textarea;
      // The free-text answer field is an EditText; a view of another class under this id throws
      // ClassCastException on assignment instead of breaking out.
      EditText finalQuestionTextarea = rootView.findViewById(id);
      if (finalQuestionTextarea == null) {
        break missingId;
      }

      id = R.id.first_question_label;
      TextView firstQuestionLabel = rootView.findViewById(id);
      if (firstQuestionLabel == null) {
        break missingId;
      }

      id = R.id.first_question_stars;
      // Each of the three rating bars is looked up right after its label, so a layout that drops a
      // whole question reports the label's id, not the stars'.
      SimpleRatingBar firstQuestionStars = rootView.findViewById(id);
      if (firstQuestionStars == null) {
        break missingId;
      }

      id = R.id.second_question_label;
      TextView secondQuestionLabel = rootView.findViewById(id);
      if (secondQuestionLabel == null) {
        break missingId;
      }

      id = R.id.second_question_stars;
      SimpleRatingBar secondQuestionStars = rootView.findViewById(id);
      if (secondQuestionStars == null) {
        break missingId;
      }

      id = R.id.submit_feedback_button;
      Button submitFeedbackButton = rootView.findViewById(id);
      if (submitFeedbackButton == null) {
        break missingId;
      }

      id = R.id.third_question_label;
      TextView thirdQuestionLabel = rootView.findViewById(id);
      if (thirdQuestionLabel == null) {
        break missingId;
      }

      id = R.id.third_question_stars;
      SimpleRatingBar thirdQuestionStars = rootView.findViewById(id);
      if (thirdQuestionStars == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups broke out; the locals live inside the
      // labelled block, which is why the constructor call sits here.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, category, feedbackProgressBar,
          feedbackToolbar, finalQuestionLabel, finalQuestionTextarea, firstQuestionLabel,
          firstQuestionStars, secondQuestionLabel, secondQuestionStars, submitFeedbackButton,
          thirdQuestionLabel, thirdQuestionStars);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no caller ever holds an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
