package com.applovin.exoplayer2.h;

/** Stand-in for AppLovin's bundled ExoPlayer: the track groups handed to an analytics event. */
public class ad {
}
