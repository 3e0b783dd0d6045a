/*
 * Runs an OAuth/OpenID Connect login against the server at the configured URL and keeps the
 * resulting AuthState in shared preferences. startLoginProcessWithConfig must be called first: it
 * stores the config and callback, fetches the discovery document, then takes one of three paths:
 * an AppAuth browser code flow with PKCE whose result comes back through processIntent, a password
 * grant sent by PasswordLoginHelper that calls back onTokenRequestCompleted, or a redirectless
 * OkHttp flow that posts the credentials and builds a TokenResponse from the JSON answer. The
 * browser and password paths end in receivedTokenResponse, which updates and saves the state and
 * reports to the AuthResponseCallback. refreshToken, authorizationHeader and
 * performActionWithFreshTokens then work on the state from a login or from the preferences read at
 * construction.
 */
package com.calsatro.tsoauthservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import com.calsatro.interfaces.AuthResponseCallback
import com.calsatro.interfaces.UserInfoCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements TokenResponseCallback so that PasswordLoginHelper.getToken can be handed this
 * instance and report its result through onTokenRequestCompleted.
 */
class TSOAuthServices(context: Context) : AuthorizationService.TokenResponseCallback {

    companion object {
        private const val LOG_TAG = "TSOAuthServices"
        /**
         * The init block reads and setAuthState writes the serialized AuthState under
         * KEY_AUTH_STATE in this preferences file, so the two must stay in step.
         */
        private const val KEY_PREFERENCES = "com.calsatro.appauth.preferences"
        private const val KEY_AUTH_STATE = "com.calsatro.appauth.authState"
        /**
         * Appended to mAuthConfig.url to get the discovery URI; for a url of "base" the fetch goes
         * to "base/.well-known/openid-configuration".
         */
        private const val DISCOVERY_POSTFIX = "/.well-known/openid-configuration"
    }

    /**
     * Used as the client ID in the password-grant TokenRequest and in the AuthorizationRequest
     * that receivedTokenResponse builds.
     */
    private val PLACEHOLDER_STRING = "placeholder"

    private val mAuthService: AuthorizationService
    private val mPreferences: SharedPreferences
    /**
     * Restored in init from the last authorization response, and set again by both login paths;
     * continueLoginWithConfiguration reads its tokenEndpoint.
     */
    private var mDiscoveryDoc: AuthorizationServiceDiscovery? = null

    /**
     * Both lateinit fields are set only by startLoginProcessWithConfig; processIntent and
     * receivedTokenResponse read them, so calling those first throws
     * UninitializedPropertyAccessException. refreshToken replaces the callback but still needs
     * mAuthConfig from an earlier login on this instance.
     */
    internal lateinit var mAuthConfig: TSOAuthConfiguration
    internal lateinit var mAuthResponseCallback: AuthResponseCallback

    /**
     * Null until a login finishes or init restores it; refreshToken, performActionWithFreshTokens
     * and receivedTokenResponse dereference it with !!.
     */
    internal var mAuthState: AuthState? = null
    internal var mAuthServiceConfig: AuthorizationServiceConfiguration? = null
    private var mUserInfoCallback: UserInfoCallback? = null

    init {
        mAuthService = AuthorizationService(context)

        mPreferences = context.applicationContext.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)

