package unnamed;

import java.io.Serializable;

import org.apache.httpcore.ParseException;

public class BasicNameValuePair implements NameValuePair, Cloneable, Serializable {

  public static final Named[] EMPTY_ELEMENTS = new Named[0];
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
    Analytics.notNull(name, "Name");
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
    return BasicHeaderValueFormatter.INSTANCE.format(null, this).toString();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

	@Override
	public Named[] getElements() throws ParseException {
		String value = this.value;
		if (value != null) {
			ValueParser parser = ValueParser.INSTANCE;
			Analytics.notNull(value, "Value");
			TextBuffer buffer = new TextBuffer(value.length());
			buffer.append(value);
			ParseCursor cursor = new ParseCursor(0, value.length());
			return parser.parseElements(buffer, cursor);
		}
		return EMPTY_ELEMENTS;
	}

}
