package com.applovin.exoplayer2.e;

/** Stand-in for AppLovin's bundled ExoPlayer: stream metadata that maps a time in microseconds to a sample position. */
public interface p_2 {
    long a(long timeUs);
}
