/*
 * Encrypts and decrypts strings with DES, taking the key as Base64 text and returning ciphertext
 * as Base64 text. desEncrypt and desDecrypt convert between strings and bytes and fall back to KEY
 * when no key is given. The private encrypt and decrypt build a SecretKey from the raw key bytes
 * and run a single doFinal. getInBase64SecretKey produces a new key in the Base64 form these
 * methods accept.
 */
package com.dorvivia.secure.comm;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

public class DESUtil {

    private static final String DES = "DES";
    /**
     * Default key used by both string methods whenever the caller passes a null key.
     */
    private static final String KEY = "YOUR_BASE64_DES_KEY";
    private static final int LEN = 64;

    public static String desEncrypt(String data, String keyAsBase64Str, String charset)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, IOException {

        String keyStr = keyAsBase64Str;
        if (keyAsBase64Str == null) {
            keyStr = KEY;
        }
        // data must be non-null here, and charset must name a supported encoding, otherwise
        // UnsupportedEncodingException, an IOException, is thrown.
        byte[] source = encrypt(data.getBytes(charset),
                Base64Util.decode(keyStr));
        return Base64Util.encode(source);

    }

    public static String desDecrypt(String data, String keyAsBase64Str,
                                    String charset) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {

        // Unlike desEncrypt, a null ciphertext short-circuits to null instead of failing.
        if (data == null) {
            return null;
        }
        String keyStr = keyAsBase64Str;
        if (keyAsBase64Str == null) {
            keyStr = KEY;
        }
        byte[] plain = decrypt(Base64Util.decode(data),
                Base64Util.decode(keyStr));
        // The charset must match the one used for encryption, otherwise the decrypted bytes decode
        // to different text.
        return new String(plain, charset);

    }

    /**
     * encryption
     *
     * @param data
     *            be sent will be encrypted data
     * @param key
     *            is key
     * @return the encrypted data
     */
    private static byte[] encrypt(byte[] data, byte[] key)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        // the value of key最長是到8的。
        SecureRandom sRandom = new SecureRandom();
        SecretKeySpec sKeySpec = new SecretKeySpec(key, DES);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // The raw key bytes are turned into a provider SecretKey here; a key of the wrong length
        // for DES is rejected with an exception here or at init.
        SecretKey securekey = keyFactory.generateSecret(sKeySpec);

        // encryption: DES algorithm，ECB pattern，PKCS5Padding padding method.
        Cipher cipher = Cipher.getInstance(DES);

        cipher.init(Cipher.ENCRYPT_MODE, securekey, sRandom);
        // doFinal handles the whole message at once, so the output length is the input length
        // rounded up to the next multiple of 8; 8 bytes in give 16 bytes out.
        return cipher.doFinal(data);
    }

    /**
     *  decryption
     */
    private static byte[] decrypt(byte[] data, byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {

        SecureRandom sRandom = new SecureRandom();
        SecretKeySpec sKeySpec = new SecretKeySpec(key, DES);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(sKeySpec);

        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.DECRYPT_MODE, securekey, sRandom);
        // Usually fails with BadPaddingException when the key differs from the encrypting one or
        // the data was altered, because the padding of the last block no longer checks out.
        return cipher.doFinal(data);
    }

    public static String getInBase64SecretKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance(DES);
        generator.init(LEN);
        SecretKey key = generator.generateKey();
        byte[] binaryKey = key.getEncoded();
        String base64Key = Base64Util.encode(binaryKey);
        return base64Key;
    }

}