        // If the saved JSON cannot be deserialized the error is only logged and mAuthState stays
        // null, so isAuthorized returns false and a new login is needed.
        if (mPreferences.contains(KEY_AUTH_STATE)) {
            // Attempt to read previous state information from preferences
            try {
                val jsonString = mPreferences.getString(KEY_AUTH_STATE, null)
                mAuthState = AuthState.jsonDeserialize(jsonString!!)
                if (mAuthState!!.lastAuthorizationResponse != null) {
                    // The discovery document is only recoverable when the saved state has a
                    // lastAuthorizationResponse; the password path builds one in
                    // receivedTokenResponse partly for this reason.
                    mDiscoveryDoc = mAuthState!!.lastAuthorizationResponse!!.request.configuration.discoveryDoc
                }
            } catch (e: JSONException) {
                Log.e(LOG_TAG, "Malformed authorization JSON saved", e)
            }

        }
    }

    /**
     * False when there is no state, when AppAuth does not consider it authorized, or when the
     * client secret has expired.
     */
    fun isAuthorized(): Boolean {
        if (mAuthState == null) { return false }
        if (!mAuthState!!.isAuthorized) { return false }
        if (mAuthState!!.hasClientSecretExpired()) { return false }
        return true
    }

    fun startLoginProcessWithConfig(context: Context, config: TSOAuthConfiguration, callback: AuthResponseCallback) {
        // write passed parameters to protected variables
        mAuthResponseCallback = callback
        mAuthConfig = config

        // retrieve the service configuration (required by many of the methods to follow)
        val configurationRetriever = AuthorizationServiceConfiguration.RetrieveConfigurationCallback { serviceConfiguration, ex ->
            if (ex != null) {
                // bad configuration, lets quit
                Log.w(LOG_TAG, "Failed to retrieve configuration for " + mAuthConfig.url, ex)
                // INTERNET_ERROR ends in "Full error: ", so the exception message is appended to
                // it.
                mAuthResponseCallback.onTokenReceived(false, INTERNET_ERROR + ex.message)
            } else {
                // Kept because the password and redirectless paths read mAuthServiceConfig later,
                // in receivedTokenResponse and createTokenFromJSON.
                mAuthServiceConfig = serviceConfiguration
                Log.d(LOG_TAG, "configuration retrieved for " + mAuthConfig.url + ", proceeding")

                // Check if username/password passed
                if (mAuthConfig.username == null && mAuthConfig.password == null && !mAuthConfig.isRedirectless) {
                    // continue the normal flow
                    continueLoginProcess(context, serviceConfiguration!!)
                } else if (mAuthConfig.username != null || mAuthConfig.password != null || mAuthConfig.isRedirectless) {
                    // username/password present OR redirectless path option invoked
                    // continue new credential-passing flow
                    if (!mAuthConfig.isRedirectless) {
                        // Reached when username or password is non-null and isRedirectless is
                        // false. The outer if and else-if conditions are complements, so exactly
                        // one path runs, and isRedirectless wins even when credentials are set.
                        continueLoginWithConfiguration(serviceConfiguration!!, mAuthConfig.username, mAuthConfig.password, context)
                    } else {
                        // Redirectless
                        startLoginProcessRedirectless()
                    }
                }

            }
        }

        // build URI for configuration retrieval
        val discoveryUri = Uri.parse(mAuthConfig.url + DISCOVERY_POSTFIX)


        // The fetch is asynchronous, so this method returns before any login path starts; every
        // outcome reaches the caller only through mAuthResponseCallback.
        AuthorizationServiceConfiguration.fetchFromUrl(
                discoveryUri,
                configurationRetriever)
    }

    /**
     * First redirectless step: a GET to the authorization endpoint whose JSON answer carries a
     * status and the link for the next step, which continueRedirectlessLogin reads.
     */
    fun startLoginProcessRedirectless() {
        doAsync {
            val client = OkHttpClient()

            // HttpUrl.parse returns null for a URL it cannot parse, and the !! then throws inside
            // the background task.
            val httpUrl = HttpUrl.parse("${mAuthConfig.url}/as/authorization.oauth2")!!.newBuilder()
            httpUrl.addQueryParameter("redirect_uri", mAuthConfig.redirect)
            httpUrl.addQueryParameter("response_type", "token")
            httpUrl.addQueryParameter("client_id", mAuthConfig.clientID)
            httpUrl.addQueryParameter("scope", mAuthConfig.scopes)
            httpUrl.addQueryParameter("response_mode", "pi.flow")
            httpUrl.addQueryParameter("acr_values", mAuthConfig.acrValues)
            val url = httpUrl.build().toString()

            val request = Request.Builder()
                    .url(url)
                    .build()

            val authorizationCall: Call = client.newCall(request)

            // OkHttp calls these methods on its own thread; uiThread posts the callback work to
            // the main thread.
            authorizationCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Error
                    uiThread {
                        mAuthResponseCallback.onTokenReceived(false, LOGIN_ERROR + e.message)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body can be read only once; it is parsed as a JSON object before the
                    // headers are inspected.
                    val resString = response.body()!!.string()
                    val responseJson = JSONObject(resString)

                    // Cookie handling
                    val headers = response.headers()
                    val cookies = headers.values("Set-Cookie")
                    val loginHelper = PasswordLoginHelper()
                    // getPfCookie returns the first Set-Cookie value starting with "PF", or an
                    // empty string, which leads to COOKIE_ERROR.
                    val pfCookie = loginHelper.getPfCookie(cookies)

                    uiThread {
                        if (pfCookie != "") {
                            // The cookie is sent with the credentials request so the server ties
                            // it to the flow this response started.
                            continueRedirectlessLogin(responseJson, pfCookie)
                        } else {
                            mAuthResponseCallback.onTokenReceived(false, COOKIE_ERROR)
                        }
                    }
                }
            })
        }
    }

    //region Redirectless methods

    fun continueRedirectlessLogin(response: JSONObject, cookie: String) {
        // Check to see if we need to check the usernamepasswordRequired header
        // Advance to next state
        if (response.has("status") && response.getString("status") == "USERNAME_PASSWORD_REQUIRED") {
            // A network interceptor runs after OkHttp has set Content-Type from the body, so the
            // header it sets replaces the body's application/json type on the wire.
            val client = OkHttpClient().newBuilder()
                    .addNetworkInterceptor(RequestTokenInterceptor("application/vnd.pingidentity.checkUsernamePassword+json"))
                    .build()

            val json = JsonObject()
            json.addProperty("username", mAuthConfig.username)
            json.addProperty("password", mAuthConfig.password)

            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())

            // The credentials are posted to the flow's own self link taken from the first
            // response, not to a fixed path.
            val path = response.getJSONObject("_links").getJSONObject("self").getString("href")

            val req = Request.Builder()
            req.addHeader("Cookie", cookie)
            req.addHeader("X-XSRF-Header", "PingFederate")
            req.url(path)
            req.post(requestBody)
            val request = req.build()

            doAsync {

                // Change to next part of login flow
                val call = client.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        uiThread {
                            mAuthResponseCallback.onTokenReceived(false, LOGIN_ERROR + e.message)
                        }
                    }

                    override fun onResponse(call: Call, responseTwo: Response) {
                        val resString = responseTwo.body()!!.string()
                        // A reply containing authorizeResponse counts as success; otherwise
                        // getErrorFromJSON picks details[0].userMessage, then details[0].message,
                        // then top-level userMessage, then message, else "Unknown error."
                        val deviceCheck = Gson().fromJson(resString, JsonObject::class.java)

                        if (deviceCheck.has("authorizeResponse")) {
                            uiThread {
                                val loginHelper = PasswordLoginHelper()
                                // createTokenFromJSON takes access_token, token_type and
                                // expires_in from authorizeResponse and relies on
                                // mAuthServiceConfig set when the configuration was retrieved.
                                val tokenResponse = loginHelper.createTokenFromJSON(deviceCheck, mAuthServiceConfig!!, mAuthConfig.clientID)
                                // The new state is assigned directly rather than through
                                // setAuthState, so it is not written to preferences.
                                mAuthState = AuthState()
                                mAuthState!!.update(tokenResponse, null)
                                mAuthResponseCallback.onTokenReceived(true, "")
                            }
                        } else {
                            val loginHelper = PasswordLoginHelper()
                            val message = loginHelper.getErrorFromJSON(deviceCheck)
                            uiThread {
                                mAuthResponseCallback.onTokenReceived(false, message)
                            }
                        }
                    }
                })
            }
        } else if (response.has("status") && response.getString("status") == "COMPLETED") {
            // No paused status was set, Pingfederate did not require paused status
            val deviceCheck = JsonParser().parse(response.toString()).asJsonObject
            // Status COMPLETED means no credentials step; the org.json object is re-parsed from
            // its string into a Gson object so the same token building can be used.
            val loginHelper = PasswordLoginHelper()
            val tokenResponse = loginHelper.createTokenFromJSON(deviceCheck, mAuthServiceConfig!!, mAuthConfig.clientID)
            mAuthState = AuthState()
            mAuthState!!.update(tokenResponse, null)
            mAuthResponseCallback.onTokenReceived(true, "")
        } else {
            // Weird status was set
            mAuthResponseCallback.onTokenReceived(false, STATUS_ERROR)
        }
    }

    //endregion

    fun refreshToken(callback: AuthResponseCallback) {
        // Replacing the callback sends the refresh result to this caller, through
        // performTokenRequest and receivedTokenResponse.
        mAuthResponseCallback = callback

        // get the action from the state
        val action = mAuthState!!.createTokenRefreshRequest()

        // perform it
        performTokenRequest(action)
    }

    /**
     * Null when not authorized; otherwise the token-endpoint access token, falling back to one
     * from the authorization response.
     */
    fun authorizationHeader(): String? {
        if (!isAuthorized()) { return null }

        return mAuthState!!.lastTokenResponse?.accessToken
                ?: mAuthState!!.lastAuthorizationResponse?.accessToken

    }

    fun logout() {
        // Writing a null string removes the key from the preferences, so the next construction
        // finds no saved state.
        setAuthState(null)
    }

    /**
     * Handles the Intent returned by the browser flow; an Intent with neither a response nor an
     * exception is ignored.
     */
    fun processIntent(intent: Intent) {
        val response = AuthorizationResponse.fromIntent(intent)
        val ex = AuthorizationException.fromIntent(intent)

        if (response != null || ex != null) {

            // Both branches persist the state, creating it on the first result and updating it
            // otherwise.
            if (mAuthState == null) {
                setAuthState(AuthState(response, ex))
            } else {
                mAuthState!!.update(response, ex)
                setAuthState(mAuthState)
            }

            if (response != null) {
                Log.d(LOG_TAG, "Received AuthorizationResponse.")
                // The code exchange finishes in receivedTokenResponse, which reports to the
                // caller; only the failure branch reports here.
                exchangeAuthorizationCode(response)
            } else {
                mAuthResponseCallback.onTokenReceived(false, ex!!.errorDescription)
                Log.i(LOG_TAG, "Authorization failed: " + ex!!)
            }
        }
    }

    /**
     * Every persisted change goes through here, so the saved JSON always mirrors mAuthState at the
     * moment of the call.
     */
    private fun setAuthState(authState: AuthState?) {
        mAuthState = authState
        val jsonString = mAuthState?.jsonSerializeString()
        mPreferences.edit().putString(KEY_AUTH_STATE, jsonString).apply()
    }

    /**
     * The TokenRequest is only carried into TokenResponse.Builder on success; the HTTP form fields
     * actually sent are built by PasswordLoginHelper.getToken.
     */
    private fun continueLoginWithConfiguration(authServiceConfiguration: AuthorizationServiceConfiguration,
                               username: String, password: String, context: Context) {
        mAuthServiceConfig = authServiceConfiguration
        val additionalParamMap = HashMap<String, String>()
        mDiscoveryDoc = authServiceConfiguration.discoveryDoc

        additionalParamMap["username"] = username
        additionalParamMap["password"] = password

        val tokenRequest = TokenRequest.Builder(authServiceConfiguration, PLACEHOLDER_STRING)
                .setGrantType("password")
                .setRedirectUri(null)
                .setScope(null)
                .setCodeVerifier(null)
                .setAuthorizationCode(null)
                .setAdditionalParameters(additionalParamMap)
                .build()

        val loginHelper = PasswordLoginHelper()
        // Passing this as the callback routes the outcome, including mapped Volley errors, into
        // onTokenRequestCompleted and then receivedTokenResponse.
        loginHelper.getToken(username, password, "${mDiscoveryDoc!!.tokenEndpoint}", tokenRequest, this, context)
    }

    private fun continueLoginProcess(context: Context, authServiceConfiguration: AuthorizationServiceConfiguration) {
        mDiscoveryDoc = authServiceConfiguration.discoveryDoc

        // PKCE: the random verifier stays in the AuthorizationRequest and only its derived
        // challenge is sent, so createTokenExchangeRequest can later send the verifier.
        val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        val additionalParamMap = HashMap<String, String>()

        // acr_values is sent only when configured, so an absent value adds no empty parameter.
        if (mAuthConfig.acrValues != null) {
            additionalParamMap["acr_values"] = mAuthConfig.acrValues!!
        }

        val builder = AuthorizationRequest.Builder(
                authServiceConfiguration,
                mAuthConfig.clientID,
                "code",
                Uri.parse(mAuthConfig.redirect))
        // Prompt "login" asks the server to show its login page even when a session already
        // exists.
        val authRequest = builder
                .setScope(mAuthConfig.scopes)
                .setCodeVerifier(
                        codeVerifier,
                        CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier),
                        CodeVerifierUtil.getCodeVerifierChallengeMethod())
                .setAdditionalParameters(additionalParamMap)
                .setPrompt("login")
                .build()

        Log.d(LOG_TAG, "Making auth request to " + authServiceConfiguration.authorizationEndpoint)
        val authIntent = mAuthService.getAuthorizationRequestIntent(authRequest)

        // The context has to be an Activity or this cast throws ClassCastException; the result
        // Intent has to be passed to processIntent for the login to finish.
        val authIntentLauncher = context as Activity
        authIntentLauncher.startActivityForResult(authIntent, 1)
    }

    private fun exchangeAuthorizationCode(authorizationResponse: AuthorizationResponse) {
        // The exchange request reuses the code and the PKCE verifier from the original
        // authorization request.
        val codeExchange = authorizationResponse.createTokenExchangeRequest()
        performTokenRequest(codeExchange)
    }

    private fun performTokenRequest(tokenRequest: TokenRequest) {
        // Routes AppAuth's result into the same handler the password path uses.
        mAuthService.performTokenRequest(tokenRequest, { response, ex ->  this.receivedTokenResponse(response, ex) })
    }

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        receivedTokenResponse(response, ex)
    }

    private fun receivedTokenResponse(tokenResponse: TokenResponse?, authException: AuthorizationException?) {
        Log.d(LOG_TAG, "Token request complete")
        if (tokenResponse == null) {
            Log.d(LOG_TAG, "Token request failed")
        }

        // With both credentials set, the state is rebuilt around a locally built authorization
        // response with an empty redirect URI, so the saved state has a lastAuthorizationResponse.
        // Otherwise mAuthState must already exist for the update below.
        if (mAuthConfig.username != null && mAuthConfig.password != null) {
            val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
            val authRequest = AuthorizationRequest.Builder(
                    mAuthServiceConfig!!,
                    PLACEHOLDER_STRING,
                    "code",
                    Uri.parse(""))
                    .setScope(null)
                    .setCodeVerifier(
                            codeVerifier,
                            CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier),
                            CodeVerifierUtil.getCodeVerifierChallengeMethod())
                    .setPrompt("login")
                    .build()
            val authSuccess = AuthorizationResponse.Builder(authRequest).build()

            mAuthState = AuthState(authSuccess, tokenResponse, authException)
        }

        // The state is updated and saved whether the request succeeded or failed, so a failure is
        // recorded too.
        mAuthState!!.update(tokenResponse, authException)
        setAuthState(mAuthState)

        // Success is judged only by a non-null token response; the message is null when there is
        // no exception.
        mAuthResponseCallback.onTokenReceived(tokenResponse != null, authException?.errorDescription)
    }

    fun performActionWithFreshTokens(authStateAction: AuthState.AuthStateAction) {
        // AppAuth refreshes the tokens first if needed, then runs the action with them, so callers
        // need not check expiry themselves.
        mAuthState!!.performActionWithFreshTokens(mAuthService, authStateAction)
    }

}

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
