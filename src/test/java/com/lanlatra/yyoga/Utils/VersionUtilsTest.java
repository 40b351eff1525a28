/*
 * Checks that validateVersion is true only when its second version is newer than its first,
 * comparing dot-separated parts as numbers.
 */
package com.lanlatra.yyoga.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules behind the update prompt.
 */
public class VersionUtilsTest {

    @Test
    public void newerVersionAsksForUpdate() {
        assertTrue(VersionUtils.validateVersion("1.2.3", "1.2.4"));
        // 10 > 2 as numbers, so 1.10.0 is newer even though a character-by-character comparison
        // would order it first.
        assertTrue(VersionUtils.validateVersion("1.2.3", "1.10.0"));
        assertFalse(VersionUtils.validateVersion("1.2.4", "1.2.3"));
    }

    @Test
    public void equalVersionAsksNothing() {
        assertFalse(VersionUtils.validateVersion("1.2.3", "1.2.3"));
    }

    @Test
    public void missingPartsCountAsZero() {
        // A missing part counts as 0, so "1.2" equals "1.2.0".
        assertFalse(VersionUtils.validateVersion("1.2", "1.2.0"));
        assertTrue(VersionUtils.validateVersion("1.2", "1.2.1"));
        assertFalse(VersionUtils.validateVersion("1.2.1", "1.2"));
    }

    @Test
    public void leadingVIsDropped() {
        assertTrue(VersionUtils.validateVersion("1.0.0", "v1.0.1"));
        assertFalse(VersionUtils.validateVersion("1.0.1", "V1.0.1"));
    }
}
