/*
 * digest gives the 20-byte SHA-1 of its input, and encode and decode convert between bytes and
 * Base64 text. apply hashes the password, cuts the digest to AesCipher.KEY_LENGTH bytes to form an
 * AES key, and passes the text and key to AesCipher.decrypt. Runtime failures during decryption
 * come back as a BaseException.
 */
package codec;

import app.util.AesCipher;
import core.BaseException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/**
 * SHA-1 digests, Base64 encoding, and the opening of password-protected text.
 */
public class Base64Codec {

    public static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    // line breaks, such as the one that ends a file, are skipped
    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    // opens the cryptotext of a password-protected file; the key is the start of the password's digest
    public static String apply(String password, String text) throws BaseException {
        // Arrays.copyOf keeps the first KEY_LENGTH bytes of the 20-byte digest and would pad with
        // zero bytes if KEY_LENGTH were larger. password.getBytes uses the platform default
        // charset, so non-ASCII passwords can give different keys under different defaults.
        byte[] key = Arrays.copyOf(digest(password.getBytes()), AesCipher.KEY_LENGTH);
        try {
            return AesCipher.decrypt(text, key);
        } catch (RuntimeException e) {
            // text that is no cryptotext at all (bad Base64, too short)
            throw new BaseException(e);
        }
    }
}
