package com.applovin.exoplayer2.i;

/** Stand-in for AppLovin's bundled ExoPlayer: a subtitle decoder's output buffer. */
public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
