package com.applovin.exoplayer2.h;

/** Stand-in for AppLovin's bundled ExoPlayer: a load's media data handed to an analytics event. */
public class m_2 {
}
