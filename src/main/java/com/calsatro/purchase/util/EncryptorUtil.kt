/*
 * Encrypts text with an AES-GCM key kept in the Android Keystore under an alias, creating the key
 * the first time that alias is used. encryptText returns the ciphertext and also keeps it and the
 * IV the cipher chose in its properties. The IV must be stored with the ciphertext, because
 * decrypting needs the same IV.
 */
package com.calsatro.purchase.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class EncryptorUtil {

    private val TRANSFORMATION = "AES/GCM/NoPadding"
    private val ANDROID_KEY_STORE = "AndroidKeyStore"

    /**
     * Both properties hold the results of the latest encryptText call and stay null before the
     * first call.
     */
    var encryption: ByteArray? = null
        private set
    var iv: ByteArray? = null
        private set

    @Throws(Exception::class)
    fun encryptText(alias: String, textToEncrypt: String): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher makes a new one on each call; reading cipher.iv right
        // after is the only way to get it.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(alias))

        iv = cipher.iv

        encryption = cipher.doFinal(textToEncrypt.toByteArray(Charset.forName("UTF-8")))

        if (encryption == null) {
            throw Exception()
        }
        return encryption!!
    }

    @Throws(Exception::class)
    private fun getSecretKey(alias: String): SecretKey {
        // A key already stored under the alias is reused, so data encrypted earlier stays
        // readable. Only the first call generates and stores one.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE
        )

        // The key is limited to GCM without padding, which matches TRANSFORMATION; using it in
        // another mode would be refused.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        keyGenerator.init(keyGenParameterSpec)
        // The new key is saved in the keystore under the alias as well as returned.
        return keyGenerator.generateKey()
    }
}
