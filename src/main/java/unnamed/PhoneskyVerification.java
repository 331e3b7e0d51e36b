/*
 * Holds only a shared PlayCoreLogger tagged "PhoneskyVerificationUtils".
 */
package unnamed;

public final class PhoneskyVerification {
  public static final PlayCoreLogger LOGGER = new PlayCoreLogger("PhoneskyVerificationUtils");
}
