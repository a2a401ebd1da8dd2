/*
 * CodedException subtype whose constructors forward unchanged, plus a class-wide error counter.
 */
package app.error;

public class CountedException extends CodedException{

    public CountedException() {
        super();
    }

    public CountedException(String s, int positionInLine, int lineNumber) {
        super(s, positionInLine, lineNumber);
    }
    public CountedException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s, entityName, positionInLine, lineNumber);
    }
    /**
     * Starts at zero and is shared by all instances; no constructor here changes it.
     */
    public static int errorCount =0;
}
