/*
 * RSA-encrypts a UTF-8 string with a public key and returns the ciphertext as Base64 text. encrypt
 * supplies a built-in key, and encryptWithKey does the work.
 */
package app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncrypter {
    public static String encrypt(String plainText) throws Exception {
        return encryptWithKey(plainText, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2jz2rqQXyO0jloAWDpom7xsVhDfHCiGtyDofrqwSGnfXqH80sY8FUJ8LhzDkWhXkZdmjuZ9PuYEs3TaJV0JA8yQ6pHh8o6bAP2RmnwBZySGXBSx6MJ/o36wvKdkW9AQ7At3q7cXRe1tVVyOftZnIS+tvYrBSP+1QkpZKVSsLdpVHXpSqiLp2vdrJBjYq8U+ifZDflxJF9hO1QSy1sNq8L96xwa7CB9mngr2wuQF96BFSjPOuoSJlRJ/CbLjbmRUUTCwIkOOfhmfqU6lox0f/t+2vBwfvaKM+EG9shimix1ivVexH9YSk6sChdb+roPf8DQfPUebG7BSzPdQLlW/yVQIDAQAB");
    }

    public static String encryptWithKey(String str, String publicKey) throws Exception {
        // Base64.DEFAULT accepts the key as given.
        byte[] decode = Base64.decode(publicKey, Base64.DEFAULT);
        // The key text must decode to an X.509 SubjectPublicKeyInfo structure; anything else makes
        // generatePublic throw.
        RSAPublicKey rSAPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        instance.init(Cipher.ENCRYPT_MODE, rSAPublicKey);
        // PKCS#1 v1.5 padding limits the input to the modulus size in bytes minus 11, and its
        // random padding makes each call's output differ. Base64.DEFAULT output includes line
        // breaks, including a trailing newline.
        return Base64.encodeToString(instance.doFinal(str.getBytes("UTF-8")), Base64.DEFAULT);
    }
}
