package com.applovin.exoplayer2.l;

/** Stand-in for AppLovin's bundled ExoPlayer: a listener set, with the event (a_2) it sends to each listener. */
public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
