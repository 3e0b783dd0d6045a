package com.calsatro.tsoauthservices

/**
 * A String denoting an error encountered when making the login request.
 *
 */
internal const val LOGIN_ERROR = "A problem occurred while attempting to login. " +
	"Please try again and contact Example Services if the problem persists. Full error: "

/**
 * A String denoting an error encountered where the proper cookie was not
 * returned from the authentication server.
 *
 */
internal const val COOKIE_ERROR = "A problem occured while attempting to retrive a cookie to log in. " +
	"Please try again and contact Example Services if the problem persists."

/**
 * A String denoting an error encountered where we were not able to
 * connect to the authentication server.
 *
 */
internal const val INTERNET_ERROR = "Unable to reach authentication server. Please check your internet connection and " +
	"try again. Full error: "

/**
 * A String denoting an error encountered where the authentication server returns
 * a different status than expected back
 *
 */
internal const val STATUS_ERROR = "An unknown status was returned while attempting to login. " +
	"Please try again and contact Example Services if the problem persists."
