package com.calsatro.tsoauthservices

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.ClientError
import com.android.volley.NetworkError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.toolbox.Volley
import com.google.gson.JsonObject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.internal.Logger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.HashMap

/**
 * Sends a password-grant token POST through Volley and reports the result through AppAuth's
 * TokenResponseCallback.
 */
class PasswordLoginHelper {

	/**
	 * Per-attempt socket timeout in milliseconds (30 s).
	 */
	private val REQUEST_TIMEOUT = 30000

	/**
	 * Method to send authorization request to server and return an access token.
	 * @param username String of the clients' username.
	 * @param password String of the clients' password.
	 * @param url Authorization server url to send requst to.
	 * @param tokenRequest Token request to include in the return to the callback.
	 * @param callback Callback method included in the return.
	 * @param context Context used for building the Response Queue.
	 */
	fun getToken(username: String, password: String, url: String, tokenRequest: TokenRequest, callback: AuthorizationService.TokenResponseCallback, context: Context) {
		// Empty params map: the real form fields come from the getParams override, which captures
		// username and password.
		val request = object : GsonRequest<TokenDataModel>(
				com.android.volley.Request.Method.POST,
				url,
				TokenDataModel::class.java,
				HashMap(),
				createTokenSuccessListener(tokenRequest, callback),
				createTokenErrorListener(callback)) {

			// Volley form-encodes this map as the POST body.
			override fun getParams(): Map<String, String> {
				val params = HashMap<String, String>()
				params["username"] = username
				params["password"] = password
				params["client_id"] = ""
				params["grant_type"] = "password"
				return params
			}

			// Replaces GsonRequest's header lookup so this request adds no headers of its own.
			override fun getHeaders(): Map<String, String> {
				// Set no headers
				return HashMap()
			}
		}
		// Each retry grows the timeout by timeout × backoff multiplier; with Volley's default
		// multiplier of 1, 30 s becomes 60 s.
		request.retryPolicy = DefaultRetryPolicy(REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
		// Tag the request
		request.tag = "VolleyPatterns"

		// A new queue is built per call, off the main thread. Only failures while creating or
		// adding to the queue land in the catch block. Failures after queuing go to the error
		// listener.
		doAsync {
			try {
				val requestQueue = Volley.newRequestQueue(context)
				// The queue serves this request alone, so its threads stop once it has finished.
				requestQueue.addRequestFinishedListener<TokenDataModel> { requestQueue.stop() }
				requestQueue.add(request)
			}
			catch (e: Exception) {
				Logger.debugWithStack(e, "Failed to queue login request.")
				val exception = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, e)
				// Callback to the main thread
				uiThread { callback.onTokenRequestCompleted(null, exception) }
			}
		}
	}

	/**
	 * Method to create the volley success listener for the token request.
	 * @param tokenRequest Token request used when creating the token response in the callback.
	 * @param callback Callback used for creating the TokenResponse.
	 * @return Listener containing the success response.
	 */
	fun createTokenSuccessListener(tokenRequest: TokenRequest, callback: AuthorizationService.TokenResponseCallback): Response.Listener<TokenDataModel> {
		return Response.Listener { response -> createAndCallbackTokenResponse(response, tokenRequest, callback) }
	}

	/**
	 * Method to create the volley error listener for the token request.
	 * @param callback Callback used for returning the AuthorizationException.
	 * @return An error listener containing the AuthorizationException.
	 */
	fun createTokenErrorListener(callback: AuthorizationService.TokenResponseCallback): Response.ErrorListener {
		// ClientError extends ServerError in Volley, so it must be matched before ServerError.
		// A 401 or 403 (AuthFailureError) is refused like a ClientError, an unreadable answer
		// (ParseError) is a server error, and the rest, such as TimeoutError, a network error.
		return Response.ErrorListener { error ->
			when (error) {
				is ClientError, is AuthFailureError -> callback.onTokenRequestCompleted(null, AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED)
				is NetworkError -> callback.onTokenRequestCompleted(null, AuthorizationException.GeneralErrors.NETWORK_ERROR)
				is ServerError, is ParseError -> callback.onTokenRequestCompleted(null, AuthorizationException.GeneralErrors.SERVER_ERROR)
				else -> callback.onTokenRequestCompleted(null, AuthorizationException.GeneralErrors.NETWORK_ERROR)
			}
		}
	}

