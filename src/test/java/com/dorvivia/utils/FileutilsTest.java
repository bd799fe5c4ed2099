/*
 * Creates dated log files in a temporary folder and checks that deleteSDcardExpiredFile, given a
 * fixed now, removes those dated more than the kept days back and leaves the rest, including names
 * without a date.
 */
package com.dorvivia.utils;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileutilsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void removesOnlyLogsDatedMoreThanTheExpiryDaysBack() throws Exception {
        // May 6 is four days before May 10, so it and its numbered copy go; May 7, exactly three
        // days back, stays.
        String[] names = {"2024-05-06-log.txt", "2024-05-06-log.txt.1", "2024-05-07-log.txt",
                "2024-05-10-log.txt", "notes.txt"};
        for (String name : names) {
            dir.newFile(name);
        }
        Calendar now = Calendar.getInstance();
        now.set(2024, Calendar.MAY, 10, 12, 0, 0);

        // As MainApp calls it: yyyy-MM-dd names, field 5 (Calendar.DATE), 3 days to keep.
        Fileutils.deleteSDcardExpiredFile(dir.getRoot().getPath(), new SimpleDateFormat("yyyy-MM-dd"),
                Calendar.DATE, now.getTimeInMillis(), 3);

        String[] left = dir.getRoot().list();
        Arrays.sort(left);
        assertArrayEquals(new String[] {"2024-05-07-log.txt", "2024-05-10-log.txt", "notes.txt"}, left);
    }
}
