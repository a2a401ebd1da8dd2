/*
 * Checks that the coded exceptions render their message, entity name, line and position in
 * toString. It also checks that an exception built from a cause keeps that exact cause and shows
 * its text.
 */
package app.error;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CodedExceptionTest {

    @Test
    void toStringShowsTheErrorsDetails() {
        String text = new SimpleException("bad value", "price", 7, 3).toString();
        assertTrue(text.contains("bad value") && text.contains("price"), text);
        assertTrue(text.contains("line 3") && text.contains("position 7"), text);

        // With both values at -1, neither "line" nor "position" may appear in the text.
        String unplaced = new CountedException("no place", -1, -1).toString();
        assertFalse(unplaced.contains("line") || unplaced.contains("position"), unplaced);
    }

    @Test
    void wrappedExceptionKeepsItsCause() {
        Exception cause = new IllegalStateException("disk full");
        WrappedException e = new WrappedException(cause);
        // assertSame requires the same object, not an equal copy.
        assertSame(cause, e.getCause());
        assertTrue(e.toString().contains("disk full"));
    }
}
