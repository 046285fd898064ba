package com.applovin.exoplayer2;

/** Stand-in for AppLovin's bundled ExoPlayer: a media item handed to an analytics event. */
public class ab {
}
