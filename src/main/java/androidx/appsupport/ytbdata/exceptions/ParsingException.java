/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package androidx.appsupport.ytbdata.exceptions;

/** A part of the video site's response that the extractor needs is missing or unreadable. */
public class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }
}
