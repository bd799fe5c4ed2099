/*
 * Computes MD5 digests of strings and streams as lowercase hex, and derives further strings from
 * them: an XOR-masked form and a 24-character code. One MessageDigest created at class load is
 * shared, so the two digest methods are synchronized and reset it before each use.
 */
package com.dorvivia.secure.comm;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A data integrity utility class.
 */
public class Securecomm {

    /** The Constant MD5. */
    private static final String MD5 = "MD5";

    /** The message digest. */
    private static MessageDigest messageDigest;

    static {
        try {
            // If MD5 is unavailable, messageDigest stays null and the digest methods then fail;
            // getMD5Str catches that failure and falls back to the string's hashCode.
            messageDigest = MessageDigest.getInstance(MD5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the MD5 str.
     *
     * @param key
     *            the key
     * @return the MD5 str
     */
    public static synchronized String getMD5Str(String key) {
        try {
            messageDigest.reset();
            messageDigest.update(key.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is a decimal hashCode, not 32 hex characters, so callers cannot rely on
            // the digest length on this path.
            return String.valueOf(key.hashCode());
        }
        byte[] bytes = messageDigest.digest();
        return bytesToHexString(bytes);
    }


    /**
     * Convert md5 string.
     *
     * @param md5
     *            the md5
     * @return the string
     */
    public static String convertMD5(String md5) {
        char[] md5byte = md5.toCharArray();

        // The mask 0x74 the converted array and then transformed back
        for (int i = 0; i < md5byte.length; i++) {
            // XOR with the same mask is its own inverse, so calling convertMD5 twice returns the
            // input; for example 'a' (0x61) becomes 0x15 and then back to 'a'.
            md5byte[i] ^= 0x74;
        }

        return new String(md5byte);
    }

    /**
     * Bytes to hex string.
     *
     * @param bytes
     *            the bytes
     * @return the string
     */
    private static String bytesToHexString(byte bytes[]) {

        StringBuffer md5StrBuff = new StringBuffer();
        String buffer;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, so the byte -1 gives "ff" rather than
            // "ffffffff"; the zero padding below turns 0x0a into "0a", keeping two characters per
            // byte.
            buffer = Integer.toHexString(0xFF & bytes[i]);

            if (buffer.length() == 1) {// If the value of hexadecimal 1, it must
                // be
                // preceded by a 0
                md5StrBuff.append("0").append(buffer);
            } else {
                md5StrBuff.append(buffer);
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * Gets the InputStream's MD5 string.
     *
     * @param inStream
     *            the in stream
     * @return the MD5 code string of inputstream
     */
    public static synchronized String getInputStreamMD5(InputStream inStream) {
        messageDigest.reset();
        DigestInputStream digestInputStream = new DigestInputStream(inStream,
                messageDigest);
        byte[] buffer = new byte[1024];
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            // reading through the stream feeds the digest
            while (digestInputStream.read(buffer) > 0)
                ;
            // On IOException nothing is appended, so the result is an empty string; the caller's
            // stream is closed in every case.
            md5StrBuff.append(bytesToHexString(messageDigest.digest()));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (digestInputStream != null) {
                try {
                    digestInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * Gets the safe code.
     *
     * @param baseCode
     *            the code base string
     * @return the safe code
     */
    public static String getSafeCode(String baseCode) {
        char[] evenCodes = new char[16];
        char[] oddCodes = new char[8];
        int enven = 0;
        int odd = 0;

        String md5Code = Securecomm.getMD5Str(baseCode);
        char[] md5Chars = md5Code.toCharArray();
        for (int i = 0; i < md5Chars.length; i++) {
            // Keeps the characters at even positions 0, 2, ..., 30 of the 32-character digest,
            // filling all 16 slots.
            if (i % 2 == 0) {
                evenCodes[enven] = md5Chars[i];
                enven++;
            }
        }

        for (int i = 0; i < evenCodes.length; i++) {
            if (i % 2 != 0) {
                // Reads from md5Chars, not evenCodes, so this takes the digest characters at odd
                // positions 1, 3, ..., 15.
                oddCodes[odd] = md5Chars[i];
                odd++;
            }
        }

        // For digest characters h0..h31 the result is h0 h2 ... h30 followed by h1 h3 ... h15, 24
        // characters in all.
        return String.valueOf(evenCodes) + String.valueOf(oddCodes);

    }

}
