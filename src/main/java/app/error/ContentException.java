/*
 * Marks file text that cannot be processed, and passes the message, position in line and line
 * number unchanged to CodedException.
 */
package app.error;

/**
 * Custom exception
 * Provides additional information about error
 * thrown when the text of a file cannot be processed
 */
public class ContentException extends CodedException {
    public ContentException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }
}
