/*
 * Shows one category of a checklist's questions per screen, building a label and an answer field
 * for each question from the shared companion-object maps and filling each field with the most
 * recent of the local and server answers. Moving to another category restarts this activity with
 * the next or previous index, so local answers, per-category missed counts and the done flag
 * travel in intent extras rather than staying in memory. Every move first runs saveToLocalAnswers,
 * which stores changed answers and recounts empty required fields. On the last category, Complete
 * saves to the server through the presenter, then either offers task completion or redraws the
 * screen with required-field errors.
 */
package com.calsatro.purchase.ui.questions

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.IView
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.questions.data.AnswerInformation
import com.calsatro.purchase.ui.questions.data.NewQuestionFormat
import com.calsatro.purchase.ui.questions.presenter.QuestionsPresenter
import com.calsatro.purchase.util.addCentsDigits
import com.calsatro.purchase.util.buildCurrencyQuestion
import com.calsatro.purchase.util.buildDropdownQuestion
import com.calsatro.purchase.util.buildPhoneQuestion
import com.calsatro.purchase.util.buildRadioQuestion
import com.calsatro.purchase.util.deleteCache
import com.calsatro.purchase.util.determineMostRecentAnswer
import com.calsatro.purchase.util.formatCurrency
import com.calsatro.purchase.util.formatPhoneAnswer
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.getOrCreateCache
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.purchase.util.makeAnswerView
import com.calsatro.purchase.util.makeQuestionLabel
import com.calsatro.purchase.util.saveToCache
import com.calsatro.tsoauthservices.TSOAuthSingleton

import io.swagger.client.models.ChecklistQuestionAnswer
import io.swagger.client.models.TaskDetail

import java.util.Date

/**
 * Implements IView so the attached presenter can report errors and loading state back through
 * showError and showLoading.
 */
class QuestionsActivity : AppCompatActivity(), IView {
    lateinit var params: LinearLayout.LayoutParams
    lateinit var answerParams: LinearLayout.LayoutParams
    lateinit var task: TaskDetail
    var categoryIndex = 0
    var orderID = 0
    /**
     * Keyed by question id and filled by addQuestion; it also holds sub-questions, including those
     * inside hidden boxes, which saveToLocalAnswers filters by their box's visibility.
     */
    val answerMap = HashMap<Int, AnswerInformation>()
    /**
     * One missed-required count per category, indexed by categoryIndex; onCreate pads an empty
     * list with a zero for each category before any indexing happens.
     */
    lateinit var missedQuestions: ArrayList<Int>
    var donePressed = false
    lateinit var errorDrawable: Drawable
    private lateinit var questionsPresenter: QuestionsPresenter
    /**
     * Answers edited on any category screen so far, keyed by question id and passed along in every
     * category intent.
     */
    lateinit var localAnswers: HashMap<Int, ChecklistQuestionAnswer>
    /**
     * Set while a watcher rewrites a field's text, so that the rewrite does not re-run the
     * formatting; the radio listener also checks it.
     */
    var ignoreTextWatcher = false
    /**
     * The backspace flag and the cursor position in selection are captured in beforeTextChanged of
     * the phone watcher and consumed by formatPhoneAnswer in afterTextChanged.
     */
    var backSpacePressed = false
    var selection: Int = 0
    var taskCompleted = false

