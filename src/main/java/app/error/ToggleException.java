package app.error;

import core.BaseException;

public class ToggleException extends CodedException {

    public ToggleException() {
        super();
    }

    public ToggleException(String s, int i, int j) {
        super(s, i, j);
    }

    public ToggleException(String s, String i, int j, int k) {
        super(s, i, j, k);
        // flips the shared state flag while the base toggle is set
        if (BaseException.toggle) {
            altState = !altState;
        }
    }
}
