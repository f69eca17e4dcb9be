/*
 * Holds a single immutable int type value.
 */
package loading;

public final class LoadInfo {
    public final int type;

    public LoadInfo(int type) {
        this.type = type;
    }
}
