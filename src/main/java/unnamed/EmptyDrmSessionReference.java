/*
 * Implements DrmSessionType without declaring any fields or methods.
 */
package unnamed;

public final class EmptyDrmSessionReference implements DrmSessionType {
}
