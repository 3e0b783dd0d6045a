/*
 * Shows a confirmation screen after an order is placed. Its only button behaves like back, and the
 * launching intent keeps the screen out of history.
 */
package com.calsatro.purchase.ui.ordercreation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.calsatro.purchase.R

@Suppress("ObjectLiteralToLambda")
class OrderPlacedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_placed)

        findViewById<Button>(R.id.order_placed_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This takes the same route as the system back key, so it leaves the screen.
                onBackPressed()
            }
        })
    }
}

fun Context.OrderPlacedIntent() =
    Intent(this,
        OrderPlacedActivity::class.java
    ).apply {
        // NO_HISTORY keeps this confirmation out of the back stack after the user leaves.
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
