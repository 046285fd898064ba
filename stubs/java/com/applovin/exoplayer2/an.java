package com.applovin.exoplayer2;

/** Stand-in for AppLovin's bundled ExoPlayer: the player, with its command set (a_2) and position (e_2) that analytics events carry. */
public class an {
    public static class a_2 {
    }

    public static class e_2 {
    }
}
