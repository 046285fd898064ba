/*
 * Holds one object that each caller uses differently: releaseOutputBuffer treats it as c_2 for
 * c_2.a with the buffer as k_2, and invoke treats it as the event time for a_2.c0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.i.c_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;

public final class e0_2 implements p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2 {

  public final Object c;

  public e0_2(Object target) {
    this.c = target;
  }

  @Override
  public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
    c_2.a((c_2)this.c, (k_2)buffer);
  }

  @Override
  public final void invoke(Object listener) {
    a_2.c0((b_2.a_2)this.c,
      (b_2)listener);
  }
}
