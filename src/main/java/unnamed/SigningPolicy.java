/*
 * Annotation with no members that only nests a three-value Mode enum.
 */
package unnamed;

public @interface SigningPolicy {
   public static enum Mode {
      DEFAULT,
      SIGNED,
      FIXED
   }
}
