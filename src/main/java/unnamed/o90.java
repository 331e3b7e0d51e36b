package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keyframe animation under the short names the shadow effect uses: listeners a, value e(), callback e. */
public abstract class o90<K, A> {

    /** Told when the value changes. */
    public interface b {
        void a();
    }

    public final List<b> a = new ArrayList<>();
    public ke0<A> e;

    public abstract A e();

    public void j(ke0<A> callback) {
        this.e = callback;
    }
}
