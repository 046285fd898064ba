package com.applovin.exoplayer2;

/** Stand-in for AppLovin's bundled ExoPlayer: a media metadata value handed to an analytics event. */
public class ac {
}
