package com.applovin.exoplayer2.j;

/** Stand-in for AppLovin's bundled ExoPlayer: the track selections handed to an analytics event. */
public class h_2 {
}
