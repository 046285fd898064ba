package com.applovin.exoplayer2;

/** Stand-in for AppLovin's bundled ExoPlayer: the playback parameters handed to an analytics event. */
public class am {
}
