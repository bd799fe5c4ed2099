/*
 * Wraps one static KeyStore shared by every method. initKeyStore must run first to create the
 * store, and getAlias then loads it from a stream and lists its aliases. Only after that load can
 * isEntry, getCertificateChainByAliase and getKeyByAliase look up entries by alias; on an unloaded
 * store those lookups throw KeyStoreException. Loading again replaces the previous contents for
 * all callers.
 */
package com.dorvivia.secure.comm;

import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;

public class KeyStoreUtil {

    private static final String KE = "KE";
    private static final String CE = "CE";

    /**
     * Shared by all callers and not synchronized; it stays null until an initKeyStore call
     * succeeds.
     */
    private static KeyStore mKeyStore;

    /**
     * Inits the store.
     *
     * @param type
     *            the type
     */
    public static void initKeyStore(String type) {
        try {
            // A type the platform does not support only prints the exception, leaving mKeyStore as
            // it was.
            mKeyStore = KeyStore.getInstance(type);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    public static void initKeyStore() {
        try {
            mKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the alias of keystore.
     *
     * @param is
     *            keystore file instream
     * @param storePass
     *            keystore password
     * @return alias of keystore
     * @throws KeyStoreException
     *             the key store exception
     * @throws NoSuchAlgorithmException
     *             the no such algorithm exception
     * @throws CertificateException
     *             the certificate exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static Enumeration<String> getAlias(InputStream is, String storePass)
            throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException {

        // storePass must be non-null because it is converted to a char array; a wrong password or
        // malformed store data surfaces as IOException.
        mKeyStore.load(is, storePass.toCharArray());
        Enumeration<String> aliasEnum = mKeyStore.aliases();

        return aliasEnum;
    }

    /**
     * Whether the specified entry identified by the given alias is a
     * certificate based entry or a key entry,
     *
     * @param alias
     *            the alias
     * @return certificate - CE , key - KE, other - null
     * @throws KeyStoreException
     *             the key store exception
     */
    public static String isEntry(String alias) throws KeyStoreException {
        // Certificate entries are checked first, so the three results are "CE", "KE", or null for
        // an alias that is absent or of another kind.
        if (mKeyStore.isCertificateEntry(alias)) {
            return CE;
        } else if (mKeyStore.isKeyEntry(alias)) {
            return KE;
        } else {
            return null;
        }
    }

    /**
     * this operate only for keystore entries instances of
     * PrivateKeyEntry (rsa private key)
     *
     * @param alias
     *            the alias
     * @return the certificate chain by aliase
     * @throws KeyStoreException
     *             the key store exception
     */
    public static Certificate[] getCertificateChainByAliase(String alias)
            throws KeyStoreException {
        // Returns null when the alias is missing or is not a key entry carrying a chain.
        return mKeyStore.getCertificateChain(alias);
    }

    /**
     * this operate only for keystore entries instances of
     * SecretKeyEntry (such as: des key )
     *
     * @param alias
     *            the alias
     * @param keypass
     *            the keypass
     * @return the key by aliase
     * @throws UnrecoverableKeyException
     *             the unrecoverable key exception
     * @throws KeyStoreException
     *             the key store exception
     * @throws NoSuchAlgorithmException
     *             the no such algorithm exception
     */
    public static Key getKeyByAliase(String alias, String keypass)
            throws UnrecoverableKeyException, KeyStoreException,
            NoSuchAlgorithmException {

        // keypass may differ from the store password; a missing alias yields null, and a wrong
        // keypass yields UnrecoverableKeyException.
        return mKeyStore.getKey(alias, keypass.toCharArray());
    }
}