    companion object {
        @JvmField
        var questions: Map<String, ArrayList<NewQuestionFormat>> = mutableMapOf()
        @JvmField
        var categoryList = arrayListOf<String>()
        @JvmField
        var serverAnswers = arrayListOf(ChecklistQuestionAnswer())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        questionsPresenter = QuestionsPresenter()
        questionsPresenter.attachView(this)
        createParams()
        setSupportActionBar(findViewById(R.id.toolbar2))
        // The index defaults to 1, not 0, when the extra is absent.
        categoryIndex = intent.getIntExtra(CATEGORY_INDEX, 1)
        orderID = intent.getIntExtra(ORDER_ID, 0)
        // These casts are non-null, so a missing task, missed-list or done-pressed extra throws
        // here instead of yielding null.
        task = intent.getSerializableExtra(INTENT_TASK) as TaskDetail
        missedQuestions = intent.getSerializableExtra(INTENT_MISSED) as ArrayList<Int>
        donePressed = intent.getSerializableExtra(INTENT_DONE_PRESSED) as Boolean
        errorDrawable = resources.getDrawable(R.drawable.ic_baseline_error_24px, null)
        errorDrawable.setTint(resources.getColor(R.color.red, null))
        // setError draws its icon only with bounds already set, so the drawable is sized to its
        // intrinsic dimensions once and reused for every field.
        errorDrawable.setBounds(
            0,
            0,
            errorDrawable.intrinsicWidth,
            errorDrawable.intrinsicHeight
        )
        findViewById<TextView>(R.id.category).text = categoryList[categoryIndex]
        if (task.status === TaskDetail.Status.completed) taskCompleted = true
        // On the first screen an empty list becomes one zero per category; for example, three
        // categories give [0, 0, 0].
        if (missedQuestions.isEmpty()) {
            for (item in categoryList) {
                missedQuestions.add(0)
            }
        }
        if (intent.getSerializableExtra(INTENT_LOCAL) != null)
            localAnswers =
                intent.getSerializableExtra(INTENT_LOCAL) as HashMap<Int, ChecklistQuestionAnswer>
        else localAnswers = HashMap()
        // When local answers are passed in, the questions are drawn at once; when there are none,
        // only getOrCreateCache is called here.
        if (localAnswers.isEmpty())
            getOrCreateCache(this, orderID)
        else
            callPopulateQuestions()
        createNextOrCompleteButton()
        createSaveButton()
        // The first category hides the back button, but the system back key still reaches
        // loadPreviousScreen through onBackPressed.
        if (categoryIndex == 0) {
            val backbutton = findViewById<Button>(R.id.backButton)
            backbutton.visibility = View.GONE
        } else {
            findViewById<Button>(R.id.backButton).setOnClickListener {
                loadPreviousScreen()
            }
        }
    }

