/*
 * Checks the hashing and cipher helpers of this package against known values and round trips. It
 * covers MD5 digests and the strings derived from them, DES on text and on streamed data, and
 * triple DES in two modes. It also builds a PKCS12 key store on the fly with the JDK's keytool and
 * reads its entries back as keys and certificates. Each test stands alone, and the key-store test
 * writes only into a temporary folder that JUnit removes after the test.
 */
package com.dorvivia.secure.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurecommTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void md5OfStringAndStreamAgree() throws Exception {
        // This is the standard MD5 digest of "abc", so the expected value is lowercase hex, 32
        // characters long.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Securecomm.getMD5Str("abc"));
        // Hashing the same bytes through a stream must give exactly the same text as hashing the
        // string, case included.
        assertEquals(Securecomm.getMD5Str("abc"),
                Securecomm.getInputStreamMD5(new ByteArrayInputStream("abc".getBytes("UTF-8"))));
    }

    @Test
    public void safeCodeTakesEvenDigitsThenOddDigitsOfTheFirstSixteen() {
        // The expected code is built by hand: the 16 characters at even indices 0, 2, …, 30 of the
        // 32-character digest, then the 8 odd indices 1, 3, …, 15. That makes 24 characters in
        // all.
        String md5 = Securecomm.getMD5Str("base");
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 32; i += 2) {
            expected.append(md5.charAt(i));
        }
        for (int i = 1; i < 16; i += 2) {
            expected.append(md5.charAt(i));
        }
        assertEquals(expected.toString(), Securecomm.getSafeCode("base"));
    }

    @Test
    public void convertMd5IsItsOwnInverse() {
        // The test pins only that "0123" maps to "DEFG" and that applying the conversion twice
        // returns the input. Any change to the mapping must keep both.
        assertEquals("DEFG", Securecomm.convertMD5("0123"));
        String md5 = Securecomm.getMD5Str("abc");
        assertEquals(md5, Securecomm.convertMD5(Securecomm.convertMD5(md5)));
    }

    @Test
    public void desAndTripleDesRoundTripStringsAndStreams() throws Exception {
        // DESUtil: a generated 8-byte key; the classic DES test vector (key 133457799BBCDFF1,
        // block 0123456789ABCDEF gives 85E813540F0AB405) proves the first block.
        String key = DESUtil.getInBase64SecretKey();
        // A DES key is 8 bytes, so the Base64 key text must decode to exactly that length.
        assertEquals(8, Base64Util.decode(key).length);
        // The text mixes Chinese and ASCII so that the UTF-8 round trip covers multi-byte
        // characters.
        String text = "贷款申请 loan 1100";
        String sealed = DESUtil.desEncrypt(text, key, "UTF-8");
        assertNotEquals(text, sealed);
        assertEquals(text, DESUtil.desDecrypt(sealed, key, "UTF-8"));
        String vectorKey = Base64Util.encode(hex("133457799BBCDFF1"));
        // ISO-8859-1 maps each byte value 0–255 to one character and back, so the raw test block
        // passes through the string API unchanged.
        String block = new String(hex("0123456789ABCDEF"), StandardCharsets.ISO_8859_1);
        byte[] cipher = Base64Util.decode(DESUtil.desEncrypt(block, vectorKey, "ISO-8859-1"));
        // Only the first 8 bytes are compared, because padding can make the output longer than the
        // single input block.
        assertArrayEquals(hex("85E813540F0AB405"), Arrays.copyOf(cipher, 8));

        // DESCipherUtil: a key that travels serialized, and a stream longer than its buffer.
        Key desKey = DESCipherUtil.createKey();
        ByteArrayOutputStream keyFile = new ByteArrayOutputStream();
        // The key is written with plain Java serialization, the form getKey is expected to read
        // back from a stream.
        new ObjectOutputStream(keyFile).writeObject(desKey);
        Key readKey = DESCipherUtil.getKey(new ByteArrayInputStream(keyFile.toByteArray()));
        // The cast wraps every 256 values: i = 300 gives (byte) 44. This fills the 3000 bytes with
        // a repeating pattern.
        byte[] plain = new byte[3000];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) i;
        }
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        DESCipherUtil.encrypt(new ByteArrayInputStream(plain), encrypted, desKey);
        // 3000 is exactly 375 blocks of 8, so padding adds one whole extra block: 3000 + 8 = 3008
        // bytes.
        assertEquals(3000 + 8, encrypted.size());
        assertFalse(Arrays.equals(plain, Arrays.copyOf(encrypted.toByteArray(), 3000)));
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        // Decrypting with the deserialized key, not the original, shows that the serialized form
        // keeps a usable key.
        DESCipherUtil.decrypt(new ByteArrayInputStream(encrypted.toByteArray()), decrypted, readKey);
        assertArrayEquals(plain, decrypted.toByteArray());

        // TripleDES: a 168-bit key in ECB and in CBC mode.
        TripleDES ecb = new TripleDES();
        String key3 = ecb.getSecretKey(TripleDES.KEY_SIZE_168);
        // A 168-bit triple-DES key is stored with parity bits as 192 bits, that is 24 bytes.
        assertEquals(24, Base64Util.decode(key3).length);
        // ECB takes no initialization vector, so null is passed for it.
        String ecbText = ecb.encrypt(text, key3, null);
        assertEquals(text, ecb.decrypt(ecbText, key3, null));
        TripleDES cbc = new TripleDES(TripleDES.CIPHER_CBC);
        String cbcText = cbc.encrypt(text, key3, "12345678");
        assertNotEquals(ecbText, cbcText);
        assertEquals(text, cbc.decrypt(cbcText, key3, "12345678"));
        // The same key and text under another IV must give different CBC output, so the IV must
        // reach the cipher.
        assertNotEquals(cbcText, cbc.encrypt(text, key3, "87654321"));
    }

    @Test
    public void keyStoreAndCertificatesMadeByKeytool() throws Exception {
        File store = new File(dir.getRoot(), "test.p12");
        // The first call creates the store file and the second adds to it, so both aliases end up
        // in one store.
        genkeypair(store, "ca", "CN=Test CA");
        genkeypair(store, "leaf", "CN=Leaf");

        // The store type is set first. getAlias then loads the stream with the password, and every
        // later KeyStoreUtil call in this test reads that loaded store after the stream is closed.
        KeyStoreUtil.initKeyStore("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            assertEquals(new HashSet<>(Arrays.asList("ca", "leaf")),
                    new HashSet<>(Collections.list(KeyStoreUtil.getAlias(in, "secret1"))));
        }
        // For an alias that holds a private key, the test expects "KE".
        assertEquals("KE", KeyStoreUtil.isEntry("ca"));
        Certificate[] chain = KeyStoreUtil.getCertificateChainByAliase("ca");
        Key key = KeyStoreUtil.getKeyByAliase("ca", "secret1");
        assertEquals("RSA", key.getAlgorithm());

        X509Certificate ca = CertUtil.getX509Certificate(new ByteArrayInputStream(chain[0].getEncoded()));
        assertEquals("CN=Test CA", ca.getSubjectX500Principal().getName());
        // Equal RSA moduli show that the private key and the certificate's public key belong to
        // the same pair.
        assertEquals(((RSAKey) key).getModulus(), ((RSAKey) ca.getPublicKey()).getModulus());

        // Two DER certificates are written back to back. Parsing them as a chain must return both,
        // in the order they were written.
        ByteArrayOutputStream both = new ByteArrayOutputStream();
        both.write(ca.getEncoded());
        both.write(KeyStoreUtil.getCertificateChainByAliase("leaf")[0].getEncoded());
        List<String> subjects = new ArrayList<>();
        for (X509Certificate cert : CertUtil.getX509CertificateChain(new ByteArrayInputStream(both.toByteArray()))) {
            subjects.add(cert.getSubjectX500Principal().getName());
        }
        assertEquals(Arrays.asList("CN=Test CA", "CN=Leaf"), subjects);
    }

    /** Adds a self-signed RSA key pair to a PKCS12 store (password secret1) with the JDK's keytool. */
    private static void genkeypair(File store, String alias, String dname) throws Exception {
        // keytool is started from the running JDK's java.home. Its error stream is merged so that
        // one read sees all its output.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", alias, "-dname", dname, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret1")
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so keytool cannot stall on a full pipe. The output is
        // also the failure message if the exit code is not 0.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, process.waitFor());
    }

    /**
     * Takes two hex digits per byte and ignores an odd trailing digit. parseInt gives 0–255 and
     * the cast wraps it: "85" is 133, stored as -123.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
