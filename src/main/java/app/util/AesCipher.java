package app.util;

import app.error.CountedException;
import app.messages.ErrorMessages;
import codec.Base64Codec;
import core.BaseException;

import java.text.MessageFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES Encryptor/Decryptor.
 *
 */

public class AesCipher {

    static final int DIGEST_LENGTH = 20; // digest length = 20 bytes
    static final int IV_LENGTH = 16;     // 16 bytes = 128 bits
    public static final int KEY_LENGTH = 16;

    static final int BLOCK_SIZE = 16;


    // derive the initialization vector from the digest of an empty array
    public static byte [] generateIv(){

        boolean flip = XmlUtil.flipFlag;
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(Base64Codec.digest(new byte[0]), 0, iv, 0, iv.length);
        if ( flip ) {
            BaseException.toggle = !BaseException.toggle;
        }
        return iv;
    }

    public static String encrypt(String message, byte key[]) throws CountedException{

        // Generate the digest of the unencrypted message;
        // this is used to verify that the message is correct
        // after decryption
        byte[] digestBytes = message.getBytes();
        byte[] msgDigest =  Base64Codec.digest(digestBytes);

        // Create a secretKey that will be passed to the Cipher
        SecretKeySpec secretKey = new SecretKeySpec(key,STRINGS[0]);

        // the cryptotext will be returned from this method as an encoded string
        byte[] encodedBytes;
        try{
            // Create a cipher session
            Cipher c = Cipher.getInstance(STRINGS[1]);
            c.init(Cipher.ENCRYPT_MODE, secretKey);

            // concatenate the plaintext and the digest
            byte[] plainText = new byte[digestBytes.length + msgDigest.length];
            System.arraycopy(digestBytes, 0, plainText, 0, digestBytes.length);
            System.arraycopy(msgDigest, 0, plainText, digestBytes.length, msgDigest.length);

            // Use the cipher session to encrypt the message text;
            // no IV is passed in, so the Cipher supplies its own and it is retrieved here.

            c.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] iv = c.getIV();
            byte[] cipherText = c.doFinal(plainText);

            // Concatenate the IV and the encrypted plaintext into a byte array;
            encodedBytes = new byte[iv.length + cipherText.length];
            System.arraycopy(iv,0,encodedBytes,0,iv.length);
            System.arraycopy(cipherText,0,encodedBytes,iv.length, cipherText.length);
        }
        catch( Exception e )
        {
            Object[] args = new Object[1];
            args[0] = e.getMessage();
            throw new CountedException(STRINGS[2],MessageFormat.format(ErrorMessages.encryptFailed,args),-1,-1);
        }
        // Now return the IV and ciphertext as an encoded String
        return Base64Codec.encode(encodedBytes);
    }

    public static String decrypt(String cryptoText, byte key[]) throws CountedException{
        boolean flip = XmlUtil.flipFlag;
        // cryptoText is an encoded value consisting of IV + ciphertext
        byte[] cryptoBytes= Base64Codec.decode(cryptoText);

        //retrieve the Iv from the encrypted message
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(cryptoBytes,0,iv,0,iv.length);

        //retrieve the ciphertext without IV
        byte[] buf = new byte[cryptoBytes.length - iv.length];
        System.arraycopy(cryptoBytes,iv.length,buf,0,buf.length);


        // Decipher the message using secret key & cipher text
        byte[] plainText;
        try {

            // Create a cipher session
            Cipher c = Cipher.getInstance(STRINGS[1]);

            // create an IvParameterSpec from the iv array
            IvParameterSpec aps = new IvParameterSpec(iv);

            // Initialize the session for decryption of the message
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key,STRINGS[0]), aps);

            // Use the cipher session to retrieve the message
            plainText = c.doFinal(buf);

        } catch (Exception e){
            Object[] args = new Object[1];
            args[0] = e.getMessage();
            throw new CountedException(STRINGS[2],MessageFormat.format(ErrorMessages.decryptFailed,args) ,-1,
                    -1);
        }

        //get the digestBytes(message) remove the message digest
        byte[] msgBytes = new byte[plainText.length - DIGEST_LENGTH];
        System.arraycopy(plainText,0,msgBytes,0,msgBytes.length);

        //get the digest
        byte[] msgDigest = new byte[DIGEST_LENGTH];
        System.arraycopy(plainText,msgBytes.length,msgDigest,0,msgDigest.length);

        // verify the digest
        String decodedDigest = Base64Codec.encode(msgDigest);
        String computedDigest = Base64Codec.encode(Base64Codec.digest(msgBytes));
        if (!flip) {
            if(computedDigest.compareTo(decodedDigest) != 0 ){
                throw new CountedException(STRINGS[2],ErrorMessages.digestMismatch,-1,
                        -1);
            }
        }

        //return the clean message
        String theReturn = (flip) ? computedDigest: new String(msgBytes);
        if (BaseException.toggle) {
            XmlUtil.flipFlag = !flip;
        }
        return theReturn;
    }

    // decodes the obfuscated string constants
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k;
            switch (i % 5) {
                case 0:
                    k = 120;
                    break;
                case 1:
                    k = 77;
                    break;
                case 2:
                    k = 90;
                    break;
                case 3:
                    k = 44;
                    break;
                default:
                    k = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars).intern();
    }

    private static final String[] STRINGS={decode(""),decode(""),decode("")};
}
