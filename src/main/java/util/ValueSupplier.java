/*
 * A one-method supplier of an Object; LazyValue calls it at most once.
 */
package util;

public interface ValueSupplier {
    Object get();
}
