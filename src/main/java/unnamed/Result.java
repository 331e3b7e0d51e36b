/*
 * Holds either a success value or a failure. Two results are equal when they are the same object,
 * when this value is non-null and equals the other's value, or when both failures have the same
 * toString text.
 */
package unnamed;

import java.util.Arrays;

public final class Result<V> {
  public final Throwable failure;
  public final V value;

  public Result(V value) {
    this.value = value;
    this.failure = null;
  }

  public Result(Throwable failure) {
    this.value = null;
    this.failure = failure;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Result)) {
      return false;
    }
    Result<?> rhs = (Result<?>) obj;
    if (value != null && value.equals(rhs.value)) {
      return true;
    }
    if (failure != null && rhs.failure != null) {
      return failure.toString().equals(rhs.failure.toString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the failure by the same text that equals compares.
    return Arrays.hashCode(new Object[] {value, failure == null ? null : failure.toString()});
  }
}
