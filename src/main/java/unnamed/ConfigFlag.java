/*
 * Immutable holder for one boolean flag; the Configuration-taking constructor keeps only the flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigFlag {
  public final boolean enabled;

  public ConfigFlag(boolean enabled) {
    this.enabled = enabled;
  }

  public ConfigFlag(boolean enabled, Configuration configuration) {
    this.enabled = enabled;
  }
}
