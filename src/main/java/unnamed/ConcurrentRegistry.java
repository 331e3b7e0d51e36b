/*
 * Holds a string-keyed map of RegistryEntry values; ConcurrentHashMap allows concurrent access but
 * rejects null keys and values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry {


	public final Map<String, RegistryEntry> entries;


	public ConcurrentRegistry() {
		entries = new ConcurrentHashMap<String, RegistryEntry>();
	}
}
