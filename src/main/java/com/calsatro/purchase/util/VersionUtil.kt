package com.calsatro.purchase.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calsatro.purchase.R

/**
 * A constant string denoting the time that we should begin checking version codes.
 */
const val BEGINNING_OF_TIME = "Mon Jan 1 00:00:00 EST 0001"

/**
 * A constant defining the link to the play store for the app.
 */
const val PLAYSTORE_LINK = "http://play.google.com/store/apps/details?id=com.calsatro.purchase"

/**
 * A constant string denoting the name of the shared preference containing the last date
 * we checked if we should require the user to install a new version.
 */
const val VERSION_DATE_CHECKED_SHARED_PREFERENCE_NAME = "LastTimeVersionWasChecked"

/**
 * A constant int denoting the number of minutes between checks for a new version.
 */
const val MINUTES_BETWEEN_VERSION_CHECKS = 60

/**
 * A constant int denoting the number of milliseconds in a minute.
 */
const val MILLISECONDS_IN_A_MINUTE = 60000

/**
 * A function to take the user to the app's link on the google play store.
 */
fun linkToStore(context: Context)
{
	// Initialize the intent, setting the action to the play store (view)
	val intent = Intent(Intent.ACTION_VIEW)

	// Set the location of the play store
	intent.setData(Uri.parse(PLAYSTORE_LINK))

	// Begin the activity
	context.startActivity(intent)
}

/**
 * A method to create an Alert box asking the user to update to a newer version of the app.
 */
fun getVersionAlert(context: Context): AlertDialog.Builder
{
	// Init the alert dialog with the AlertStyle Style (check styles.xml)
	val alertDialog = AlertDialog.Builder(context, R.style.AlertStyle)

	// Set dialog title'
	alertDialog.setTitle("Uh-oh!")
	// Builder keeps only the last title set, so this string resource replaces the literal above.
	alertDialog.setTitle(context.resources.getString(R.string.version_title))

	// Set the alert dialog message
	alertDialog.setMessage(context.resources.getString(R.string.version_available))

	// Add the positive button (take user to the store)
	alertDialog.setPositiveButton(context.resources.getString(R.string.get_update_button)) { _, _ -> linkToStore(context) }

	// Make it so that the dialog cannot be dismissed without clicking a button
	alertDialog.setCancelable(false)

	// Return the alert box to the calling function
	return alertDialog
}
