package app.error;

/**
 * Custom exception
 * Provides additional information about error
 */
public class ShortException extends CodedException {
    public ShortException() {
        super();
    }

    public ShortException(String s, int i, int j) {
        super(s, i, j);
    }

    public ShortException(String s, String i, int i1, int j) {
        super(s, i, i1, j);
    }
}