    /**
     * Must run before any question is drawn; answerParams copies params and then only shrinks the
     * top margin, so answers sit closer to their labels.
     */
    fun createParams() {
        params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_tight)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_normal)
        answerParams = LinearLayout.LayoutParams(params)
        answerParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_tight)
    }

    fun callPopulateQuestions() {
        // A category with no question list leaves the screen empty rather than failing.
        if (questions[categoryList[categoryIndex]] != null) {
            populateQuestions(
                questions[categoryList[categoryIndex]]!!,
                findViewById(R.id.question_box)
            )
        }
    }

    fun populateQuestions(
        questionsList: ArrayList<NewQuestionFormat>,
        questionDestination: LinearLayout
    ) {
        for (item in questionsList) {
            // Only items with id, response type and required all null are skipped; an item missing
            // just some of them still reaches the non-null assertions in addQuestion and throws.
            if (item.id == null && item.responseType == null && item.required == null) continue
            addQuestion(item, questionDestination)
        }
    }

    fun addQuestion(question: NewQuestionFormat, questionDestination: LinearLayout) {
        questionDestination.addView(
            makeQuestionLabel(
                this,
                params,
                question.required!!,
                question.text!!
            )
        )
        val answerArea = makeAnswerView(this, answerParams)
        if (task.status === TaskDetail.Status.completed) answerArea.isEnabled = false
        else if (question.required!!) setFocusListener(answerArea)
        questionDestination.addView(answerArea)
        // Registered before the display call below, because displayRadioAnswer reads this entry's
        // required flag from answerMap.
        answerMap[question.id!!] = AnswerInformation(
            answerArea,
            question.responseType!!,
            question.required!!
        )
        // Response types: yes/no radio, dropdown, currency, phone, otherwise free text
        when (question.responseType!!) {
            YES_NO_QUESTION -> displayRadioAnswer(answerArea, question.id!!, questionDestination)
            DROP_DOWN_QUESTION -> displayDropDownAnswer(answerArea, question, questionDestination)
            CURRENCY_QUESTION -> displayCurrencyAnswer(answerArea, question.id!!)
            PHONE_QUESTION -> displayPhoneAnswer(answerArea, question.id!!)
            else -> answerArea.setText(mergeAnswer(question.id!!))
        }
        // The required error is shown on draw only after Complete has been pressed once, since
        // donePressed starts from the intent and is set in the Complete callback.
        if (answerArea.text.isEmpty()) {
            if (donePressed && question.required!!)
                answerArea.setError(REQUIRED_ERROR, errorDrawable)
        }
        // Sub-question boxes are added after the answer field and any radio or dropdown view, so
        // they appear below the parent question.
        if (!question.subQuestions.isEmpty())
            addSubQuestions(question, questionDestination, answerArea)
    }

    /**
     * Each entry's key is an answer value, and its box is shown only while the parent's text
     * equals that key exactly; for example, a key "true" under a yes/no question appears when Yes
     * writes "true" into the field.
     */
    fun addSubQuestions(
        question: NewQuestionFormat,
        questionDestination: LinearLayout,
        answerText: EditText
    ) {
        for (item in question.subQuestions.entries) {
            val subQuestionBox = LinearLayout(this)
            subQuestionBox.layoutParams = params
            subQuestionBox.orientation = LinearLayout.VERTICAL
            populateQuestions(item.value, subQuestionBox)
            questionDestination.addView(subQuestionBox)
            // Sets the first visibility from the restored answer, because the watcher fires only
            // on later edits.
            toggleViewVisible(answerText.text.toString() == item.key, subQuestionBox)
            answerText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    toggleViewVisible(
                        answerText.text.toString() == item.key,
                        subQuestionBox
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    fun toggleViewVisible(show: Boolean, subQuestionBox: LinearLayout) {
        subQuestionBox.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The hidden EditText stays the stored value: the radio group writes "true" or "false" into
     * it, so saving and sub-question watchers see radio choices as text.
     */
    fun displayRadioAnswer(
        answerArea: EditText,
        questionId: Int,
        questionDestination: LinearLayout
    ) {
        val missingAnswer = (answerMap[questionId]!!.required && donePressed)
        val radioLayout = buildRadioQuestion(
            answerArea,
            mergeAnswer(questionId),
            applicationContext,
            missingAnswer,
            taskCompleted
        )
        radioLayout.findViewById<RadioGroup>(R.id.radioChoices).setOnCheckedChangeListener { _, checkedId ->
            if (!ignoreTextWatcher) {
                // Clearing focus makes the previously focused required field run its focus
                // listener and show an error if empty.
                currentFocus?.clearFocus()
                radioLayout.findViewById<ImageView>(R.id.radioError).visibility =
                    View.GONE

                if (checkedId == radioLayout.findViewById<RadioGroup>(R.id.radioChoices)
                        .findViewById<View>(R.id.yes_radio).id
                ) {
                    answerArea.setText("true")
                } else if (checkedId == radioLayout.findViewById<RadioGroup>(R.id.radioChoices)
                        .findViewById<View>(R.id.no_radio).id
                ) {
                    answerArea.setText("false")
                }
            }
        }
        questionDestination.addView(radioLayout)
    }


    /**
     * Collects every server answer for this id and lets determineMostRecentAnswer choose between
     * those and the local one; it rescans serverAnswers on each call.
     */
    fun mergeAnswer(questionId: Int): String {
        val localAnswer: ChecklistQuestionAnswer? = localAnswers[questionId]
        val matchingServerAnswers = arrayListOf<ChecklistQuestionAnswer>()
        for (answer in serverAnswers) {
            if (answer.checklistQuestionId == questionId) {
                matchingServerAnswers.add(answer)
            }
        }
        return determineMostRecentAnswer(localAnswer, matchingServerAnswers)
    }

    override fun showError(prefix: String, message: String) {
        // Only this exact message sends the user to login; every other error is shown in a dialog.
        if (message == "Login expired.") kickToLogin(this)
        else {
            getErrorAlert(AlertDialog.Builder(this, R.style.AlertStyle), prefix, message).show()
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touches while a request runs, and onBackPressed checks the
     * same progress bar so back is ignored too.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            findViewById<ProgressBar>(R.id.questionProgressBar).visibility = View.VISIBLE
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            findViewById<ProgressBar>(R.id.questionProgressBar).visibility = View.GONE
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onBackPressed() {
        if (findViewById<ProgressBar>(R.id.questionProgressBar).visibility == View.GONE)
            loadPreviousScreen()
    }

    /**
     * Both branches save first, so answers on the current screen survive; the first category
     * returns to the drawer with the task stack cleared, the others restart this activity one
     * index lower without animation and finish this instance.
     */
    fun loadPreviousScreen() {
        if (categoryIndex == 0) {
            saveToLocalAnswers()
            val intent = Intent(this, NavigationDrawerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
        } else {
            saveToLocalAnswers()
            startActivity(
                questionsIntent(
                    orderID,
                    categoryIndex - 1,
                    localAnswers,
                    task,
                    missedQuestions,
                    donePressed
                )
            )
            overridePendingTransition(0, 0)
            finish()
        }
    }

    /**
     * For a completed task the save button only returns to the drawer without saving anything;
     * otherwise it saves locally and asks for confirmation before sending to the server.
     */
    fun createSaveButton() {
        if (task.status === TaskDetail.Status.completed) {
            findViewById<Button>(R.id.saveButton).setOnClickListener {
                val intent = Intent(this, NavigationDrawerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
            }
        } else {
            findViewById<Button>(R.id.saveButton).setOnClickListener {
                saveToLocalAnswers()
                // The auth header is read when the button is pressed, before the dialog appears,
                // and reused in the confirm callback.
                val authHeader: String = resources.getString(R.string.bearer_prefix) +
                        TSOAuthSingleton.sharedInstance(this).authorizationHeader()
                val builder = AlertDialog.Builder(this, R.style.AlertStyle)
                builder.setTitle(resources.getString(R.string.incomplete_form_title))
                    .setMessage(resources.getString(R.string.incomplete_form_text))
                builder.setPositiveButton("OK") { _, _ ->
                    questionsPresenter.saveToServer(localAnswers, orderID, authHeader) {
                        // The cache is deleted only on a successful server save; on failure the
                        // user stays on this screen with answers still cached.
                        if (it) {
                            //delete cache
                            deleteCache(this)
                            val intent =
                                Intent(this, NavigationDrawerActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }
                            startActivity(intent)
                        }
                    }
                }
                builder.setNegativeButton("Cancel", null)
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    fun createNextOrCompleteButton() {
        // Every category but the last gets Next; the last gets Complete, or no button at all when
        // the task is already completed.
        if (categoryIndex < categoryList.size - 1) {
            findViewById<Button>(R.id.nextButton).setOnClickListener { view: View ->
                saveToLocalAnswers()
                startActivity(
                    questionsIntent(
                        orderID,
                        categoryIndex + 1, localAnswers, task, missedQuestions, donePressed
                    )
                )
                overridePendingTransition(0, 0)
                finish()
            }
        } else {
            if (task.status === TaskDetail.Status.completed) {
                findViewById<Button>(R.id.nextButton).visibility = View.GONE
            } else {
                findViewById<Button>(R.id.nextButton).text = resources.getString(R.string.complete_title)
                findViewById<Button>(R.id.nextButton).setOnClickListener { view: View ->
                    saveToLocalAnswers()
                    val authHeader: String = resources.getString(R.string.bearer_prefix) +
                            TSOAuthSingleton.sharedInstance(this).authorizationHeader()
                    questionsPresenter.saveToServer(localAnswers, orderID, authHeader) {
                        // Set on every callback, successful or not, so later redraws mark empty
                        // required fields.
                        donePressed = true
                        // Counts from other categories are the values last stored when those
                        // screens were saved; a category never visited keeps 0. For example,
                        // counts [0, 2, 1] sum to 3, so the missing-question alert appears
                        // instead.
                        if (countMissingAnswers() == 0 && it)
                            showCompleteTaskAlert()
                        else if (it) {
                            // Redrawing with donePressed now true puts error icons on the empty
                            // required fields of this category.
                            regenerateQuestions()
                            showMissingQuestionAlert()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets only the current category's count and recounts it, leaving the other categories'
     * stored counts as they were.
     */
    fun saveToLocalAnswers() {
        missedQuestions[categoryIndex] = 0
        for (item in answerMap) {
            val answer = (item.value.cleanAnswer())
            // The parent is the box the field was added to, so a sub-question in a hidden box does
            // not count as missed even when it is empty and required.
            val layout = item.value.answerArea.parent as LinearLayout
            if (answer == "" && layout.visibility == View.VISIBLE && (item.value.required))
                missedQuestions[categoryIndex]++

            if (mergeAnswer(item.key) != answer) {
                if (answer == "" && mergeAnswer(item.key) == "") continue
                else saveAnswer(answer, item.key)
            }
        }
    }

    /**
     * Stamps the answer with the current time, replaces any earlier local answer for that id and
     * writes it to the cache for this order.
     */
    fun saveAnswer(answer: String, answerId: Int) {
        val answerObject = ChecklistQuestionAnswer(
            value = answer, dateCreated = Date(), checklistQuestionId = answerId,
            orderDetailId = orderID
        )
        localAnswers[answerId] = answerObject
        saveToCache(this, answerId, answer, orderID)
    }

    fun countMissingAnswers(): Int {
        return missedQuestions.sum()
    }

    /**
     * The required error appears only when an empty field loses focus, not while the user is
     * typing.
     */
    fun setFocusListener(answerText: EditText) {
        answerText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (answerText.text.isEmpty()) answerText.setError(
                    REQUIRED_ERROR,
                    errorDrawable
                )
            }
        }
    }

    fun displayDropDownAnswer(
        answerArea: EditText,
        question: NewQuestionFormat,
        questionDestination: LinearLayout
    ) {
        questionDestination.addView(
            buildDropdownQuestion(
                answerArea, mergeAnswer(question.id!!), question.responseTypeData, this,
                taskCompleted
            )
        )
    }

    /**
     * The watcher is attached before the restored answer is set, so the restored value is
     * formatted as well; an empty answer leaves the field untouched.
     */
    fun displayPhoneAnswer(answerArea: EditText, questionId: Int) {
        buildPhoneQuestion(answerArea)
        answerArea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // formatPhoneAnswer changes the text itself, so the guard flag stops that change
                // from running the formatter again; the backspace flag is cleared once it has been
                // used.
                if (answerArea.text.toString() != "" && !ignoreTextWatcher) {
                    ignoreTextWatcher = true
                    formatPhoneAnswer(answerArea, backSpacePressed, selection)
                    ignoreTextWatcher = false
                    backSpacePressed = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Deleting replaces more characters (count) than it inserts (after). The cursor
                // position is kept for formatPhoneAnswer.
                if (count > after && !ignoreTextWatcher) {
                    backSpacePressed = true
                    selection = answerArea.selectionStart
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        val answer = mergeAnswer(questionId)
        if (answer != "") answerArea.setText(answer)
    }

    /**
     * Every edit rewrites the whole text through formatCurrency and moves the cursor to the end,
     * under the same guard flag.
     */
    fun displayCurrencyAnswer(answerArea: EditText, questionId: Int) {
        buildCurrencyQuestion(answerArea)
        answerArea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!ignoreTextWatcher) {
                    ignoreTextWatcher = true
                    answerArea.setText(formatCurrency(answerArea.text.toString()))
                    answerArea.setSelection(answerArea.length())
                    ignoreTextWatcher = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val answer = mergeAnswer(questionId)
        // The stored value goes through addCentsDigits, and the setText then also passes through
        // the watcher and formatCurrency.
        if (answer != "") answerArea.setText(addCentsDigits(answer))
    }

    /**
     * Shown only after a successful save with no missing required answers; Yes leads to
     * finishTask.
     */
    fun showCompleteTaskAlert() {
        var builder = AlertDialog.Builder(this, R.style.AlertStyle)
        builder.setTitle("Complete Task").setMessage("Your answers have been saved. Are you " +
                "ready to submit them?")
        builder.setPositiveButton("Yes") { _, _ ->
            finishTask()
        }
        builder.setNegativeButton("No", null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Does nothing when the task has no id; on a successful completion it returns to the drawer
     * with the task stack cleared.
     */
    fun finishTask() {
        task.id?.let {
            val authHeader: String = resources.getString(R.string.bearer_prefix) +
                    TSOAuthSingleton.sharedInstance(this).authorizationHeader()
            questionsPresenter.completeTask(authHeader, it) {
                if (it) {
                    val intent = Intent(this, NavigationDrawerActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    fun showMissingQuestionAlert() {
        val builder = AlertDialog.Builder(this, R.style.AlertStyle)
        builder.setTitle("Wait!")
            .setMessage("You're not done yet. You have ${countMissingAnswers()} more required field(s)!")
        builder.setNegativeButton("Okay", null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Removing all views drops the old fields and their watchers; addQuestion then replaces every
     * answerMap entry by id, and values come back through mergeAnswer from the local answers just
     * saved.
     */
    fun regenerateQuestions() {
        findViewById<LinearLayout>(R.id.question_box).removeAllViews()
        callPopulateQuestions()
    }
}
