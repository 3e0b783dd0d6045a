/*
 * Shows a three-question star-rating form with optional text. On submit it packs the labels,
 * ratings and text into FeedbackData and passes them with a bearer token to FeedbackPresenter. The
 * presenter is attached in onCreate, before the submit button gets its listener, and answers
 * through the FeedbackView callbacks: showLoading blocks touches while a request runs, showError
 * alerts or sends the user to login, and displayFeedbackToast closes the screen on success. Rating
 * listeners lift any bar changed to zero back to one star.
 */
package com.calsatro.purchase.ui.feedback

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.feedback.feedbackdata.FeedbackData
import com.calsatro.purchase.ui.feedback.presenter.FeedbackPresenter
import com.calsatro.purchase.ui.feedback.view.FeedbackView
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.iarcuschin.simpleratingbar.SimpleRatingBar

class FeedbackActivity : AppCompatActivity(), FeedbackView {

    /**
     * Created with the activity, but it reaches this view only after attachView runs in onCreate.
     */
    val presenter: FeedbackPresenter = FeedbackPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        presenter.attachView(this)

        fixMinimumStars()

        findViewById<Button>(R.id.submit_feedback_button).setOnClickListener {
            submitFeedback()
        }
    }

    fun submitFeedback() {
        val firstQuestionLabelText: String = findViewById<TextView>(R.id.first_question_label).text.toString()
        val secondQuestionLabelText: String = findViewById<TextView>(R.id.second_question_label).text.toString()
        val thirdQuestionLabelText: String = findViewById<TextView>(R.id.third_question_label).text.toString()

        // toInt truncates a fractional rating, so 2.5 stars is sent as 2.
        val firstQuestionStarRating: Int = findViewById<SimpleRatingBar>(R.id.first_question_stars).rating.toInt()
        val secondQuestionStarRating: Int = findViewById<SimpleRatingBar>(R.id.second_question_stars).rating.toInt()
        val thirdQuestionStarRating: Int = findViewById<SimpleRatingBar>(R.id.third_question_stars).rating.toInt()

        val optionalFeedbackText: String = findViewById<EditText>(R.id.final_question_textarea).text.toString()

        // The listeners turn any change to zero into one star, so a zero here means the first bar
        // was never set. In that case the dialog stops the submission and nothing reaches the
        // presenter.
        if (firstQuestionStarRating == 0) {
            val builder = AlertDialog.Builder(this, R.style.AlertStyle)
            builder.setTitle("Uh oh!")
            builder.setMessage("Please Answer all required questions before submitting your response.")
            builder.setNegativeButton("OK", null)
            builder.create().show()
        } else {
            val feedbackData = FeedbackData(firstQuestionLabelText, secondQuestionLabelText,
                    thirdQuestionLabelText, firstQuestionStarRating, secondQuestionStarRating,
                    thirdQuestionStarRating, optionalFeedbackText)

            // The token is the bearer_prefix resource followed directly by the header value from
            // the shared auth instance, with no separator added between them.
            val authToken = resources.getString(R.string.bearer_prefix) +
                    TSOAuthSingleton.sharedInstance(this).authorizationHeader()

            presenter.submitFeedback(authToken, feedbackData)
        }
    }

    override fun displayFeedbackToast() {
        val toast = Toast.makeText(this, FEEDBACK_SUBMITTED, Toast.LENGTH_LONG)
        toast.show()
        // finish closes the form right after the toast is queued, and the toast is still shown
        // after the activity is gone.
        finish()
    }

    /**
     * Prevents 0 star ratings so minimum is 1 star.
     */
    fun fixMinimumStars() {
        findViewById<SimpleRatingBar>(R.id.first_question_stars)
                .setOnRatingBarChangeListener(object :
                        SimpleRatingBar.OnRatingBarChangeListener {
                    override fun onRatingChanged(ratingBar: SimpleRatingBar, rating: Float, isFromUser: Boolean) {
                        setMinimumStar(findViewById(R.id.first_question_stars))
                    }
                })

        findViewById<SimpleRatingBar>(R.id.second_question_stars)
                .setOnRatingBarChangeListener(object :
                        SimpleRatingBar.OnRatingBarChangeListener {
                    override fun onRatingChanged(ratingBar: SimpleRatingBar, rating: Float, isFromUser: Boolean) {
                        setMinimumStar(findViewById(R.id.second_question_stars))
                    }
                })

        findViewById<SimpleRatingBar>(R.id.third_question_stars)
                .setOnRatingBarChangeListener(object :
                        SimpleRatingBar.OnRatingBarChangeListener {
                    override fun onRatingChanged(ratingBar: SimpleRatingBar, rating: Float, isFromUser: Boolean) {
                        setMinimumStar(findViewById(R.id.third_question_stars))
                    }
                })
    }

    /**
     * Set minimum star rating
     */
    fun setMinimumStar(simpleRatingBar: SimpleRatingBar) {
        // A rating below 1, such as 0.5, truncates to 0 and is raised to a full star.
        val simpleRating = simpleRatingBar.rating.toInt()
        if (simpleRating == 0) {
            // If setting 1 triggers the change listener again, the rating is no longer 0, so
            // nothing more happens.
            simpleRatingBar.setRating(1F)
        }
    }

    override fun showError(prefix: String, message: String) {
        // Only this exact message string sends the user to the login screen. Any other text,
        // including one that differs only in case or punctuation, shows an alert.
        if (message == "Login expired.") {
            kickToLogin(this)
        } else {
            getErrorAlert(AlertDialog.Builder(this, R.style.AlertStyle), prefix, message).show()
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            findViewById<ProgressBar>(R.id.feedback_progress_bar).visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so the form can't be
            // edited or resubmitted until showLoading(false) clears it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            findViewById<ProgressBar>(R.id.feedback_progress_bar).visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
