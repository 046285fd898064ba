package com.applovin.exoplayer2.c;

/** Stand-in for AppLovin's bundled ExoPlayer: a decoder output buffer, and (a_2) who takes it back when it is released. */
public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
