package com.applovin.exoplayer2;

/** Stand-in for AppLovin's bundled ExoPlayer: a media format handed to an analytics event. */
public class v_2 {
}
