/*
 * A one-method listener that receives the Exception of a failed operation.
 */
package listeners;

public interface FailureListener {
    void onFailure(Exception exception);
}
