package com.applovin.exoplayer2.m;

/** Stand-in for AppLovin's bundled ExoPlayer: a video size handed to an analytics event. */
public class o_2 {
}
