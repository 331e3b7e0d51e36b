/*
 * Rejects a null public value A or evidence message M1 with IllegalArgumentException; neither
 * value is kept.
 */
package unnamed;

import java.math.BigInteger;

public final class SrpClientInput {

    public SrpClientInput(BigInteger publicClientValue, BigInteger clientEvidenceMessage) {
        if (publicClientValue == null) {
            throw new IllegalArgumentException("The public client value 'A' must not be null");
        }
        if (clientEvidenceMessage == null) {
            throw new IllegalArgumentException("The client evidence message 'M1' must not be null");
        }
    }
}
