package analytics;

/** Playback statistics, filled in as the player reports. */
public final class StatsAccumulator {
    public int loadType;
    public long droppedTotal;
    public long skippedTotal;
    public media.PlayerState playerState;
}
