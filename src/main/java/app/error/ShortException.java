/*
 * Adds nothing to CodedException; its three constructors forward message, optional entity name and
 * position unchanged, giving callers a distinct type to throw and catch.
 */
package app.error;

/**
 * Custom exception
 * Provides additional information about error
 */
public class ShortException extends CodedException {
    public ShortException() {
        super();
    }

    public ShortException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public ShortException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
    }
}
