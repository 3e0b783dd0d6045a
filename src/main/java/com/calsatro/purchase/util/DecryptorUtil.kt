/*
 * Decrypts AES-GCM ciphertext with a secret key that the Android Keystore holds under an alias.
 * The caller must supply the IV produced when the data was encrypted. The keystore is loaded once
 * on construction and reused for every call.
 */
package com.calsatro.purchase.util

import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class DecryptorUtil {

    private val TRANSFORMATION = "AES/GCM/NoPadding"
    private val ANDROID_KEY_STORE = "AndroidKeyStore"
    private var keyStore: KeyStore? = null

    init {
        initKeyStore()
    }

    fun initKeyStore() {
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore!!.load(null)
    }

    fun decryptData(alias: String, encryptedData: ByteArray, encryptionIv: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // A 128-bit authentication tag is expected; doFinal throws if the data, IV or key don't
        // match.
        val spec = GCMParameterSpec(128, encryptionIv)
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(alias), spec)
        return String(cipher.doFinal(encryptedData), Charset.forName("UTF-8"))
    }

    @Throws(Exception::class)
    private fun getSecretKey(alias: String): SecretKey {
        // The cast throws if the alias holds no secret key entry.
        return (keyStore!!.getEntry(alias, null) as KeyStore.SecretKeyEntry).secretKey
    }
}
