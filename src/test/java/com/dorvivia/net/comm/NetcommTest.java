/*
 * Checks that a length and an instruction code are left-padded with zeros to fixed widths of 10
 * and 12 characters.
 */
package com.dorvivia.net.comm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetcommTest {

    @Test
    public void lengthAndInstructionFieldsAreZeroPadded() {
        assertEquals("0000001234", Netcomm.getNetDataLengthScope(1234));
        assertEquals("000000000A01", Netcomm.getNetInstructionsLengthScope("A01"));
    }
}
