package com.applovin.exoplayer2.g;

/** Stand-in for AppLovin's bundled ExoPlayer: metadata handed to an analytics event. */
public class a_2 {
}
