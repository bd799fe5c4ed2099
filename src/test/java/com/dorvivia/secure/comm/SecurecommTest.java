package com.dorvivia.secure.comm;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class SecurecommTest {

    @Test
    public void md5OfStringAndStreamAgree() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Securecomm.getMD5Str("abc"));
        assertEquals(Securecomm.getMD5Str("abc"),
                Securecomm.getInputStreamMD5(new ByteArrayInputStream("abc".getBytes("UTF-8"))));
    }

    @Test
    public void safeCodeTakesEvenDigitsThenOddDigitsOfTheFirstSixteen() {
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
        String md5 = Securecomm.getMD5Str("abc");
        assertEquals(md5, Securecomm.convertMD5(Securecomm.convertMD5(md5)));
    }
}
