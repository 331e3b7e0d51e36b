/*
 * Messages are changed only through Builder, which swaps in a copy from copy() before the first
 * change, so the message the builder was given is left as it was.
 */
package unnamed;

/** A message changed only through a builder that works on its own copy. */
public abstract class ProtoMessage {
    protected abstract ProtoMessage copy();

    /** Builds a changed message; the first change copies the message it started from. */
    public static class Builder {
        public ProtoMessage instance;
        private boolean copied;

        public Builder(ProtoMessage message) {
            this.instance = message;
        }

        public void copyOnWrite() {
            // Copies once per build; later changes reuse that copy.
            if (!copied) {
                instance = instance.copy();
                copied = true;
            }
        }

        public ProtoMessage build() {
            // Reset so that a change after build copies again instead of altering the message
            // already returned.
            copied = false;
            return instance;
        }
    }
}
