package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.m_2;

/**
 * Stand-in for AppLovin's bundled ExoPlayer: the analytics listener. Its default methods are the
 * ones the a_2 event helpers call; each hands on to the same-named static in b1_2.
 */
public interface b_2 {
    /** The time of an event. */
    class a_2 {
    }

    /** The events of one player update. */
    class b_3 {
    }

    default void B(a_2 eventTime, Exception error) {
        b1_2.B(this, eventTime, error);
    }

    default void D(a_2 eventTime, String name) {
        b1_2.D(this, eventTime, name);
    }

    default void N(a_2 eventTime, e_2 counters) {
        b1_2.N(this, eventTime, counters);
    }

    default void d0(a_2 eventTime) {
        b1_2.d0(this, eventTime);
    }

    default void i0(a_2 eventTime) {
        b1_2.i0(this, eventTime);
    }

    default void p(a_2 eventTime, am parameters) {
        b1_2.p(this, eventTime, parameters);
    }

    default void t(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
        b1_2.t(this, eventTime, metadata);
    }

    default void x(a_2 eventTime, m_2 mediaLoadData) {
        b1_2.x(this, eventTime, mediaLoadData);
    }
}
