/*
 * A one-method listener that receives a value; ProxyResults passes it an Outcome.
 */
package tasks;

public interface ResultListener {
    void apply(Object value);
}
