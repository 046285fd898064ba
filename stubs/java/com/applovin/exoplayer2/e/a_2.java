package com.applovin.exoplayer2.e;

/** Stand-in for AppLovin's bundled ExoPlayer: a binary-search seeker, with its mapping (d) from time to the seek target. */
public class a_2 {
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
