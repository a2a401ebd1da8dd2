/*
 * Runs FileTextReader.readAndApply against files in a fresh JUnit temporary directory. A missing
 * file must raise a plain CodedException, and text that cannot be opened must raise a
 * ContentException. In both cases the exception text must contain the file path.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.error.CodedException;
import app.error.ContentException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTextReaderTest {

    @TempDir
    Path dir;

    @Test
    void missingFileNamesTheFile() {
        String name = dir.resolve("absent.txt").toString();
        CodedException e = assertThrows(CodedException.class, () -> FileTextReader.readAndApply("pw", name));
        // The exact class is required, so a subclass such as ContentException would fail this
        // check.
        assertEquals(CodedException.class, e.getClass());
        assertTrue(e.toString().contains(name), e.toString());
    }

    @Test
    void unopenableTextEndsInContentException() throws Exception {
        // well-formed cryptotext, and text too short to hold an IV
        for (String text : new String[] {Base64.getEncoder().encodeToString(new byte[48]) + "\n", "abc"}) {
            // writeString overwrites the same file on each pass, so every case reads only its own
            // text.
            Path file = Files.writeString(dir.resolve("locked.txt"), text);
            ContentException e = assertThrows(ContentException.class,
                    () -> FileTextReader.readAndApply("pw", file.toString()));
            // The file path must reach the exception text even though the failure happens while
            // decrypting.
            assertTrue(e.toString().contains(file.toString()), e.toString());
        }
    }
}
