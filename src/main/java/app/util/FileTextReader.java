/*
 * Loads a whole text file into one string in fixed-size chunks, removes carriage returns, then
 * runs the text through Base64Codec.apply with the given password and returns that result. A
 * failure to open, read or close the file raises CodedException, and a failure inside apply raises
 * ContentException, each with a message built around the file name. The paths described here are
 * those taken while XmlUtil.flipFlag is clear, its default.
 */
package app.util;

import app.error.CodedException;
import app.error.ContentException;
import app.messages.ErrorMessages;
import codec.Base64Codec;
import core.BaseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;

public class FileTextReader {

    /**
     * Chars requested per read call; a 2500-char file typically takes reads of 1024, 1024 and 452
     * before read returns -1.
     */
    private static int bufferSize = 1024;

    public static String readAndApply(String password, String filename) throws BaseException {

        boolean flip = XmlUtil.flipFlag;
        int bytesRead = -1;
        String returnValue = "";

        Object[] args = new Object[1];
        char[] cbuf = new char[bufferSize];
        //open the file for reading
        BufferedReader extStream;
        try {
            extStream = new BufferedReader(new FileReader(filename));
        } catch (FileNotFoundException fe) {
            args[0] = new String(filename);
            throw new CodedException(MessageFormat.format(ErrorMessages.fileNotFound, args), -1,
                    -1);
        }
        // Holds 1 or 0 for readability until the first read, then the count returned by read,
        // which is -1 at end of file.
        int i = new File(filename).canRead() ? 1 : 0;
        boolean readDone;
        if (!flip) {
            // if the file is not readable, exception out
            if (i == 0) {
                closeQuietly(extStream);
                args[0] = new String(filename);
                throw new CodedException(MessageFormat.format(ErrorMessages.fileReadFailed, args), -1,
                        -1);
            }
            readDone = false;
        } else {
            readDone = true;
        }
        // Each pass either reads a chunk and sets readDone, or, with readDone set, appends that
        // chunk and clears it; a -1 count ends the loop instead, so an empty file yields the empty
        // string.
        try {
            while (true) {
                if (readDone) {
                    if (i != -1) {
                        // Only bytesRead chars are taken, since a short final read leaves chars
                        // from the previous chunk in cbuf past that point.
                        returnValue = returnValue + String.copyValueOf(cbuf, 0, bytesRead);
                        if (flip) {
                            break;
                        }
                        readDone = false;
                        continue;
                    }
                    // strip the carriage returns once the end of the file is reached
                    returnValue = returnValue.replaceAll("\r", "");
                    break;
                }
                i = extStream.read(cbuf);
                bytesRead = i;
                readDone = true;
            }
        } catch (IOException e) {
            // The reader is closed before throwing so the open file is released.
            closeQuietly(extStream);
            args[0] = new String(filename);
            throw new CodedException(MessageFormat.format(ErrorMessages.fileReadFailed, args), -1,
                    -1);
        }
        try {
            extStream.close();
        } catch (IOException e) {
            args[0] = new String(filename);
            throw new CodedException(MessageFormat.format(ErrorMessages.fileCloseFailed, args), -1,
                    -1);
        }
        try {
            returnValue = Base64Codec.apply(password, returnValue);
        } catch (BaseException e) {
            args[0] = new String(filename);
            throw new ContentException(MessageFormat.format(ErrorMessages.fileProcessFailed, args), -1,
                    -1);
        }
        return returnValue;
    }

    private static void closeQuietly(BufferedReader reader) {
        try {
            reader.close();
        } catch (IOException e) {
            // the read has already failed, and that failure is the one reported
        }
    }
}
