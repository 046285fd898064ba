package com.applovin.exoplayer2;

/** Stand-in for AppLovin's bundled ExoPlayer: a playback error handed to an analytics event. */
public class ak {
}
