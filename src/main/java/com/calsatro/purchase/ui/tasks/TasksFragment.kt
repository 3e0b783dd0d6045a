/*
 * Shows the pending and completed tasks of one order, plus a closing-status banner, and turns a
 * tapped task into a dialog that leads to a document upload, a question screen or a contact
 * action. The fragment attaches itself to a TasksPresenter as its ITasksView. Each request builds
 * a bearer token and hands it to the presenter, and results come back through the overridden view
 * methods. The order must arrive in the arguments, and onViewCreated reads it before anything else
 * touches mOrder. Both task lists stay in fields, so the segment buttons switch between them
 * without a new request.
 */
package com.calsatro.purchase.ui.tasks

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.calsatro.purchase.R
import com.calsatro.purchase.databinding.FragmentTasksBinding
import com.calsatro.purchase.ui.adapters.TaskAdapter
import com.calsatro.purchase.ui.documents.documentUploadIntent
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.ui.questions.QuestionsActivity
import com.calsatro.purchase.ui.questions.questionsIntent
import com.calsatro.purchase.ui.tasks.data.Task
import com.calsatro.purchase.ui.tasks.data.TasksData
import com.calsatro.purchase.ui.tasks.presenter.TASK_ERROR
import com.calsatro.purchase.ui.tasks.presenter.TasksPresenter
import com.calsatro.purchase.ui.tasks.view.ITasksView
import com.calsatro.purchase.ui.views.ClosingScheduledBanner
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.convertToNewFormat
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.getEscrowString
import com.calsatro.purchase.util.initAddressOnClick
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.torlerex.libraries.tsfirebaselib.TSFirebase
import io.swagger.client.models.ChecklistQuestion
import io.swagger.client.models.ChecklistQuestionAnswer
import io.swagger.client.models.ClosingScheduleInfo
import io.swagger.client.models.OrderInfo
import io.swagger.client.models.TaskDetail
import io.swagger.client.models.TaskInfo

class TasksFragment : Fragment(), ITasksView {
    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: FragmentTasksBinding? = null
    private val binding get() = _binding!!
    /**
     * Created and attached in onViewCreated. Every fetch method goes through it, so none of them
     * may run before that.
     */
    private lateinit var taskPresenter: TasksPresenter
    /**
     * Index 0 is the pending button and index 1 the completed button; the show methods rely on
     * this order.
     */
    private lateinit var mButtonList: List<Button>
    private var mCompletedTasks: List<Task> = ArrayList()
    private var mPendingTasks: List<Task> = ArrayList()
    /**
     * Holds the number while the CALL_PHONE permission prompt is open, so
     * onRequestPermissionsResult can place the call afterwards.
     */
    var requestedPhoneNumber: String = ""
    /**
     * True after a task-load error, so the empty view keeps the error text instead of the normal
     * empty message. A successful load clears it.
     */
    var tasksError = false
    /**
     * Only decides which analytics event addTasksToList logs: the initial-load event once, then
     * the refresh event.
     */
    var isFirstTimeLoadTasks = true
    private lateinit var mOrder: Order

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTasksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskPresenter = TasksPresenter()
        taskPresenter.attachView(this)
        // Must run before refreshTasks, because loading results calls showPendingTasks, which
        // indexes mButtonList.
        initSegmentButtons()

        // Without arguments the fragment fails at once, since every later step reads mOrder.
        if (arguments != null) {
            mOrder = requireArguments().getSerializable(ARG_ORDER) as Order
        } else {
            throw UnsupportedOperationException("Must pass an order in the arguments.")
        }

        // Runs after mOrder is set; it needs the order and may already start the closing-schedule
        // request.
        updateAppearance()

