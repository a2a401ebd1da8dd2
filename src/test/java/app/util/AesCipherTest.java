/*
 * Checks that AesCipher.generateIv returns one fixed 16-byte value, compared as lowercase hex.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class AesCipherTest {

    @Test
    void ivIsTheStartOfTheEmptyDigest() {
        assertEquals("da39a3ee5e6b4b0d3255bfef95601890", HexFormat.of().formatHex(AesCipher.generateIv()));
    }
}
