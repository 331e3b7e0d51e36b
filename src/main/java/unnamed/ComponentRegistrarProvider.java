package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
  /**
   * Interface fields are implicitly public static final, so this is a shared constant.
   */
  int defaultValue=0;
  List<RegisteredComponent<?>> getComponents(ComponentRegistrar registrar);
}
