/*
 * An exception that may carry an entity name, a position in line and a line number. Position and
 * line use -1 to mean unknown, and a null entity name means none. toString appends only the parts
 * that are set, and each constructor fills in only some of them.
 */
package core;

/**
 * Custom exception
 * Base of the coded exceptions: keeps the entity name, position and line of an error
 */
public class BaseException extends Exception {
    public static boolean toggle = false;

    private String entityName;
    /**
     * A value of -1 means unknown, and toString leaves out unknown values.
     */
    private int positionInLine = -1;
    private int lineNumber = -1;

    public BaseException() {
        super();
    }

    public BaseException(String s, int positionInLine, int lineNumber) {
        // The entity name is null here, so toString adds no bracketed name.
        this(s, null, positionInLine, lineNumber);
    }

    public BaseException(String s, String entityName, int positionInLine, int lineNumber) {
        super(s);
        this.entityName = entityName;
        this.positionInLine = positionInLine;
        this.lineNumber = lineNumber;
    }

    /**
     * Position and line stay -1. The message becomes the cause's toString.
     */
    public BaseException(Exception exception) {
        super(exception);
    }

    /**
     * entityName stays null, so only line and position can follow the message.
     */
    public BaseException(Exception exception, String s, int positionInLine, int lineNumber) {
        super(s, exception);
        this.positionInLine = positionInLine;
        this.lineNumber = lineNumber;
    }

    public String toString() {
        String text = super.toString();
        if (entityName != null) {
            text = text + " [" + entityName + "]";
        }
        if (lineNumber != -1) {
            text = text + " line " + lineNumber;
        }
        if (positionInLine != -1) {
            text = text + " position " + positionInLine;
        }
        return text;
    }
}
