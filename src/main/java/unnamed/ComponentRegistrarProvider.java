/*
 * Contract for producing a list of Firebase components from a given ComponentRegistrar, plus an
 * implicitly static zero constant.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import com.google.firebase.components.Component;

public interface ComponentRegistrarProvider {
  int defaultValue=0;
  List<Component<?>> getComponents(ComponentRegistrar registrar);
}
