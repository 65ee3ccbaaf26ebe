/*
 * Holds a request, its timestamp and an active flag on a p7.k_2 subclass.
 */
package app.state;

public final class PendingFlagRequest extends p7.k_2 {
    public c2.b_2 request;
    public long timestamp;
    public boolean active;
}
