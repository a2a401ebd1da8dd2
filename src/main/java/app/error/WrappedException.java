package app.error;

/**
 * Custom exception
 * Provides additional information about error
 * wraps around system exceptions to allow messages
 */
public class WrappedException extends CodedException {
    public WrappedException() {
        super();
    }

    public WrappedException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public WrappedException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
    }

    public WrappedException(Exception e) {
        super(e);
    }

}
