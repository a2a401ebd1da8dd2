package app.error;

/**
 * Custom exception
 * Provides additional information about error
 */
public class MessageException extends CodedException {
    public MessageException() {
        super();
    }

    public MessageException(String s, int i, int j) {
        super(s, i, j);
    }

    public MessageException(String s, String i, int i1, int j) {
        super(s, i, i1, j);
    }
}
