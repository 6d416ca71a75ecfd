package com.zennorel.common.util.backoff;

/**
 * A back-off that never sleeps: callers ask whether a period is still running, and a new period
 * starts when the previous one has ended.
 */
public class NonBlockingBackOff {

    private final long backOffPeriodMillis;

    /**
     * When the current period ends, in System.nanoTime() terms; null before the first period.
     */
    private Long periodEndNanos;

    public NonBlockingBackOff(long backOffPeriodMillis) {
        this.backOffPeriodMillis = backOffPeriodMillis;
    }

    /**
     * Returns true while a period started earlier is still running; otherwise starts a new period
     * and returns false.
     */
    public synchronized boolean checkInProgressAndStart() {
        long now = System.nanoTime();
        if (periodEndNanos != null && now - periodEndNanos < 0) {
            return true;
        }
        periodEndNanos = now + backOffPeriodMillis * 1_000_000L;
        return false;
    }

    @Override
    public String toString() {
        return String.format("%s (backOffPeriodMillis: %d)", NonBlockingBackOff.class.getSimpleName(),
                backOffPeriodMillis);
    }
}
