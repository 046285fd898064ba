/*
 * Robolectric tests of helper classes, each built directly and driven once: the binder stub and
 * proxy pair, CallbackHandler, DecodeRequest with IdentityTransformation, and the event objects of
 * com.applovin.exoplayer2.a. Where delivery is queued, the test idles the main looper's shadow
 * before checking.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;

import app.bitmap.DecodeRequest;
import app.cache.CacheKey;
import app.transform.IdentityTransformation;

import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.a.c;
import com.applovin.exoplayer2.a.e0_2;
import com.applovin.exoplayer2.a.i_2;
import com.applovin.exoplayer2.a.n0;
import com.applovin.exoplayer2.a.t_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.h.m_2;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import imageloader.LoadOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperPartsTest {

    // A request with the interface token reaches handleTransaction and its reply comes back; a wrong token is refused.
    @Test
    public void binderRoundTripAndWrongToken() throws Exception {
        RemoteStub stub = new RemoteStub("app.Echo") {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                reply.writeNoException();
                // Echoes the request string with the transaction code appended, so "hi" sent with
                // code 5 comes back as "hi5".
                reply.writeString(data.readString() + code);
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(stub, "app.Echo");
        Parcel request = proxy.obtainRequestParcel();
        request.writeString("hi");
        assertEquals("hi5", proxy.transact(5, request).readString());
        // This proxy uses the same stub but names another interface, so the call fails with
        // SecurityException.
        RemoteProxy wrong = new RemoteProxy(stub, "app.Other");
        assertThrows(SecurityException.class, () -> wrong.transact(5, wrong.obtainRequestParcel()));
    }

    // CallbackHandler hands its messages to the MessageCallback on the looper.
    @Test
    public void callbackHandlerDeliversMessages() {
        List<Integer> got = new ArrayList<>();
        new CallbackHandler(Looper.getMainLooper(), msg -> got.add(msg.what)).sendEmptyMessage(3);
        // The list is still empty here because sendEmptyMessage only queues the message until the
        // looper runs.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3), got);
    }

    // DecodeRequest keeps its own copy of the decode options; IdentityTransformation returns the same resource.
    @Test
    public void decodeRequestCopiesOptionsAndIdentityKeepsResource() {
        LoadOptions.Builder builder = new LoadOptions.Builder();
        builder.decodingOptions.inSampleSize = 2;
        LoadOptions options = new LoadOptions(builder);
        // Width 40 is set after the options are built but before the request, which reads it.
        options.width = 40;
        DecodeRequest request = new DecodeRequest("m", "s", new CacheKey("k"), 30, null, options);
        // These changes happen only after the request exists, so the request's values stay at
        // inSampleSize 2, the default ARGB_8888 config and inMutable false.
        options.decodingOptions.inSampleSize = 8;
        options.decodingOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        options.decodingOptions.inMutable = true;
        assertNotSame(options.decodingOptions, request.decodeOptions);
        assertEquals(2, request.decodeOptions.inSampleSize);
        assertEquals(Bitmap.Config.ARGB_8888, request.decodeOptions.inPreferredConfig);
        assertFalse(request.decodeOptions.inMutable);
        assertEquals(40, request.width);
        Resource<String> resource = new SimpleResource<>("image");
        // A 10 × 10 size is passed, but the same resource instance comes back.
        assertSame(resource, IdentityTransformation.IDENTITY.transform(RuntimeEnvironment.getApplication(), resource, 10, 10));
    }

    // Each com.applovin.exoplayer2.a event object calls its b_2 listener method with its event time and payload.
    @Test
    public void playerEventsReachListener() {
        List<Object> calls = new ArrayList<>();
        // Records each method's name with its arguments, so the final list checks both which
        // method each event object called and that the same time and payload instances came
        // through.
        b_2 listener = new b_2() {
            public void B(a_2 t, Exception e) { calls.add(List.of("B", t, e)); }
            public void p(a_2 t, am e) { calls.add(List.of("p", t, e)); }
            public void x(a_2 t, m_2 e) { calls.add(List.of("x", t, e)); }
            public void D(a_2 t, String e) { calls.add(List.of("D", t, e)); }
            public void d0(a_2 t) { calls.add(List.of("d0", t)); }
            public void i0(a_2 t) { calls.add(List.of("i0", t)); }
        };
        b_2.a_2 time = new b_2.a_2();
        Exception error = new Exception();
        am parameters = new am();
        m_2 media = new m_2();
        new c(time, error, 0).invoke(listener);
        new c(time, parameters, 1).invoke(listener);
        new i_2(time, media, 1).invoke(listener);
        new t_2(time, "name", 0).invoke(listener);
        new e0_2(time).invoke(listener);
        new n0(time).invoke(listener);
        // The entries are expected in the same order as the invoke calls above.
        assertEquals(List.of(List.of("B", time, error), List.of("p", time, parameters), List.of("x", time, media),
                List.of("D", time, "name"), List.of("d0", time), List.of("i0", time)), calls);
    }
}
