/*
 * Holds string constants used as message patterns. When formatted, the {0} placeholder takes one
 * argument, such as a file or node name. digestMismatch has no placeholder and reads the same
 * every time.
 */
package app.messages;

/**
 * MessageFormat patterns of the library's error messages
 */
public class ErrorMessages {
    public static final String encryptFailed = "Encryption failed: {0}";
    public static final String decryptFailed = "Decryption failed: {0}";
    public static final String digestMismatch = "The decrypted message does not match its digest";
    public static final String missingNodeValue = "Node {0} has no value";
    public static final String fileNotFound = "File {0} not found";
    public static final String fileReadFailed = "File {0} cannot be read";
    public static final String fileCloseFailed = "File {0} cannot be closed";
    public static final String fileProcessFailed = "The text of file {0} cannot be processed";
}
