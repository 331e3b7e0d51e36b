/*
 * Holds the settings for one connection: buffer size, fragment size hint, charset, the actions for
 * malformed and unmappable input, and message constraints. Every field is final and set once in
 * the constructor, which stores each value as given without range or null checks. clone returns a
 * field-for-field shallow copy, and toString prints every field in bracketed name=value form.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import org.apache.httpcore.config.MessageConstraints;

/**
 * Connection buffer, charset and message constraint settings.
 */
public class ConnectionConfig implements Cloneable {

    /**
     * Default instance
     */
    public static final ConnectionConfig DEFAULT = new ConnectionConfig(8192, 8192, null, null, null, null);

    /**
     * DEFAULT sets both sizes to 8192; zero or negative values passed to the constructor are kept
     * as they are.
     */
    public final int bufferSize;
    public final int fragmentSizeHint;
    /**
     * The charset, both actions and the constraints are null in DEFAULT.
     */
    public final Charset charset;
    public final CodingErrorAction malformedInputAction;
    public final CodingErrorAction unmappableInputAction;
    public final MessageConstraints messageConstraints;

    public ConnectionConfig(final int bufferSize,
                     final int fragmentSizeHint,
                     final Charset charset,
                     final CodingErrorAction malformedInputAction,
                     final CodingErrorAction unmappableInputAction,
                     final MessageConstraints messageConstraints) {
        super();
        this.bufferSize = bufferSize;
        this.fragmentSizeHint = fragmentSizeHint;
        this.charset = charset;
        this.malformedInputAction = malformedInputAction;
        this.unmappableInputAction = unmappableInputAction;
        this.messageConstraints = messageConstraints;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares the same charset, action and
        // constraints objects.
        return super.clone();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("bufferSize=").append(bufferSize);
        builder.append(", fragmentSizeHint=").append(fragmentSizeHint);
        // StringBuilder prints a null field as the text null, so DEFAULT shows charset=null and
        // likewise for the last three fields.
        builder.append(", charset=").append(charset);
        builder.append(", malformedInputAction=").append(malformedInputAction);
        builder.append(", unmappableInputAction=").append(unmappableInputAction);
        builder.append(", messageConstraints=").append(messageConstraints);
        builder.append("]");
        return builder.toString();
    }

}
