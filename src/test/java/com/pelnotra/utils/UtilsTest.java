/*
 * Checks the text Utils gives for millisecond durations and byte sizes, including the hour form,
 * the largest long and zero.
 */
package com.pelnotra.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void formatsDurationsAndSizes() {
        assertEquals("01:05", Utils.formatDuration(65_500));
        // 3,725,000 ms is 1 h 2 min 5 s. The 65,500 ms above drops its half second.
        assertEquals(" 1:02:05", Utils.formatDuration(3_725_000));
        assertEquals("unknown", Utils.formatDuration(Long.MAX_VALUE));
        assertEquals("1.5 kb", Utils.readableFileSize(1536));
        assertEquals("0", Utils.readableFileSize(0));
    }
}
