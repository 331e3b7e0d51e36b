/*
 * Holds the TextInputLayout whose end icon it handles; the layout is fixed at construction.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** The end-icon logic of a text field (material's EndIconDelegate is package-private). */
public class EndIconController {
    public final TextInputLayout textInputLayout;

    public EndIconController(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
