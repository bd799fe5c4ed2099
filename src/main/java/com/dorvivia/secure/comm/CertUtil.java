/*
 * Parses X.509 certificates from a stream through the platform CertificateFactory, either a single
 * certificate or every certificate the stream holds.
 */
package com.dorvivia.secure.comm;

import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;

public class CertUtil {

    /**
     * parse X509Certificate by certificate instream.
     *
     * @param is
     *            the is
     * @return the x509 certificate
     * @throws CertificateException
     *             the certificate exception
     */
    public static X509Certificate getX509Certificate(InputStream is)
            throws CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // Reads one certificate from the stream; input that cannot be parsed as a certificate
        // raises CertificateException rather than returning null.
        X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
        return cert;
    }

    /**
     * Gets certificate chain.
     *
     * @param is
     *            the is
     * @return the x509 certificate chain
     * @throws CertificateException
     *             the certificate exception
     */
    public static Collection<X509Certificate> getX509CertificateChain(
            InputStream is) throws CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // Reads all certificates in the stream, so a chain stored as consecutive certificates
        // comes back as one collection; the cast is unchecked and relies on the X.509 factory
        // producing only X509Certificate instances.
        return (Collection<X509Certificate>) cf.generateCertificates(is);
    }
}
