/*
 * A distinct CodedException type with no behaviour of its own: the no-argument, positioned and
 * entity-named constructors all delegate directly to the parent.
 */
package app.error;

/**
 * Custom exception
 * Provides additional information about error
 */
public class SimpleException extends CodedException {
    public SimpleException() {
        super();
    }

    public SimpleException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public SimpleException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
    }
}
