package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public final class b1_2 {

  /**
   * Gets a format and a decoder-reuse evaluation that may be null; since the body is empty, a null
   * value causes no failure.
   */
  public static void A(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, @Nullable h_2 decoderReuseEvaluation) {}

  public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long timeMs) {}

  public static void D(b_2 listener, b_2.a_2 eventTime, String name) {}

  /**
   * Deprecated form taking a name and one duration; F takes a name with two long values, and both
   * ignore them.
   */
  @Deprecated
  public static void E(b_2 listener, b_2.a_2 eventTime, String name, long durationMs) {}

  public static void F(b_2 listener, b_2.a_2 eventTime, String name, long timestampMs, long durationMs) {}

  public static void G(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

  /**
   * Deprecated, with the same flag and int parameters as W, which is not deprecated.
   */
  @Deprecated
  public static void H(b_2 listener, b_2.a_2 eventTime, boolean flag, int state) {}

  /**
   * The only method without an event time: it receives the player and an events object and does
   * nothing with them.
   */
  public static void I(b_2 listener, an player, b_2.b_3 events) {}

  @Deprecated
  public static void J(b_2 listener, b_2.a_2 eventTime) {}

  public static void K(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void L(b_2 listener, b_2.a_2 eventTime, int count, long firstValue, long secondValue) {}

  /**
   * Deprecated variant carrying a track type next to the counters; N takes the counters alone.
   */
  @Deprecated
  public static void M(b_2 listener, b_2.a_2 eventTime, int trackType, e_2 counters) {}

  public static void N(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

  /**
   * O, a0 and v share this load-info and media-data parameter list, and all three bodies are
   * empty.
   */
  public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

  @Deprecated
  public static void P(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}

  /**
   * Same parameters as A, including the nullable evaluation, and equally without effect.
   */
  public static void Q(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, @Nullable h_2 decoderReuseEvaluation) {}

  public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  public static void S(b_2 listener, b_2.a_2 eventTime, String name) {}

  @Deprecated
  public static void T(b_2 listener, b_2.a_2 eventTime, String name, long durationMs) {}

  public static void U(b_2 listener, b_2.a_2 eventTime, String name, long timestampMs, long durationMs) {}

  public static void V(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

  public static void W(b_2 listener, b_2.a_2 eventTime, boolean flag, int state) {}

  @Deprecated
  public static void X(b_2 listener, b_2.a_2 eventTime) {}

  public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void Z(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

  @Deprecated
  public static void a(b_2 listener, b_2.a_2 eventTime) {}

  public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

  public static void b(b_2 listener, b_2.a_2 eventTime, float value) {}

  public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  /**
   * c, e0, j0, K, m0 and Y each take a single int after the event time; e0 is deprecated and none
   * uses its value.
   */
  public static void c(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void c0(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

  public static void d(b_2 listener, b_2.a_2 eventTime, int first, int second) {}

  public static void d0(b_2 listener, b_2.a_2 eventTime) {}

  /**
   * Receives width, height, rotation and a ratio as separate values, whereas y gets a single size
   * object; neither uses them.
   */
  @Deprecated
  public static void e(b_2 listener, b_2.a_2 eventTime, int width, int height, int rotation, float ratio) {}

  @Deprecated
  public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void f(b_2 listener, b_2.a_2 eventTime, int count, long elapsedMs) {}

  public static void f0(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

  public static void g(b_2 listener, b_2.a_2 eventTime, int count, long firstValue, long secondValue) {}

  public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

  @Deprecated
  public static void h(b_2 listener, b_2.a_2 eventTime, int trackType, e_2 counters) {}

  @Deprecated
  public static void h0(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

  /**
   * Deprecated, pairing a track type with a format.
   */
  @Deprecated
  public static void i(b_2 listener, b_2.a_2 eventTime, int trackType, com.applovin.exoplayer2.v_2 format) {}

  public static void i0(b_2 listener, b_2.a_2 eventTime) {}

  @Deprecated
  public static void j(b_2 listener, b_2.a_2 eventTime, int trackType, String name, long durationMs) {}

  public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void k(b_2 listener, b_2.a_2 eventTime, long value) {}

  public static void k0(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

  public static void l(b_2 listener, b_2.a_2 eventTime, long value, int count) {}

  public static void l0(b_2 listener, b_2.a_2 eventTime) {}

  /**
   * The item may be null; the empty body never touches it.
   */
  public static void m(b_2 listener, b_2.a_2 eventTime, @Nullable ab item, int reason) {}

  public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {}

  public static void n(b_2 listener, b_2.a_2 eventTime, ac error) {}

  public static void n0(b_2 listener, b_2.a_2 eventTime) {}

  public static void o(b_2 listener, b_2.a_2 eventTime, ak error) {}

  public static void o0(b_2 listener, b_2.a_2 eventTime) {}

  public static void p(b_2 listener, b_2.a_2 eventTime, am parameters) {}

  public static void q(b_2 listener, b_2.a_2 eventTime, an.a_2 commands) {}

  /**
   * Takes the old and new position plus a reason code, all unused.
   */
  public static void r(b_2 listener, b_2.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {}

  public static void s(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

  public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {}

  /**
   * Track groups and selections are accepted and ignored.
   */
  public static void u(b_2 listener, b_2.a_2 eventTime, ad trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {}

  public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {}

  /**
   * Widest of the load callbacks, adding the IOException and a cancellation flag to the load info
   * and media data.
   */
  public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean wasCanceled) {}

  public static void x(b_2 listener, b_2.a_2 eventTime, m_2 mediaLoadData) {}

  public static void y(b_2 listener, b_2.a_2 eventTime, o_2 size) {}

  /**
   * Deprecated format-only variant with the same parameters as P.
   */
  @Deprecated
  public static void z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}
}
