/*
 * Holds a request and its timestamp as fields on a p7.k_2 subclass.
 */
package app.state;

public final class PendingRequest extends p7.k_2 {
    public c2.b_2 request;
    public long timestamp;
}
