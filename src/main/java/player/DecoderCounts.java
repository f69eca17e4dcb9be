/*
 * An immutable pair of int counts: frames dropped and frames skipped, as the field names give
 * them.
 */
package player;

public final class DecoderCounts {
    public final int droppedCount;
    public final int skippedCount;

    public DecoderCounts(int droppedCount, int skippedCount) {
        this.droppedCount = droppedCount;
        this.skippedCount = skippedCount;
    }
}
