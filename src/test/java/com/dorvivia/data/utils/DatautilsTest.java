/*
 * Checks the Datautils helpers: null and the text null become empty strings, numbers are formatted
 * with a pattern, a null date gets a placeholder, bytes become lowercase hex, and ascSequence pads
 * the incremented value.
 */
package com.dorvivia.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatautilsTest {

    @Test
    public void wrapsNullsAndFormatsNumbers() {
        assertEquals("", Datautils.wrap((Object) null));
        assertEquals("", Datautils.wrap("null"));
        assertEquals("12", Datautils.wrap(12));

        assertEquals("1,234.50", Datautils.fomat("1234.5", "#,##0.00"));
        assertEquals("0.00", Datautils.fomat("", "0.00"));
        // Empty text formats as zero with the pattern, but unparsable text gives a bare 0 that
        // ignores the pattern.
        assertEquals("0", Datautils.fomat("abc", "0.00"));
        assertEquals("1,234.50", Datautils.fomat(Double.valueOf(1234.5), "#,##0.00"));

        // A missing date becomes the year-1900 placeholder; a given one is kept.
        Calendar placeholder = Calendar.getInstance();
        placeholder.setTime(Datautils.wrap((Date) null));
        assertEquals(1900, placeholder.get(Calendar.YEAR));
        Date now = new Date();
        assertSame(now, Datautils.wrap(now));

        // Each byte gives two lowercase hex digits, and negative bytes are read as unsigned, so -1
        // becomes ff.
        assertEquals("000aff7f", Datautils.byte2hex(new byte[] {0, 10, -1, 127}));
    }

    @Test
    public void ascSequenceIsStepPlusOneZeroPaddedToTheLength() {
        // 41 + 1 = 42, padded with zeros to five digits.
        assertEquals("00042", Datautils.ascSequence(5, 41));
        assertEquals("010", Datautils.ascSequence(3, 9));
        assertEquals("42", Datautils.ascSequence(2, 41));
        try {
            // 99 + 1 = 100 has three digits, more than the length 2.
            Datautils.ascSequence(2, 99);
            fail("a value longer than the sequence is refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
