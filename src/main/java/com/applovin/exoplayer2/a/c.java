/*
 * Forwards one event to a listener. Kind 0 passes the payload as an Exception to a_2.K; every
 * other kind passes it as am to a_2.k, each with the event time.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p_2;

public final class c implements p_2.a_2 {

  public final b_2.a_2 d;
  public final Object e;
  public final int c;

  public c(b_2.a_2 eventTime, Object payload, int kind) {
    this.c = kind;
    this.d = eventTime;
    this.e = payload;
  }

  @Override
  public final void invoke(Object listener) {
    switch (this.c) {
      case 0:
        a_2.K(this.d, (Exception)this.e, (b_2)listener);
        return;
    }

    a_2.k(this.d,
      (am)this.e, (b_2)listener);
  }
}