        // Single-column grid for the task list
        binding.tasksList.layoutManager = GridLayoutManager(activity, 1)
        // Starts the first task load; the result arrives in addTasksToList or showError.
        refreshTasks()
        setRefreshListener()
        initAddressOnClick(
            requireView().findViewById(R.id.property_address),
            requireContext(),
            mOrder.propertyAddress,
            requireContext().packageManager
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Results that arrive later find no view.
        taskPresenter.detachView()
        // The view binding is dropped here so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    /**
     * Assumes the host activity is a NavigationDrawerActivity. For an anticipated order the date
     * line reads the anticipated label, a colon, then headerDate; otherwise it uses the scheduled
     * label.
     */
    fun updateAppearance() {
        (activity as NavigationDrawerActivity).updateTitle("Tasks")
        // Updates text views with the order details
        binding.propertyAddress.text = mOrder.addressLine1
        val closingDateStringRes: Int = if (mOrder.isAnticipated) {
            R.string.closing_date_anticipated
        } else {
            R.string.closing_date_scheduled
        }
        val closingDateLabel = resources.getString(closingDateStringRes)
        binding.closingDate.text = "$closingDateLabel: ${mOrder.headerDate}"
        // A scheduled closing shows a tappable banner that opens the detail dialog. The four
        // completed statuses show the closed banner and fetch the closing schedule to fill it. Any
        // other status hides both banners.
        when (mOrder.bannerStatus) {
            OrderInfo.BannerStatus.closingScheduled -> {
                binding.scheduledStatusBanner.setOnClickListener { showStatusBannerDetails() }
                binding.closedStatusBanner.root.visibility = View.GONE
                binding.scheduledStatusBanner.visibility = View.VISIBLE
            }
            OrderInfo.BannerStatus.closingCompletedAndDisbursedWire,
            OrderInfo.BannerStatus.closingCompletedButNotDisbursed,
            OrderInfo.BannerStatus.closingCompletedAndDisbursed,
            OrderInfo.BannerStatus.closingCompletedWithZeroAmountToSeller -> {
                binding.scheduledStatusBanner.visibility = View.GONE
                binding.closedStatusBanner.root.visibility = View.VISIBLE
                // The schedule arrives later in updateStatusBanner, which fills the closed banner
                // made visible just above.
                refreshBanner()
            }
            else -> {
                binding.closedStatusBanner.root.visibility = View.GONE
                binding.scheduledStatusBanner.visibility = View.GONE
            }
        }
    }

    /**
     * A listener is attached only if a phone number exists and the message view is currently
     * visible. Otherwise the text stays inert. The tap asks for confirmation before calling.
     */
    fun setBannerPhoneTapToCall(phoneMessage: TextView) {
        if (mOrder.escrowSpecialistPhoneNumber != null && phoneMessage.visibility == View.VISIBLE) {
            phoneMessage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val builder = AlertDialog.Builder(requireContext(), R.style.AlertStyle)
                    builder.setTitle("Calling Escrow Specialist")
                    builder.setMessage("Would you like to call " + mOrder.escrowSpecialistName + "?")
                    builder.setPositiveButton(
                        "Call",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                TSFirebase.logEventForAnalytics(FirebaseConstants.statusBannerPhoneTapped, "")
                                callPhone(mOrder.escrowSpecialistPhoneNumber!!)
                            }
                        })
                    builder.setNegativeButton("Cancel", null)
                    val dialog = builder.create()
                    dialog.show()
                }
            })
        }
    }

    /**
     * With CALL_PHONE granted, this dials directly with ACTION_CALL. Without it, the number is
     * stored and permission is requested, and onRequestPermissionsResult finishes the call.
     */
    fun callPhone(phoneNumber: String) {
        val mContext = requireContext()
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$phoneNumber")
            mContext.startActivity(intent)
        } else {
            requestedPhoneNumber = phoneNumber
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL)
        }
    }

    /**
     * Calls only if the first requested permission is CALL_PHONE and it was granted. Before
     * starting, it checks the permission once more and uses the number saved by callPhone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CALL -> if (grantResults.isNotEmpty()
                && permissions[0] == Manifest.permission.CALL_PHONE
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                val mContext = requireContext()
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:$requestedPhoneNumber")
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    mContext.startActivity(intent)
                }
            }
        }
    }

    /**
     * Both buttons only switch which stored list is shown; neither triggers a network request.
     */
    fun initSegmentButtons() {
        binding.btnPending.setOnClickListener { showPendingTasks() }
        binding.btnComplete.setOnClickListener { showCompletedTasks() }
        mButtonList = mutableListOf(binding.btnPending, binding.btnComplete)
    }

    /**
     * After every load the pending tab is shown, even if the completed tab was selected before the
     * refresh.
     */
    override fun addTasksToList(tasks: Array<TaskInfo>) {
        when (isFirstTimeLoadTasks) {
            true -> {
                isFirstTimeLoadTasks = false
                TSFirebase.logEventForAnalytics(FirebaseConstants.tasksInitialLoaded, "")
            }
            false -> TSFirebase.logEventForAnalytics(FirebaseConstants.tasksRefreshLoaded, "")
        }
        tasksError = false
        // TasksData splits the raw TaskInfo array into the pending and completed lists kept in the
        // fields.
        val convertTasks = TasksData(tasks)
        mPendingTasks = convertTasks.pendingTasks
        mCompletedTasks = convertTasks.completedTasks
        showPendingTasks()
    }

    /**
     * Both buttons keep the indigo text; only the background drawable marks the selected segment.
     * The adapter is replaced by a new one on each switch.
     */
    private fun showPendingTasks() {
        mButtonList[0].setBackgroundResource(R.drawable.border_button_selected)
        mButtonList[0].setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))
        mButtonList[1].setBackgroundResource(R.drawable.border_button_unselected)
        mButtonList[1].setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))
        setMapAdapterWithListeners(mPendingTasks)
        showEmptyTaskView(mPendingTasks.isEmpty(), resources.getString(R.string.caught_up))
    }

    private fun showCompletedTasks() {
        mButtonList[0].setBackgroundResource(R.drawable.border_button_unselected)
        mButtonList[0].setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))
        mButtonList[1].setBackgroundResource(R.drawable.border_button_selected)
        mButtonList[1].setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))
        setMapAdapterWithListeners(mCompletedTasks)
        showEmptyTaskView(mCompletedTasks.isEmpty(), resources.getString(R.string.complete_tasks_first))
    }

    /**
     * The list and the empty message sit in two separate swipe layouts, so pull-to-refresh also
     * works when there is nothing to show. Both spinners stop here because either may have started
     * the reload.
     */
    fun showEmptyTaskView(empty: Boolean, message: String) {
        binding.swipeRefreshTasks.isRefreshing = false
        binding.swipeEmptyTasks.isRefreshing = false
        if (empty) {
            binding.swipeEmptyTasks.visibility = View.VISIBLE
            binding.swipeRefreshTasks.visibility = View.GONE
            if (!tasksError) binding.emptyTaskMessage.text = message
        } else {
            binding.swipeEmptyTasks.visibility = View.GONE
            binding.swipeRefreshTasks.visibility = View.VISIBLE
        }
    }

    /**
     * The exact text "Login expired." sends the user to login. A TASK_ERROR prefix shows the
     * message, plus the pull hint, in the empty view. Anything else opens an alert built from the
     * prefix and message.
     */
    override fun showError(prefix: String, message: String) {
        if (message == "Login expired.") kickToLogin(requireContext())
        else if (prefix == TASK_ERROR) {
            // This runs before tasksError is set, so the message is written unless an earlier
            // error is still flagged.
            showEmptyTaskView(true, message + resources.getString(R.string.pull_message))
            tasksError = true
        } else getErrorAlert(AlertDialog.Builder(activity, R.style.AlertStyle), prefix, message).show()
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE blocks all touches on the host window. A later
     * showLoading(false) is what clears it.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
            if (activity != null && activity!!.window != null) {
                activity!!.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        } else {
            binding.progressBar.visibility = View.GONE

            // re enable all touches
            if (activity != null && activity!!.window != null) {
                activity!!.window
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    private fun setMapAdapterWithListeners(eachList: List<Task>) {
        binding.tasksList.adapter = TaskAdapter(eachList, requireContext(), this)
    }

    /**
     * The token is the bearer_prefix string followed by the authorization header. The task detail
     * comes back through showTaskAlert.
     */
    fun getTaskInfo(task: Task) {
        // Get task info by ID
        val bearerToken = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(requireContext()).authorizationHeader()
        taskPresenter.getTaskInfo(task.id, bearerToken)
    }

    /**
     * A completed TIF task shows the escrow message and a Contact button; every other task shows
     * its instructions. The Continue button depends on the type, so an unknown type gets only
     * Cancel.
     */
    override fun showTaskAlert(details: TaskDetail) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(details.name)
        if (details.status == TaskDetail.Status.completed && details.type == TASK_TYPE_TIF) {
            builder.setMessage(resources.getString(R.string.tif_completed) + " " + getEscrowString(mOrder) + ".")
            builder.setNeutralButton("Contact", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    displayContactAlert()
                }
            })
        } else {
            builder.setMessage(details.instructions)
        }
        when (details.type) {
            TASK_TYPE_DOCUMENT -> builder.setPositiveButton(
                "Continue",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        openDocumentRequest(details)
                    }
                })
            TASK_TYPE_FEEDBACK -> builder.setPositiveButton("Continue",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Feedback tasks pass FEEDBACK_API_LABEL to the presenter, not their own
                        // type string.
                        prepareQuestionTask(details, FEEDBACK_API_LABEL)
                    }
                })
            TASK_TYPE_TIF -> builder.setPositiveButton("Continue",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        prepareQuestionTask(details, TASK_TYPE_TIF)
                    }
                })
        }
        builder.setNegativeButton("Cancel", null)
        builder.create().show()
    }

    /**
     * The positive button calls and the negative button emails; there is no Cancel button, though
     * the dialog can still be dismissed.
     */
    fun displayContactAlert() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertStyle)
        builder.setTitle("Contact " + mOrder.escrowSpecialistName)
        builder.setPositiveButton("Call",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    makePhoneCall()
                }
            })
        builder.setNegativeButton("Email",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    sendEmail()
                }
            })
        builder.create().show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so unlike callPhone it needs no
     * CALL_PHONE permission. It logs the same event as the status-banner phone tap.
     */
    fun makePhoneCall() {
        TSFirebase.logEventForAnalytics(FirebaseConstants.statusBannerPhoneTapped, "")
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + mOrder.escrowSpecialistPhoneNumber)
        startActivity(callIntent)
    }

    /**
     * Subject and body are empty, and the chooser lets the user pick the mail app.
     */
    fun sendEmail() {
        TSFirebase.logEventForAnalytics(FirebaseConstants.statusBannerEmailTapped, "")
        val email = Uri.fromParts("mailto", mOrder.escrowSpecialistEmail, null)
        val emailIntent = Intent(Intent.ACTION_SENDTO, email)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    /**
     * The questions, categories and server answers go into static fields of QuestionsActivity
     * rather than the intent, so they must be set before it starts. The order id must parse as an
     * Int; otherwise parseInt throws.
     */
    override fun openQuestionTask(questions: Array<ChecklistQuestion>, answers: ArrayList<ChecklistQuestionAnswer>, task: TaskDetail) {
        if (mOrder.orderId != null) {
            val (questionsMap, categoryList) = convertToNewFormat(questions)
            QuestionsActivity.questions = questionsMap
            QuestionsActivity.categoryList = categoryList
            QuestionsActivity.serverAnswers = answers
            val questionTaskIntent = activity?.questionsIntent(
                Integer.parseInt(
                    mOrder.orderId!!
                ), 0, HashMap(), task, ArrayList(), false
            )
            startActivity(questionTaskIntent)
        } else {
            // The prefix is neither TASK_ERROR nor the login text, so this falls through to an
            // alert.
            showError("Your order Id is invalid", "")
        }
    }

    /**
     * The analytics event depends on the task status. The upload starts for a result, and
     * onActivityResult reloads the tasks when it succeeds.
     */
    fun openDocumentRequest(task: TaskDetail) {
        when (task.status) {
            TaskDetail.Status.completed -> TSFirebase.logEventForAnalytics(FirebaseConstants.tasksCompletedDocumentUploadTapped, "")
            else -> TSFirebase.logEventForAnalytics(FirebaseConstants.tasksPendingDocumentUploadTapped, "")
        }
        if (mOrder.orderId != null) {
            val documentUploadIntent = activity?.documentUploadIntent(task, mOrder)
            this@TasksFragment.startActivityForResult(documentUploadIntent, DOCUMENT_UPLOAD_REQUEST_CODE)
        } else {
            showError("Your order Id is invalid", "")
        }
    }

    /**
     * Only a completed TIF task logs the completed event. Every other case, including feedback
     * tasks, logs the pending-TIF event. The questions come back through openQuestionTask.
     */
    fun prepareQuestionTask(task: TaskDetail, taskType: String) {
        if (task.status == TaskDetail.Status.completed && taskType == TASK_TYPE_TIF) {
            TSFirebase.logEventForAnalytics(FirebaseConstants.tasksCompletedTIFTapped, "")
        } else {
            TSFirebase.logEventForAnalytics(FirebaseConstants.tasksPendingTIFTapped, "")
        }
        val bearerToken: String = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(context).authorizationHeader()
        // The non-null assertion throws if the order has no id.
        taskPresenter.getQuestions(task, bearerToken, mOrder.orderId!!, taskType)
    }

    /**
     * Tapping the phone field calls whatever number the banner shows, going through the permission
     * flow in callPhone.
     */
    fun showStatusBannerDetails() {
        val statusBannerDetails = ClosingScheduledBanner.newInstance(requireActivity())
        statusBannerDetails.update(mOrder)
        statusBannerDetails.getPhoneField().setOnClickListener { callPhone(statusBannerDetails.getPhoneField().text.toString()) }
        val builder = AlertDialog.Builder(
            requireContext(), R.style.AlertStyle
        )
        builder.setView(statusBannerDetails)
        val dialog = builder.create()
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled uploads do not trigger a refresh.
        if (requestCode == DOCUMENT_UPLOAD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refreshTasks()
        }
    }

    /**
     * The order id must be non-null here, or the assertion throws.
     */
    fun refreshTasks() {
        val bearerToken = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(context).authorizationHeader()
        taskPresenter.getTasks(bearerToken, mOrder.orderId!!)
    }

    /**
     * Its result goes to updateStatusBanner.
     */
    fun refreshBanner() {
        val bearerToken = resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(context).authorizationHeader()
        taskPresenter.getClosingSchedule(bearerToken, mOrder.orderId!!)
    }

    /**
     * Both layouts reload the same way. Clearing the list views first removes the old rows before
     * the new adapter arrives.
     */
    private fun setRefreshListener() {
        binding.swipeRefreshTasks.setOnRefreshListener {
            binding.tasksList.removeAllViews()
            refreshTasks()
        }
        binding.swipeEmptyTasks.setOnRefreshListener {
            binding.tasksList.removeAllViews()
            refreshTasks()
        }
    }

    /**
     * The banner is updated before the phone listener is wired, because setBannerPhoneTapToCall
     * checks whether the message view is visible.
     */
    override fun updateStatusBanner(scheduleInfo: ClosingScheduleInfo) {
        binding.closedStatusBanner.root.update(mOrder, scheduleInfo)
        setBannerPhoneTapToCall(binding.closedStatusBanner.escrowInfoMessage)
    }

    /**
     * Only replaces the stored order; the banner and list are not redrawn until updateAppearance
     * or a refresh runs.
     */
    fun setOrder(order: Order) {
        mOrder = order
    }

    companion object {
        private const val ARG_ORDER = "Order"
        /**
         * Request codes that tell the upload result and the call-permission result apart in their
         * callbacks.
         */
        private const val DOCUMENT_UPLOAD_REQUEST_CODE = 700
        private const val REQUEST_CALL = 701

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param order the order detail of loan + property
         * @return A new instance of fragment TasksFragment.
         */
        fun newInstance(order: Order): TasksFragment {
            val fragment = TasksFragment()
            val args = Bundle()
            // Stored under the same key that onViewCreated reads; the order has to be
            // Serializable.
            args.putSerializable(ARG_ORDER, order)
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * These are compared with TaskDetail.type in showTaskAlert to pick the Continue action.
 */
private const val TASK_TYPE_DOCUMENT = "DOCUMENTREQUEST"
private const val TASK_TYPE_FEEDBACK = "Feedback"
private const val TASK_TYPE_TIF = "TIF"

/**
 * Sent to the presenter for feedback questions in place of the task type string.
 */
private const val FEEDBACK_API_LABEL = "FEEDBACK"
