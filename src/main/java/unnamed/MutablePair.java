/*
 * Generic holder of two elements with value equality and a symmetric XOR hash, printed as
 * "Pair{first second}".
 */
package unnamed;

/** A pair whose two elements can be changed; equal to another pair with equal elements. */
public class MutablePair<T> {
   public T first;
   public T second;

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof MutablePair)) {
         return false;
      }

      MutablePair pair = (MutablePair)obj;
      // Each element matches when both are the same reference, which covers both being null, or
      // when the other pair's element equals this one's; e.g. (null, "a") equals (null, "a") but
      // not ("x", "a"). Any MutablePair is accepted, whatever its T.
      return (pair.first == this.first || pair.first != null && pair.first.equals(this.first)) && (pair.second == this.second || pair.second != null && pair.second.equals(this.second));
   }

   @Override
   public int hashCode() {
      T first = this.first;
      // A null element counts as 0. Because of the XOR, (a, b) and (b, a) hash the same, and a
      // pair of equal elements hashes to 0.
      int hash = first == null ? 0 : first.hashCode();
      T second = this.second;
      return hash ^ (second != null ? second.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Produces text such as "Pair{x y}", with "null" for a missing element.
      StringBuilder builder = CertNameBuilder.newBuilder("Pair{");
      builder.append(this.first);
      builder.append(" ");
      builder.append(this.second);
      builder.append("}");
      return builder.toString();
   }
}
