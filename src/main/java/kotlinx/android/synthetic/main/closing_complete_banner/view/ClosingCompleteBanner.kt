package kotlinx.android.synthetic.main.closing_complete_banner.view

import android.view.View
import android.widget.TextView
import com.calsatro.purchase.R

// The views of closing_complete_banner that ClosingCompleteBanner names, each looked up by the id of its name.
val View.closing_message: TextView get() = findViewById(R.id.closing_message)
val View.escrow_info_message: TextView get() = findViewById(R.id.escrow_info_message)
