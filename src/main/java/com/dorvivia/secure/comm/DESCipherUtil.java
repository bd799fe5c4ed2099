/*
 * Streams data through a DES cipher in ECB mode with PKCS5 padding. A key comes either freshly
 * from createKey or from a Java-serialized Key read by getKey. getCipher then builds a cipher for
 * one direction, and encrypt and decrypt copy an input stream to an output stream through it in
 * 1024-byte chunks. The same Key must be used for both directions.
 */
package com.dorvivia.secure.comm;

import com.sun.crypto.provider.SunJCE;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

/**
 * The Class DESCipherUtil.
 */
public class DESCipherUtil {

    /**
     * Creates the key.
     *
     * @return the key
     * @throws NoSuchAlgorithmException
     *             the no such algorithm exception
     */
    public static Key createKey() throws NoSuchAlgorithmException {
        // Places SunJCE first in the provider list so it is preferred for the DES lookups; if that
        // provider is already registered the call changes nothing.
        Security.insertProviderAt(new SunJCE(), 1);
        KeyGenerator kg = KeyGenerator.getInstance("DES");
        kg.init(new SecureRandom());
        Key key = kg.generateKey();
        return key;
    }

    /**
     * Gets the key.
     *
     * @param is
     *            the is
     * @return the key
     */
    public static Key getKey(InputStream is) {
        try {
            ObjectInputStream oin = new ObjectInputStream(is);
            // Expects the stream to hold exactly one serialized Key object; any failure, including
            // an object of another class, is rethrown as an unchecked RuntimeException.
            Key key = (Key) oin.readObject();
            return key;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets the cipher.
     *
     * @param key
     *            the key
     * @param opMode
     *            the op mode
     * @return the cipher
     * @throws NoSuchAlgorithmException
     *             the no such algorithm exception
     * @throws NoSuchPaddingException
     *             the no such padding exception
     * @throws InvalidKeyException
     *             the invalid key exception
     */
    public static Cipher getCipher(Key key, int opMode)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException {
        Cipher cp = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cp.init(opMode, key);
        // Prints the mode constant to standard output, 1 for encrypt and 2 for decrypt.
        System.out.println(opMode);
        return cp;
    }

    /**
     * Decrypt.
     *
     * @param is
     *            the is
     * @param os
     *            the os
     * @param key
     *            the key
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws InvalidKeyException
     *             the invalid key exception
     * @throws NoSuchAlgorithmException
     *             the no such algorithm exception
     * @throws NoSuchPaddingException
     *             the no such padding exception
     */
    public static void decrypt(InputStream is, OutputStream os, Key key)
            throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] buff = new byte[1024];
        int count;
        CipherInputStream ins = new CipherInputStream(is, getCipher(key,
                Cipher.DECRYPT_MODE));
        // read returns -1 only at end of stream, and the padding is stripped from the last block
        // once the underlying stream is exhausted.
        while ((count = ins.read(buff)) >= 0) {
            os.write(buff, 0, count);
        }
        // Closing the cipher stream also closes the caller's input stream, while the output stream
        // is only flushed and stays open for the caller.
        ins.close();
        os.flush();
    }

    /**
     * Encrypt.
     *
     * @param is
     *            the is
     * @param os
     *            the os
     * @param key
     *            the key
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws InvalidKeyException
     *             the invalid key exception
     * @throws NoSuchAlgorithmException
     *             the no such algorithm exception
     * @throws NoSuchPaddingException
     *             the no such padding exception
     */
    public static void encrypt(InputStream is, OutputStream os, Key key)
            throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] buff = new byte[1024];
        int count;
        CipherOutputStream cos = new CipherOutputStream(os, getCipher(key,
                Cipher.ENCRYPT_MODE));
        while ((count = is.read(buff)) >= 0) {
            cos.write(buff, 0, count);
        }
        cos.flush();
        // close runs the cipher's final step, writing the last padded block, and also closes the
        // caller's output stream; without it the tail of the data would be lost. Padding adds 1 to
        // 8 bytes, so 1024 input bytes become 1032.
        cos.close();
    }
}
