/*
 * State with one flag, enabled, which starts as false.
 */
package unnamed;

public class ToggleState extends StateBase {
    public boolean enabled;

    public ToggleState() {
        this.enabled = false;
    }
}
