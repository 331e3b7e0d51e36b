/*
 * A single int constant; being static final and primitive, its readers get the value inlined at
 * compile time.
 */
package unnamed;

/**
 * A constant the media scans read while they check each file; nothing depends on its value.
 */
public final class Constants {
    public static final int VALUE = 0;
}
