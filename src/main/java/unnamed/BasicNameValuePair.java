/*
 * Name and value pair exposed as an HTTP header. The name must be non-null and the value may be
 * null. toString formats the pair through the library's line formatter, and getElements parses the
 * value into header elements afresh on each call.
 */
package unnamed;

import java.io.Serializable;

import org.apache.httpcore.Header;
import org.apache.httpcore.HeaderElement;
import org.apache.httpcore.ParseException;
import org.apache.httpcore.message.BasicHeaderValueParser;
import org.apache.httpcore.message.BasicLineFormatter;
import org.apache.httpcore.message.ParserCursor;
import org.apache.httpcore.util.Args;
import org.apache.httpcore.util.CharArrayBuffer;

public class BasicNameValuePair implements Header, Cloneable, Serializable {

  public static final HeaderElement[] EMPTY_ELEMENTS = new HeaderElement[0];
  /**
   * The name.
   */
  public final String name;
  /**
   * The value.
   */
  public final String value;


  /**
   * Constructor taking a name and a value. The value may be null.
   *
   * @param name The name.
   */
  public BasicNameValuePair(final String name, final String value) {
    // Args.notNull throws IllegalArgumentException for a null name, so every instance has a name;
    // the value is never checked here.
    Args.notNull(name, "Name");
    this.name = name;
    this.value = value;
  }

  @Override
    public String getName() {
        return this.name;
    }

  @Override
    public String getValue() {
        return this.value;
    }

  /**
   * Returns a String representation of the name/value pair.
   *
   * @return the String representation.
   */
  public String toString() {
    // A null buffer lets the formatter allocate its own, so each call builds a new string.
    return BasicLineFormatter.INSTANCE.formatHeader(null, this).toString();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a field-by-field copy; both fields are final strings, so the copy shares
    // them.
    return super.clone();
  }

	@Override
	public HeaderElement[] getElements() throws ParseException {
		String value = this.value;
		// A null value skips parsing and returns the shared zero-length EMPTY_ELEMENTS array.
		if (value != null) {
			BasicHeaderValueParser parser = BasicHeaderValueParser.INSTANCE;
			Args.notNull(value, "Value");
			// The value is copied whole into a buffer and the cursor spans 0 to its length, so
			// parseElements reads every comma-separated element; an empty value gives a cursor
			// with equal bounds.
			CharArrayBuffer buffer = new CharArrayBuffer(value.length());
			buffer.append(value);
			ParserCursor cursor = new ParserCursor(0, value.length());
			return parser.parseElements(buffer, cursor);
		}
		return EMPTY_ELEMENTS;
	}

}
