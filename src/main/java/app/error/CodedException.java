/*
 * Constructors pass a message, optional entity name, position in line and line number, or a
 * wrapped exception, straight to BaseException; the class adds only a shared static flag.
 */
package app.error;

import core.BaseException;

/**
 * Custom exception
 * Provides additional information about error
 */
public class CodedException extends BaseException {
    /**
     * ToggleException constructors invert this while BaseException.toggle is set, and
     * FlipException reads it; being static, one value is shared by every instance.
     */
    public static boolean altState = false;

    public CodedException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public CodedException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
    }

    public CodedException(Exception exception) {
        super(exception);
    }

    public CodedException(Exception exception, String s, int positionInLine, int lineNumber) {
        super(exception, s, positionInLine, lineNumber);
    }

    public CodedException() {
        super();
    }

    public String toString() {
        return super.toString();
    }
}
