/*
 * Piecewise motion profile that maps elapsed time to a position offset from startValue. It uses up
 * to three segments whose velocity changes linearly: startVelocity to peakVelocity, peakVelocity
 * to deceleration, then deceleration to zero. configure() must run first to fill the durations,
 * distances and phase. getInterpolation() records lastTime, which getVelocity() and isFinished()
 * read, so both reflect the latest interpolation call.
 */
package unnamed;

public class MotionCurve implements MotionCurveBase {
    public float startValue;
    /**
     * Time passed to the latest getInterpolation call; 0 until the first call.
     */
    public float lastTime;
    public boolean reversed = false;

    public float startVelocity; // initial velocity (can be positive or negative)
    public float peakVelocity; // velocity at the end of the first phase
    public float deceleration; // velocity at the end of the second phase
    public float accelDistance;
    public float constDistance;
    public float targetPosition;

    public float accelDuration;
    public float constDuration;
    public float decelDuration;

    /**
     * Number of segments in use, 1 to 3, as set by configure(); time past those segments gives
     * zero velocity and a fixed position.
     */
    public int phase;

    /**
     * Velocity of the curve at the given time.
     */
    public float getVelocityAt(float time) {
        // Each later branch subtracts the earlier durations so time counts from that segment's
        // start.
        if (time <= accelDuration)
            return (peakVelocity - startVelocity) * time / accelDuration + startVelocity;
        else if (phase == 1)
            return 0;
        else if ((time -= accelDuration) < constDuration)
            return (deceleration - peakVelocity) * time / constDuration + peakVelocity;
        else if (phase == 2)
            return 0;
        else if ((time -= constDuration) < decelDuration)
            return deceleration - deceleration * time / decelDuration;
        else
            return 0;
    }

