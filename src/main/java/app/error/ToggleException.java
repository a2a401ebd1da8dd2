package app.error;

import core.BaseException;

public class ToggleException extends CodedException {

    public ToggleException() {
        super();
    }

    public ToggleException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }

    public ToggleException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
        // flips the shared state flag while the base toggle is set
        if (BaseException.toggle) {
            altState = !altState;
        }
    }
}
