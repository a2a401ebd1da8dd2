package app.error;

/**
 * Custom exception
 * Provides additional information about error
 */
public class SimpleException extends CodedException {
    public SimpleException() {
        super();
    }

    public SimpleException(String s, int i, int j) {
        super(s, i, j);
    }

    public SimpleException(String s, String i, int i1, int j) {
        super(s, i, i1, j);
    }
}
