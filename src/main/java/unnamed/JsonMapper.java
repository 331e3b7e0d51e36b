/*
 * Keeps two class-keyed serializer tables and a fallback serializer. The constructor puts the
 * built-in String, Boolean and Date serializers in the type table. registerSerializer puts a
 * serializer in the value table and removes that class from the type table, so these two paths
 * never leave one class in both tables. It returns the mapper for chaining.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonMapper implements SerializerRegistry<JsonMapper> {

  public final Map<Class<?>, ObjectSerializer<?>> valueSerializers = new HashMap<>();
  public final Map<Class<?>, ValueSerializer<?>> typeSerializers = new HashMap<>();
  public ObjectSerializer<Object> fallbackSerializer = FallbackSerializer.INSTANCE;
  public boolean flagEnabled = false;

  public static final DateSerializer DATE_SERIALIZER = new DateSerializer();

  public JsonMapper() {
    typeSerializers.put(String.class, StringSerializer.INSTANCE);
    valueSerializers.remove(String.class);

    typeSerializers.put(Boolean.class, BooleanSerializer.INSTANCE);
    valueSerializers.remove(Boolean.class);

    typeSerializers.put(Date.class, DATE_SERIALIZER);
    valueSerializers.remove(Date.class);
  }

  /**
   * The return type is the raw registry interface rather than JsonMapper, so chained calls see
   * only the interface.
   */
  public SerializerRegistry registerSerializer(Class<?> type, ObjectSerializer<?> serializer) {
    valueSerializers.put(type, serializer);
    typeSerializers.remove(type);
    return this;
  }

  public static final class DateSerializer implements ValueSerializer<Date> {

    // The ISO Format.
    public static final DateFormat ISO_DATE_FORMAT;

    static {
      // The pattern writes milliseconds and a literal Z, which is why the format's zone is set to
      // UTC next; without that, times would print in the device zone but still end in Z.
      ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void serialize(Date value, JsonWriter writer) throws IOException {
      // The formatted text goes to the writer as a plain string value.
      writer.add(ISO_DATE_FORMAT.format(value));
    }
  }
}
