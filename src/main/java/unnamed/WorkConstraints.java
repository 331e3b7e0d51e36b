/*
 * Describes the conditions a piece of work waits for: network type, battery, charging, idle and
 * storage flags, and content URI triggers with their two delays. Instances come from the
 * no-argument constructor, from copying another, or from a ConstraintsBuilder. The builder carries
 * only network type and triggers, and that path sets every flag false. equals and hashCode cover
 * every field, so equal values match in hashed collections.
 */
package unnamed;

import android.os.Build;

import androidx.work.NetworkType;

public final class WorkConstraints {
    /**
     * Built from an untouched builder: no network requirement and an empty trigger set.
     */
    public static final WorkConstraints DEFAULT_CONSTRAINTS = new ConstraintsBuilder().build();
    public boolean requiresBatteryNotLow = false;
    public boolean requiresCharging = false;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public boolean requiresDeviceIdle = false;
    public boolean requiresStorageNotLow = false;
    public long contentTriggerUpdateDelayMillis = -1L;
    public long contentTriggerMaxDelayMillis = -1L;
    public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

    public static final class ConstraintsBuilder {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

        public WorkConstraints build() {
            return new WorkConstraints(this);
        }
    }

    public WorkConstraints() {
    }

    public WorkConstraints(WorkConstraints other) {
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresCharging = other.requiresCharging;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        // The triggers object is shared with other rather than duplicated, so changes to it show
        // in both instances.
        this.contentUriTriggers = other.contentUriTriggers;
    }

    public WorkConstraints(ConstraintsBuilder builder) {
        this.requiresBatteryNotLow = false;
        int sdkInt = Build.VERSION.SDK_INT;
        this.requiresCharging = false;
        this.requiredNetworkType = builder.requiredNetworkType;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        // Below API 24 (N) the builder's triggers are dropped, and the field keeps the fresh empty
        // ContentUriTriggers from its initializer.
        if (sdkInt >= Build.VERSION_CODES.N) {
            this.contentUriTriggers = builder.contentUriTriggers;
            this.contentTriggerUpdateDelayMillis = -1;
            this.contentTriggerMaxDelayMillis = -1;
        }
    }

    public boolean hasContentUriTriggers() {
        return this.contentUriTriggers.size() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class, then compares the primitive fields first and the
        // triggers last.
        if (o != null && WorkConstraints.class == o.getClass()) {
            WorkConstraints workConstraints = (WorkConstraints) o;
            if (this.requiresBatteryNotLow != workConstraints.requiresBatteryNotLow) {
                return false;
            }
            if (this.requiresCharging != workConstraints.requiresCharging) {
                return false;
            }
            if (this.requiresDeviceIdle != workConstraints.requiresDeviceIdle) {
                return false;
            }
            if (this.requiresStorageNotLow != workConstraints.requiresStorageNotLow) {
                return false;
            }
            if (this.contentTriggerUpdateDelayMillis != workConstraints.contentTriggerUpdateDelayMillis) {
                return false;
            }
            if (this.contentTriggerMaxDelayMillis != workConstraints.contentTriggerMaxDelayMillis) {
                return false;
            }
            if (this.requiredNetworkType != workConstraints.requiredNetworkType) {
                return false;
            }
            return this.contentUriTriggers.equals(workConstraints.contentUriTriggers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Classic 31-multiplier hash seeded with the network type, with each flag counted as 1 or
        // 0.
        int result = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31
                + (this.requiresCharging ? 1 : 0)) * 31
                + (this.requiresDeviceIdle ? 1 : 0)) * 31
                + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long updateDelay = this.contentTriggerUpdateDelayMillis;
        long maxDelay = this.contentTriggerMaxDelayMillis;
        // Each long is folded by XOR of its halves. The default -1 gives 0xFFFFFFFFFFFFFFFF ^
        // 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits cast to 0. The trigger hash
        // is added last without a further multiply.
        return this.contentUriTriggers.hashCode()
                + ((result + (int) (updateDelay ^ updateDelay >>> 32)) * 31 + (int) (maxDelay ^ maxDelay >>> 32)) * 31;
    }
}
