package com.kakao.vox.jni;

import android.os.Build;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native voice media engine, which can't run here. It keeps the audio properties,
 * the started state and the levels, and counts the packets of a loss-free call from the time the
 * engine has run, one packet every 20 ms per frame in a packet; its jitter buffer holds the
 * packets of the set latency.
 */
public class VoxCore {
    private final Map<Integer, String> properties = new HashMap<>();
    private long startedAt = -1;
    private long packetsBefore;

    public VoxCore() {
        properties.put(0, "5060");
        properties.put(1, "127.0.0.1");
        properties.put(2, "5060");
        properties.put(5, "128");
        properties.put(6, "60");
        properties.put(7, "1");
        properties.put(8, "8");
        properties.put(9, "3");
        properties.put(10, Integer.toString(Build.VERSION.SDK_INT));
        properties.put(15, "0");
        properties.put(16, "0");
        properties.put(17, "1");
        properties.put(18, "0");
    }

    public synchronized void Start_VoxMediaEngine() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void Stop_VoxMediaEngine() {
        packetsBefore = packets();
        startedAt = -1;
    }

    public synchronized boolean IsStarted_VoxMediaEngine() {
        return startedAt >= 0;
    }

    public synchronized String GetAudioProperty_VoxMediaEngine(int property) {
        return properties.get(property);
    }

    public synchronized void SetAudioProperty_VoxMediaEngine(int property, String value) {
        properties.put(property, value);
    }

    /** Channel 0 is the speaker (property 15), channel 1 the mic (property 16). */
    public synchronized void AdjustLevel_VoxMediaEngine(int channel, int level) {
        properties.put(15 + channel, Integer.toString(level));
    }

    /** rx loss/jitter/received/lost/discarded, tx loss/jitter/sent/lost/discarded, rtt. */
    public synchronized String GetStreamStat_VoxMediaEngine() {
        long packets = packets();
        return "0/0/" + packets + "/0/0/0/0/" + packets + "/0/0/0";
    }

    /** burst/prefetch/size/avg delay/min delay/max delay/avg burst/lost/discarded/empty. */
    public synchronized String GetJBStat_VoxMediaEngine() {
        int latency = number(6, 60);
        int size = latency / (20 * framesPerPacket());
        return "0/" + size + "/" + size + "/" + latency + "/" + latency + "/" + latency + "/0/0/0/0";
    }

    private long packets() {
        if (startedAt < 0) {
            return packetsBefore;
        }
        return packetsBefore + (SystemClock.elapsedRealtime() - startedAt) / (20L * framesPerPacket());
    }

    private int framesPerPacket() {
        return Math.max(1, number(17, 1));
    }

    private int number(int property, int fallback) {
        try {
            return Integer.parseInt(properties.get(property));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
