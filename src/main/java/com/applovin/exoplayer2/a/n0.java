/*
 * Holds one object: invoke treats it as an event time for a_2.P, while timeUsToTargetTime casts it
 * to com.applovin.exoplayer2.e.p_2 and returns its a(timeUs).
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class n0 implements p_2.a_2, com.applovin.exoplayer2.e.a_2.d {

  public final Object c;

  public n0(Object target) {
    this.c = target;
  }

  @Override
  public final void invoke(Object listener) {
    a_2.P((b_2.a_2)this.c, (b_2)listener);
  }

  @Override
  public final long timeUsToTargetTime(long timeUs) {
    return ((com.applovin.exoplayer2.e.p_2)this.c).a(timeUs);
  }
}
