package com.applovin.exoplayer2.c;

/** Stand-in for AppLovin's bundled ExoPlayer: a decoder reuse evaluation handed to an analytics event. */
public class h_2 {
}
