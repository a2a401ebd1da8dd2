package app.error;

import core.BaseException;

public class FlipException extends CodedException {
    public FlipException() {
        super();
    }

    public FlipException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public FlipException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
        // flips the base toggle while the shared state flag is set
        if (altState) {
            BaseException.toggle = !BaseException.toggle;
        }
    }
}
