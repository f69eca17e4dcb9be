/*
 * Checks, without Robolectric, how a TaskDispatcher routes the payload it was built with, as the
 * media player would build it. Kinds 11 to 16 hand their payload to one PlayerListener method
 * each. Kinds 17 to 19, and the constructors that take an EventCollector, write into a
 * StatsAccumulator. Kind 9 hands out its component. A kind-0 dispatcher maps stream positions to
 * sample indexes and scores codecs against a track format.
 */
package com.startide.tfparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import analytics.EventCollector;
import analytics.StatsAccumulator;
import app.bridge.TaskDispatcher;
import captions.TextCues;
import codec.CodecInfo;
import extractor.StreamInfo;
import loading.LoadEvent;
import loading.LoadInfo;
import media.MediaInfo;
import media.PlaybackAttributes;
import media.PlaybackParams;
import media.PlayerListener;
import media.PlayerState;
import media.TrackFormat;
import player.DecoderCounts;
import player.PlayerComponent;
import player.PlayerSnapshot;

/** The media player's side: it builds these callbacks and calls them with what it has. */
public class PlayerCallbacksTest {
    /**
     * Records payloads in call order, so the list shows which listener method each kind reached.
     */
    private final List<Object> heard = new ArrayList<>();
    private final PlayerListener listener = new PlayerListener() {
        @Override
        public void onMediaInfoChanged(MediaInfo mediaInfo) {
            heard.add(mediaInfo);
        }

        @Override
        public void onAttributesChanged(PlaybackAttributes attributes) {
            heard.add(attributes);
        }

        @Override
        public void onCues(TextCues cues) {
            heard.add(cues);
        }

        @Override
        public void onParamsChanged(PlaybackParams params) {
            heard.add(params);
        }

        @Override
        public void onListChanged(List items) {
            heard.add(items);
        }
    };

    @Test
    public void listenerKindsHandOnTheirPayload() {
        MediaInfo info = new MediaInfo();
        // The payload for each kind sits at index kind − 11: 11 info, 12 attributes, 13 cues, 14
        // snapshot, 15 params, 16 list.
        Object[] payloads = {info, new PlaybackAttributes(), new TextCues(),
                new PlayerSnapshot(new PlayerSnapshot.Info(info)), new PlaybackParams(), List.of("a")};
        for (int kind = 11; kind <= 16; kind++) {
            new TaskDispatcher(kind, payloads[kind - 11]).apply(this.listener);
        }
        // Kind 14 does not pass on the snapshot itself but the MediaInfo inside its Info, so info
        // appears twice.
        assertEquals(List.of(info, payloads[1], payloads[2], info, payloads[4], payloads[5]), this.heard);
    }

    @Test
    public void statisticsKindsWriteIntoTheAccumulator() {
        EventCollector collector = new EventCollector();
        StatsAccumulator stats = new StatsAccumulator();
        // Non-zero starting totals show that kind 18 adds to them instead of overwriting them.
        stats.droppedTotal = 10;
        stats.skippedTotal = 20;
        // Kind 17 copies the LoadInfo's value, 3, into loadType.
        new TaskDispatcher(17, new LoadInfo(3)).apply(stats);
        assertEquals(3, stats.loadType);
        // The five-argument collector form also sets loadType from its LoadInfo, here 4.
        new TaskDispatcher(collector, new LoadEvent(), new LoadInfo(4), null, false).apply(stats);
        assertEquals(4, stats.loadType);
        // Kind 18 with DecoderCounts(2, 5) adds 2 to the dropped total (10 to 12) and 5 to the
        // skipped total (20 to 25).
        new TaskDispatcher(collector, new DecoderCounts(2, 5), 18).apply(stats);
        assertEquals(12, stats.droppedTotal);
        assertEquals(25, stats.skippedTotal);
        PlayerState state = new PlayerState();
        // Kind 19 stores the very same PlayerState reference.
        new TaskDispatcher(19, state).apply(stats);
        assertSame(state, stats.playerState);
        // This collector form, with a plain Object and 30L, leaves loadType at 4.
        new TaskDispatcher(collector, new Object(), 30L).apply(stats);
        assertEquals(4, stats.loadType);
    }

    @Test
    public void getHandsOutTheComponent() {
        PlayerComponent component = new PlayerComponent();
        assertSame(component, new TaskDispatcher(9, component).get());
    }

    @Test
    public void clampPositionGivesTheSampleIndexWithinTheStream() {
        // Built with a sample rate of 44100 and a stream length of 1,000,000 samples.
        TaskDispatcher mapper = new TaskDispatcher(0, new StreamInfo(44100, 1_000_000L));
        // Positions are in microseconds: 2,000,000 × 44100 / 1,000,000 = 88200. A negative
        // position clamps to 0. 60,000,000 would map to 2,646,000, which clamps to the last index,
        // 1,000,000 − 1.
        assertEquals(88200L, mapper.clampPosition(2_000_000L));
        assertEquals(0L, mapper.clampPosition(-5L));
        assertEquals(999_999L, mapper.clampPosition(60_000_000L));
    }

    @Test
    public void matchesScoresACodecForTheTrack() {
        TaskDispatcher joc = new TaskDispatcher(0, new TrackFormat("audio/eac3-joc", 48000));
        // An E-AC-3 JOC track at 48 kHz scores 1 against a matching codec, and also against plain
        // E-AC-3 at the same rate.
        assertEquals(1, joc.matches(new CodecInfo("audio/eac3-joc", 48000)));
        assertEquals(1, joc.matches(new CodecInfo("audio/eac3", 48000)));
        // A different rate, or a different audio type, scores 0.
        assertEquals(0, joc.matches(new CodecInfo("audio/eac3", 44100)));
        assertEquals(0, joc.matches(new CodecInfo("audio/mp4a-latm", 96000)));
        // The match is one-way: a plain E-AC-3 track does not accept a JOC codec.
        assertEquals(0, new TaskDispatcher(0, new TrackFormat("audio/eac3", 48000))
                .matches(new CodecInfo("audio/eac3-joc", 48000)));
    }
}
