/*
 * Forwards one event to a listener. Kind 0 passes the payload as a String to a_2.E; every other
 * kind passes it as e_2 to a_2.j0, each together with the stored event time.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class t_2 implements p_2.a_2 {

  public final b_2.a_2 d;
  public final Object e;
  public final int c;

  public t_2(b_2.a_2 eventTime, Object payload, int kind) {
    this.c = kind;
    this.d = eventTime;
    this.e = payload;
  }

  @Override
  public final void invoke(Object listener) {
    switch (this.c) {
      case 0:
        b_2.a_2 time = this.d;
        String text = (String)this.e;
        a_2.E(time, text, (b_2)listener);
        return;
    }

    a_2.j0(this.d, (e_2)this.e, (b_2)listener);
  }
}
