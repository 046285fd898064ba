package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.m_2;

/**
 * Stand-in for AppLovin's bundled ExoPlayer: the analytics collector's event helpers. Each sends
 * one event, at eventTime, to listener.
 */
public final class a_2 {
    public static void K(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.B(eventTime, error);
    }

    public static void k(b_2.a_2 eventTime, am parameters, b_2 listener) {
        listener.p(eventTime, parameters);
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
        listener.d0(eventTime);
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
        listener.t(eventTime, metadata);
    }

    public static void h0(b_2.a_2 eventTime, m_2 mediaLoadData, b_2 listener) {
        listener.x(eventTime, mediaLoadData);
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
        listener.i0(eventTime);
    }

    public static void E(b_2.a_2 eventTime, String name, b_2 listener) {
        listener.D(eventTime, name);
    }

    public static void j0(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
        listener.N(eventTime, counters);
    }
}