    /**
     * Sets up the phases of the curve from the start velocity, the distance to cover,
     * the acceleration, the velocity cap and the time threshold.
     */
    public final void configure(float startVelocity, float targetPos, float acceleration, float maxGravitationalVelocity, float crossTimeThreshold) {
        // startVelocity cannot be 0
        if (startVelocity == 0f)
            startVelocity = 0.0001f;
        this.startVelocity = startVelocity;

        // Distance needed to stop from startVelocity at the given rate, v²/(2a); for v = 4 and a =
        // 2 this is 4.
        float decelDist = 0.5f * startVelocity * (startVelocity / acceleration);
        if (startVelocity < 0) {
            // Peak of a ramp up from startVelocity and then down to rest at the same rate over
            // targetPos: sqrt(a·targetPos + v²/2). For v = -2, a = 1 and targetPos = 6 this is
            // sqrt(8) ≈ 2.83.
            float peakVelocity = (float) Math.sqrt((targetPos - -startVelocity / acceleration * startVelocity / 2.0f) * acceleration);
            if (peakVelocity < maxGravitationalVelocity) {
                // Peak velocity stays below the cap
                phase = 2;
                this.startVelocity = startVelocity;
                this.peakVelocity = peakVelocity;
                deceleration = 0;
                // The second segment ramps the peak down to zero at rate acceleration; with the
                // numbers above the durations are 4.83 and 2.83.
                accelDuration = (peakVelocity - startVelocity) / acceleration;
                constDuration = peakVelocity / acceleration;
                accelDistance = 0.5f * accelDuration * (startVelocity + peakVelocity);
                constDistance = targetPos;
                this.targetPosition = targetPos;
            } else {
                // Capped at the maximum velocity, then decelerates
                phase = 3;
                this.startVelocity = startVelocity;
                this.peakVelocity = maxGravitationalVelocity;
                deceleration = maxGravitationalVelocity;

                // Cruise time is the distance left after ramping up and down, divided by the cap.
                // For v = -2, a = 1, cap 2 and targetPos 6 this gives accelDuration 4,
                // accelDistance 0, decelDuration 2, decelDistance 2, constDuration 2 and
                // constDistance 4.
                accelDuration = (maxGravitationalVelocity - startVelocity) / acceleration;
                decelDuration = maxGravitationalVelocity / acceleration;
                accelDistance = 0.5f * accelDuration * (startVelocity + maxGravitationalVelocity);
                float decelDistance = 0.5f * decelDuration * maxGravitationalVelocity;
                constDuration = (targetPos - accelDistance - decelDistance) / maxGravitationalVelocity;
                constDistance = targetPos - decelDistance;
                this.targetPosition = targetPos;
            }
        } else if (decelDist >= targetPos) {
            // Decelerates to rest within the distance
            phase = 1;
            this.startVelocity = startVelocity;
            peakVelocity = 0f;
            accelDistance = targetPos;
            // The single ramp to zero has average speed startVelocity/2, so
            // 2·targetPos/startVelocity covers exactly targetPos. For v = 4 and targetPos = 3 it
            // lasts 1.5, which is steeper than the acceleration rate.
            accelDuration = 2f * targetPos / startVelocity;
        } else {
            float constDistance = targetPos - decelDist;
            // Candidate profile: cruise at startVelocity over the distance left after stopping,
            // then stop at rate acceleration. For v = 4, a = 2 and targetPos = 10 this takes 1.5 +
            // 2 = 3.5, so a threshold of 5 picks coasting.
            float linearDuration = constDistance / startVelocity;
            float decelDuration = startVelocity / acceleration;
            if (linearDuration + decelDuration < crossTimeThreshold) {
                // Coasts at the start velocity, then decelerates
                phase = 2;
                this.startVelocity = startVelocity;
                this.peakVelocity = startVelocity;
                deceleration = 0;
                // peakVelocity equals startVelocity, so the first segment is flat and the second
                // ends exactly at targetPos: 6 + 4·2 − 0.5·4·2 = 10.
                accelDistance = constDistance;
                this.constDistance = targetPos;
                accelDuration = linearDuration;
                constDuration = decelDuration;
            } else {
                this.phase = 2;
                // Same peak formula as the negative-velocity case; v = 4, a = 2 and targetPos = 10
                // give sqrt(28) ≈ 5.29. The capped branch below overwrites the durations set here.
                float peakVelocity = (float) Math.sqrt(0.5f * startVelocity * startVelocity + acceleration * targetPos);
                float accelDuration = (peakVelocity - startVelocity) / acceleration;
                this.accelDuration = accelDuration;
                this.constDuration = peakVelocity / acceleration;
                if (peakVelocity < maxGravitationalVelocity) {
                    // Peak velocity stays below the cap
                    this.startVelocity = startVelocity;
                    this.peakVelocity = peakVelocity;
                    deceleration = 0;
                    this.accelDuration = accelDuration;
                    this.constDuration = this.constDuration;
                    accelDistance = 0.5f * accelDuration * (startVelocity + peakVelocity);
                    this.constDistance = targetPos;
                } else {
                    // Capped at the maximum velocity, then decelerates
                    phase = 3;
                    this.startVelocity = startVelocity;
                    this.peakVelocity = maxGravitationalVelocity;
                    deceleration = maxGravitationalVelocity;

                    this.accelDuration = (maxGravitationalVelocity - startVelocity) / acceleration;
                    this.decelDuration = maxGravitationalVelocity / acceleration;
                    accelDistance = 0.5f * this.accelDuration * (startVelocity + maxGravitationalVelocity);
                    float decelDistance = 0.5f * this.decelDuration * maxGravitationalVelocity;
                    constDuration = (targetPos - accelDistance - decelDistance) / maxGravitationalVelocity;
                    this.constDistance = targetPos - decelDistance;
                    this.targetPosition = targetPos;
                }
            }
        }
    }

    @Override
    public boolean isFinished() {
        // Requires the velocity at lastTime below 1e-5 and lastTime at or past the end of the last segment in use.
        return getVelocity() < 1e-5f && lastTime >= accelDuration + (phase > 1 ? constDuration : 0) + (phase > 2 ? decelDuration : 0);
    }

    @Override
    public float getInterpolation(float time) {
        // Keeps the raw time because the branches below shift time into segment-local values.
        float inputTime = time;
        float position;
        if (time <= accelDuration) {
            position = startVelocity * time + 0.5f * (peakVelocity - startVelocity) * time * time / accelDuration;
        } else if (phase == 1) {
            position = accelDistance;
        } else if ((time -= accelDuration) < constDuration) {
            position = accelDistance + peakVelocity * time + (0.5f * (deceleration - peakVelocity) * time * time / constDuration);
        } else if (phase == 2) {
            position = constDistance;
        } else if ((time -= constDuration) <= decelDuration) {
            position = constDistance + deceleration * time - 0.5f * deceleration * time * time / decelDuration;
        } else {
            // Only phase 3 reaches here, and both phase-3 paths in configure() set targetPosition.
            position = targetPosition;
        }
        lastTime = inputTime;
        // Reversal mirrors the displacement, so startValue 100 with position 6 gives 94.
        position = reversed ? startValue - position : startValue + position;
        return position;
    }

    /**
     * @return The velocity at the last interpolated time, negated when reversed.
     */
    @Override
    public float getVelocity() {
        return reversed ? -getVelocityAt(lastTime) : getVelocityAt(lastTime);
    }
}
