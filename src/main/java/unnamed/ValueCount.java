/*
 * Mutable pair of a float value and an int count, both starting at zero.
 */
package unnamed;

public class ValueCount {
	public float value;
	public int count;
}
