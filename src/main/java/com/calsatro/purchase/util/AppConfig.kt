/*
 * Picks the API, EULA, privacy-policy, version-check and sign-in addresses for the current build
 * type. Each result then passes through onServer, so a system property can point it at another
 * host. Debug and internalTest builds get test addresses. Beta has its own address only for the
 * API and the sign-in issuer. Any other build type, beta included for the remaining addresses,
 * falls to production.
 */
package com.calsatro.purchase.util

import com.calsatro.purchase.BuildConfig

private const val BUILD_TYPE_DEBUG = "debug"
private const val BUILD_TYPE_INTERNAL_TEST = "internalTest"
private const val BUILD_TYPE_BETA = "beta"
private const val BUILD_TYPE_RELEASE = "release"

private const val PROD_BASE_PATH = "https://connect.app.example/api"
private const val TEST_BASE_PATH = "https://connect-test.app.example/api"
private const val BETA_BASE_PATH = "https://connect-uat.app.example/api"

private const val PROD_EULA_LINK = "https://app.example/terms/mobile_eula.html"
private const val TEST_EULA_LINK = "https://test.app.example/terms/mobile_eula.html"

private const val PROD_PRIVACY_POLICY_LINK = "https://app.example/privacy/purchase_privacy.html"
private const val TEST_PRIVACY_POLICY_LINK = "https://test.app.example/privacy-/purchase_privacy.html"

private const val PROD_VERSION_PATH = "https://api.versions.example/api/v1/GetCurrentAndriodAppVersion?appName=AndroidSampleConnection"
private const val TEST_VERSION_PATH = "https://apitest.versions.example/api/v1/GetCurrentAndriodAppVersion?appName=AndroidSampleConnection"

private const val PREFERENCE_POSTFIX = "&PersonaCode=Seller"

/**
 * System property naming a server ("https://localhost:8443") whose scheme, host and port replace
 * those of every address built here; unset, the addresses stand as written.
 */
const val SERVER_ADDRESS_PROPERTY = "calsatro.server"

private fun onServer(address: String): String {
    val server = System.getProperty(SERVER_ADDRESS_PROPERTY) ?: return address
    return server + address.replaceFirst(Regex("^[a-z]+://[^/?]+"), "")
}

// The app reads these three addresses under their property names too.
@get:JvmName("basePath")
val basePath get() = getBasePath()
/**
 * Each read calls its getter again, so a change to the system property shows on the next read.
 */
@get:JvmName("eulaPath")
val eulaPath get() = getEulaPath()
@get:JvmName("authIssuer")
val authIssuer get() = getAuthIssuer()

private const val PROD_AUTH_ISSUER = "https://sso.app.example"
private const val TEST_AUTH_ISSUER = "https://ssotest.app.example"
private const val BETA_AUTH_ISSUER = "https://ssobeta.app.example"

/**
 * Beta resolves to its own API root, distinct from both test and production.
 */
fun getBasePath(): String {
    return onServer(when (BuildConfig.BUILD_TYPE) {
        BUILD_TYPE_INTERNAL_TEST -> TEST_BASE_PATH
        BUILD_TYPE_DEBUG -> TEST_BASE_PATH
        BUILD_TYPE_BETA -> BETA_BASE_PATH
        else -> PROD_BASE_PATH
    })
}

/**
 * There is no beta branch here, so beta builds get the production EULA.
 */
fun getEulaPath(): String {
    return onServer(when (BuildConfig.BUILD_TYPE) {
        BUILD_TYPE_INTERNAL_TEST -> TEST_EULA_LINK
        BUILD_TYPE_DEBUG -> TEST_EULA_LINK
        else -> PROD_EULA_LINK
    })
}

/**
 * Unlike its siblings, the debug check uses the passed string while internalTest is still read
 * from BuildConfig. A caller passing "debug" gets the test page whatever the real build type.
 */
fun getPrivacyPolicyPath(buildConfig: String): String {
    return onServer(when {
        buildConfig == BUILD_TYPE_DEBUG -> TEST_PRIVACY_POLICY_LINK
        BuildConfig.BUILD_TYPE == BUILD_TYPE_INTERNAL_TEST -> TEST_PRIVACY_POLICY_LINK
        else -> PROD_PRIVACY_POLICY_LINK
    })
}

/**
 * Beta builds check versions against production.
 */
fun getVersionPath(): String {
    return onServer(when (BuildConfig.BUILD_TYPE) {
        BUILD_TYPE_INTERNAL_TEST -> TEST_VERSION_PATH
        BUILD_TYPE_DEBUG -> TEST_VERSION_PATH
        else -> PROD_VERSION_PATH
    })
}

/**
 * With the property set, the issuer becomes the server string alone, since the issuer has no path
 * to keep.
 */
fun getAuthIssuer(): String {
    return onServer(when (BuildConfig.BUILD_TYPE) {
        BUILD_TYPE_INTERNAL_TEST -> TEST_AUTH_ISSUER
        BUILD_TYPE_DEBUG -> TEST_AUTH_ISSUER
        BUILD_TYPE_BETA -> BETA_AUTH_ISSUER
        else -> PROD_AUTH_ISSUER
    })
}
