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

    public WrappedException(String s, int i, int j) {
        super(s, i, j);
    }

    public WrappedException(String s, String i, int i1, int j) {
        super(s, i, i1, j);
    }

    public WrappedException(Exception e) {
        super(e);
    }

}
