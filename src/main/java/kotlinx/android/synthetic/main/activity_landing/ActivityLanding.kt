package kotlinx.android.synthetic.main.activity_landing

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.calsatro.purchase.R

// The views of activity_landing that LandingActivity names, each looked up by the id of its name.
val Activity.username_edittext: EditText get() = findViewById(R.id.username_edittext)
val Activity.password_edittext: EditText get() = findViewById(R.id.password_edittext)
val Activity.showHidePassButton: Button get() = findViewById(R.id.showHidePassButton)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
