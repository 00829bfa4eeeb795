package com.jalvavia.utils.device

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES with a key made from the SHA-256 of the given key bytes; tokens travel as hex. */
object DeviceCrypto {
    private fun cipher(mode: Int, key: ByteArray): Cipher =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key).copyOf(16), "AES"))
        }

    @JvmStatic
    fun encrypt(value: String, key: String): ByteArray = encrypt(value, key.toByteArray())

    @JvmStatic
    fun encrypt(value: String, key: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.toByteArray())

    /** Decrypts a hex token; a token that is not one made with this key throws. */
    @JvmStatic
    fun decrypt(key: ByteArray, token: String): String {
        require(token.length % 2 == 0 && token.isNotEmpty()) { "Not a device token" }
        val bytes = token.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes))
    }
}
