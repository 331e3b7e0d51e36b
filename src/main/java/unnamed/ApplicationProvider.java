/*
 * Adapts a component to Provider: each get() returns component.getApplication() and throws
 * NullPointerException with a message if that is null.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public class ApplicationProvider implements Provider {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
}
