/*
 * Encrypts a string with an RSA public key in a single block and returns the result as one line of
 * Base64.
 */
package com.example.lib_framework.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA 公钥加密
 */
object RsaUtils {
    /**
     * @param publicKey Base64 编码的 X.509 公钥
     * @param content 明文
     * @return Base64 编码的密文
     */
    @JvmStatic
    fun encrypt(publicKey: String, content: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        // PKCS#1 v1.5 padding caps the plaintext at the key length minus 11 bytes, for example 245
        // bytes with a 2048-bit key; longer content makes doFinal throw. The random padding makes
        // the output differ on every call.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // toByteArray encodes the text as UTF-8; NO_WRAP keeps line breaks out of the Base64 text.
        return Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
    }
}
