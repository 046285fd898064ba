package com.applovin.exoplayer2.i;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppLovin's bundled ExoPlayer: a subtitle decoder, holding the output buffers free for reuse. */
public class c_2 {
    public final List<k_2> availableOutputBuffers = new ArrayList<>();

    /** Releases buffer back to decoder's free output buffers. */
    public static void a(c_2 decoder, k_2 buffer) {
        decoder.availableOutputBuffers.add(buffer);
    }
}
