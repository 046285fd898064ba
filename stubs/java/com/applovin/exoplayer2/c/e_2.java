package com.applovin.exoplayer2.c;

/** Stand-in for AppLovin's bundled ExoPlayer: decoder counters handed to an analytics event. */
public class e_2 {
}
