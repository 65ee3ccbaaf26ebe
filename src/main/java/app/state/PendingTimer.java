/*
 * Holds a single timestamp as a field on a p7.k_2 subclass.
 */
package app.state;

public final class PendingTimer extends p7.k_2 {
    public long timestamp;
}