	/**
	 * Method to create the TokenResponse and callback onTokenRequestCompleted
	 * @param tokenDataResponse POJO containing the TokenResponse data.
	 * @param tokenRequest The TokenRequest used to make the tokenResponse object.
	 * @param callback TokenResponseCallback used to send results back to.
	 */
	fun createAndCallbackTokenResponse(tokenDataResponse: TokenDataModel, tokenRequest: TokenRequest, callback: AuthorizationService.TokenResponseCallback) {
		val tokenResponseBuilder = TokenResponse.Builder(tokenRequest)
		tokenResponseBuilder
				.setAccessToken(tokenDataResponse.access_token)
				.setTokenType(tokenDataResponse.token_type)
				.setAccessTokenExpiresIn(tokenDataResponse.expires_in)
		callback.onTokenRequestCompleted(tokenResponseBuilder.build(), null)
	}

	/**
	 * Method to parse a JSON response object into a TokenResponse.
	 * @param json JSONObject received from response.
	 * @param serviceConfig The service configuration needed by TokenResponse.build().
	 * @param clientId The client id string to use in the TokenRequest.
	 * @return A TokenResponse built from the JSON object.
	 */
	fun createTokenFromJSON(json: JsonObject, serviceConfig: AuthorizationServiceConfiguration, clientId: String): TokenResponse {
		// Throws if "authorizeResponse" is missing or is not an object.
		val authResponse = json.get("authorizeResponse").asJsonObject

		val tokenRequestBuilder = TokenRequest.Builder(serviceConfig, clientId)

		// This request is never sent; it only satisfies TokenResponse.Builder.
		val request = tokenRequestBuilder
			.setGrantType("password")
			.setRedirectUri(null)
			.setCodeVerifier(null)
			.setAuthorizationCode(null)
			.build()

		val tokenResponseBuilder = TokenResponse.Builder(request)

		tokenResponseBuilder
			.setAccessToken(authResponse.get("access_token").asString)
			.setTokenType(authResponse.get("token_type").asString)
			.setAccessTokenExpiresIn(authResponse.get("expires_in").asLong)

		return tokenResponseBuilder.build()
	}

	/**
	 * Method to pull an error message from a JSON object.
	 * @param json JSONObject received from the response.
	 * @return The string of the error message.
	 */
	fun getErrorFromJSON(json: JsonObject): String {
		// Returned when no recognized field is found, including when "details" has an entry with
		// neither key.
		var errorString = "Unknown error."
		if(json.has("details")) {
			// An empty "details" array throws here. Only the first entry is read, and
			// "userMessage" takes precedence over "message".
			val details = json.get("details").asJsonArray
			if(details.get(0).asJsonObject.has("userMessage")) {
				errorString = details.get(0).asJsonObject.get("userMessage").asString
			}
			else if(details.get(0).asJsonObject.has("message")) {
				errorString = details.get(0).asJsonObject.get("message").asString
			}
		}
		else if(json.has("userMessage")) {
			errorString = json.get("userMessage").asString
		}
		else if(json.has("message")) {
			errorString = json.get("message").asString
		}
		return errorString
	}

	/**
	 * Pull a PF cookie from a series of strings.
	 * @param cookies An array of strings that may be cookies.
	 * @return A string containing the PF cookie, if it exists. Returns blank otherwise.
	 */
	fun getPfCookie(cookies: List<String>): String {
		var cookie = ""
		for (s in cookies) {
			// Strings shorter than two characters throw. The prefix match is case-sensitive and
			// the first match wins; no match returns "".
			if (s.subSequence(0, 2) == "PF") {
				cookie = s
				break
			}
		}
		return cookie
	}
}
