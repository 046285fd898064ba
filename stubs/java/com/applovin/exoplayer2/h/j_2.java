package com.applovin.exoplayer2.h;

/** Stand-in for AppLovin's bundled ExoPlayer: a load's event info handed to an analytics event. */
public class j_2 {
}
