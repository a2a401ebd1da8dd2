/*
 * CodedException subtype with no extra state: each constructor hands message, optional entity name
 * and position straight to the parent, so callers can catch it on its own.
 */
package app.error;

/**
 * Custom exception
 * Provides additional information about error
 */
public class MessageException extends CodedException {
    public MessageException() {
        super();
    }

    public MessageException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public MessageException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
    }
}
