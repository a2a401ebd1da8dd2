package app.error;

import core.BaseException;

public class FlipException extends CodedException {
    public FlipException() {
        super();
    }

    public FlipException(String s, int i, int j) {
        super(s, i, j);
    }

    public FlipException(String s, String i, int j, int k) {
        super(s, i, j, k);
        // flips the base toggle while the shared state flag is set
        if (altState) {
            BaseException.toggle = !BaseException.toggle;
        }
    }
}
