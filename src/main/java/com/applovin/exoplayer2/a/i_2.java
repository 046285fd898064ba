/*
 * Forwards one event to a listener. Kind 0 passes the payload as com.applovin.exoplayer2.g.a_2 to
 * a_2.d0; every other kind passes it as m_2 to a_2.h0, each with the event time.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class i_2 implements p_2.a_2 {

  public final Object e;
  public final b_2.a_2 d;
  public final int c;

  public i_2(b_2.a_2 eventTime, Object payload, int kind) {
    this.c = kind;
    this.d = eventTime;
    this.e = payload;
  }

  @Override
  public final void invoke(Object listener) {
    switch (this.c) {
      case 0:
        a_2.d0(this.d,
          (com.applovin.exoplayer2.g.a_2)this.e, (b_2)listener);
        return;
    }

    a_2.h0(this.d, (m_2)this.e, (b_2)listener);
  }
}
