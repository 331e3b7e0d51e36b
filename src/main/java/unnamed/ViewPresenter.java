/*
 * Keeps the component, inflater and helper it is given in final fields, so a presenter's
 * collaborators never change after construction.
 */
package unnamed;

import android.view.LayoutInflater;

/** Presents a view from its component, inflater and helper; built by {@link PresenterProvider}. */
public class ViewPresenter {
    public final ScopedComponent component;
    public final LayoutInflater inflater;
    public final ViewHelper helper;

    public ViewPresenter(ScopedComponent component, LayoutInflater inflater, ViewHelper helper) {
        this.component = component;
        this.inflater = inflater;
        this.helper = helper;
    }
}
