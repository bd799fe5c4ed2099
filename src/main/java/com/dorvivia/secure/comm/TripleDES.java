/*
 * Wraps the JCE DESede cipher to generate keys and to encrypt and decrypt strings in ECB or CBC
 * mode with PKCS5 padding. The constructor's mode string picks the cipher transformation. The
 * no-argument constructor leaves the mode null, and encrypt and decrypt treat that as ECB. Keys
 * and ciphertext pass through Base64Util, while plaintext is turned into bytes with the platform
 * default charset.
 */
package com.dorvivia.secure.comm;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDES {
	private KeyGenerator keyGen;

	/** 算法名称 */
	public static final String KEY_ALGORITHM = "DESede";

	/**
	 * Shared by all calls and re-initialised at the start of every encrypt and decrypt, so calls
	 * need no set order.
	 */
	private Cipher cipher;

	/**
	 * Only the exact, case-sensitive strings CIPHER_ECB and CIPHER_CBC select a transformation
	 * here.
	 */
	private String mMode;

	public static final String CIPHER_ALGORITHM_ECB = "DESede/ECB/PKCS5Padding";

	public static final String CIPHER_ALGORITHM_CBC = "DESede/CBC/PKCS5Padding";

	public static final String CIPHER_ECB = "ECB";

	public static final String CIPHER_CBC = "CBC";

	/** 密钥长度 */
	public static final int KEY_SIZE_112 = 112;

	public static final int KEY_SIZE_128 = 128;

	public static final int KEY_SIZE_168 = 168;

	public static final int KEY_SIZE_192 = 192;

	public TripleDES(String mode) throws NoSuchAlgorithmException,
			NoSuchPaddingException {
		keyGen = KeyGenerator.getInstance(KEY_ALGORITHM);
		mMode = mode;
		// A null mode throws NullPointerException at this comparison.
		if (mMode.equals(CIPHER_ECB))
			cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);
		if (mMode.equals(CIPHER_CBC))
			cipher = Cipher.getInstance(CIPHER_ALGORITHM_CBC);
	}

	public TripleDES() throws NoSuchAlgorithmException, NoSuchPaddingException {
		keyGen = KeyGenerator.getInstance(KEY_ALGORITHM);
		cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);
	}

	/**
	 * 密钥
	 * 
	 * @param keysize
	 * @return Base64 编码的密钥
	 * @throws NoSuchAlgorithmException
	 */
	public String getSecretKey(int keysize) throws NoSuchAlgorithmException {
		// keysize goes straight to the JCE generator, which throws InvalidParameterException for
		// sizes its provider does not support.
		keyGen.init(keysize);
		String encodedKey = Base64Util
				.encode(keyGen.generateKey().getEncoded());
		return encodedKey;
	}

	/**
	 * 加密
	 * 
	 * @param msg
	 * @param sKey
	 * @param iv
	 * @return Base64 编码的密文
	 * @throws InvalidKeyException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws InvalidAlgorithmParameterException
	 */
	public String encrypt(String msg, String sKey, String iv)
			throws InvalidKeyException, InvalidKeySpecException,
			NoSuchAlgorithmException, IllegalBlockSizeException,
			BadPaddingException, InvalidAlgorithmParameterException {
		Key key;
		// DESedeKeySpec needs at least 24 decoded key bytes and uses the first 24, otherwise it
		// throws InvalidKeyException.
		DESedeKeySpec keySpec = new DESedeKeySpec(Base64Util.decode(sKey));
		SecretKeyFactory skf = SecretKeyFactory.getInstance(KEY_ALGORITHM);
		key = skf.generateSecret(keySpec);
		String encryptedString = null;
		if (mMode == null || mMode.equals(CIPHER_ECB)) {
			// ECB takes no IV, so the SecureRandom serves only as the cipher's randomness source.
			cipher.init(Cipher.ENCRYPT_MODE, key, new SecureRandom());
			// PKCS5 padding always adds 1 to 8 bytes, so a 5-byte message gives 8 cipher bytes and
			// an 8-byte message gives 16.
			byte[] encryptedStringArray = cipher.doFinal(msg.getBytes());
			encryptedString = Base64Util.encode(encryptedStringArray);
		} else {
			// Length is counted in default-charset bytes, so "12345678" passes in ASCII-compatible
			// charsets, while "1234567" throws before the cipher is initialised.
			if (iv == null || !(getIV(iv).length == 8)) {
				throw new InvalidAlgorithmParameterException("IV required for CBC mode");
			} else {
				IvParameterSpec ips = new IvParameterSpec(getIV(iv));
				cipher.init(Cipher.ENCRYPT_MODE, key, ips);
			}
			byte[] encryptedStringArray = cipher.doFinal(msg.getBytes());
			encryptedString = Base64Util.encode(encryptedStringArray);
		}
		return encryptedString;
	}

	/**
	 * 解密
	 * 
	 * @param str
	 * @param sKey
	 * @param iv
	 * @return 明文
	 */
	public String decrypt(String str, String sKey, String iv)
			throws InvalidKeyException, InvalidKeySpecException,
			NoSuchAlgorithmException, IllegalBlockSizeException,
			BadPaddingException, InvalidAlgorithmParameterException {
		Key key;
		DESedeKeySpec keySpec = new DESedeKeySpec(Base64Util.decode(sKey));
		SecretKeyFactory skf = SecretKeyFactory.getInstance(KEY_ALGORITHM);
		key = skf.generateSecret(keySpec);
		String decryString = null;
		if (mMode == null || mMode.equals(CIPHER_ECB)) {
			cipher.init(Cipher.DECRYPT_MODE, key, new SecureRandom());
			// After Base64 decoding the input must be whole 8-byte blocks, or doFinal throws
			// IllegalBlockSizeException.
			decryString = new String(cipher.doFinal(Base64Util.decode(str)));
		} else {
			if (iv == null || !(getIV(iv).length == 8)) {
				throw new InvalidAlgorithmParameterException("IV required for CBC mode");
			} else {
				IvParameterSpec ips = new IvParameterSpec(getIV(iv));
				// CBC mixes the IV only into the first block, so a different IV string here
				// garbles just the first 8 plaintext bytes.
				cipher.init(Cipher.DECRYPT_MODE, key, ips);
			}
			decryString = new String(cipher.doFinal(Base64Util.decode(str)));
		}
		return decryString;
	}

	/**
	 * The IV is the string's raw default-charset bytes, with no decoding.
	 */
	byte[] getIV(String iv) {
		byte[] iiv = iv.getBytes();
		return iiv;
	}
}
