/*
 * Drives SlideImageActivity and the screens it opens (zoom, wallpaper, save and share) against the
 * stub ContentServer, checking what each page shows, what the server was asked for and what the
 * app stored. setUp points AdConfig at the stub image folder, turns off rewards and drops the
 * shared ImageLoader instance, so each test starts with a fresh loader. slides() starts the
 * slideshow from an intent carrying a start position and parallel arrays of image names and
 * category folders; follow-on screens start from the intent AppHost.nextStarted captured.
 * served(path) counts logged requests to show how often an image was downloaded, while
 * served(path, config) decodes the server's own file to compare pixels.
 */
package com.RaldaDex.THGoodMorningWish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.data.FavoriteDbHelper;
import app.data.FavoriteItem;

import com.example.util.ZoomableImageView;

import imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

/** The slideshow, its zoom screen with the image loader and set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    /**
     * Two images in one category: DAY[i] is the folder of DAY_IMAGES[i].
     */
    static final String[] DAY = {"Good Day", "Good Day"}, DAY_IMAGES = {"1.png", "2.png"};
    /**
     * Full address of image 2 with the space percent-encoded; the loader's memory-cache keys begin
     * with it followed by an underscore.
     */
    static final String URL = "https://server-one.example/images/Good%20Day/2.png";

    @Before
    public void setUp() throws Exception {
        AppHost.up();
        AdConfig.serverUrl = "https://server-one.example";
        AdConfig.imagePath = "/images/";
        AdConfig.rewardEnabled = false;
        // Clearing the singleton makes the next activity build a new loader, so earlier tests'
        // caches do not affect the cache assertions.
        ImageLoader.instance = null;
        ContentServer.requests.clear();
    }

    @After
    public void tearDown() {
        AdConfig.serverUrl = "https://api.example";
        AdConfig.imagePath = "";
    }

    /**
     * Builds the slideshow intent and runs the activity through create, start and resume; it
     * returns the controller so a test can pause and resume it later.
     */
    static ActivityController<SlideImageActivity> slides(String[] cats, String[] images, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideImageActivity.class)
                .putExtra("POSITION_ID", position).putExtra("IMAGE_ARRAY", images).putExtra("IMAGE_CATNAME", cats);
        return Robolectric.buildActivity(SlideImageActivity.class, intent).setup();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early when the captured intent targets a different activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Decodes the file the stub serves from the folder named by the stub.server.data property; the
     * config matters because Bitmap.sameAs also compares configs, so the zoom view is compared as
     * RGB_565 and the wallpaper as ARGB_8888.
     */
    static Bitmap served(String path, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(new File(System.getProperty("stub.server.data"), path).getPath(), options);
    }

    static Bitmap shown(ImageView view) {
        // Returns null while the view holds no bitmap drawable, e.g. before the download finishes.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    static void shows(Activity activity, String text) {
        AppHost.until(() -> AppHost.visibleTexts(activity).contains(text));
    }

    /**
     * Robolectric records the resource id a drawable was created from, which tells fav apart from
     * fav_hover.
     */
    static int resOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Counts log entries equal to the host plus path, e.g. "/images/Good Day/2.png" counts one
     * entry for each download of image 2.
     */
    static long served(String path) {
        return ContentServer.requests.stream().filter(("server-one.example" + path)::equals).count();
    }

    /** The page's full image comes from the server and its spinner hides once it is in. */
    @Test
    public void pageLoadsItsImage() {
        ViewPager pager = slides(DAY, DAY_IMAGES, 1).get().viewPager;
        // Starting at position 1, the pager also builds page 0, so both children must exist and
        // both spinners must be GONE before the images are checked.
        AppHost.until(() -> pager.getChildCount() == 2 && pager.getChildAt(0).findViewById(R.id.loading).getVisibility() == View.GONE
                && pager.getChildAt(1).findViewById(R.id.loading).getVisibility() == View.GONE);
        // A single request for image 2 shows the page fetched it only once.
        assertEquals(1, served("/images/Good Day/2.png"));
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < 2; i++) {
            assertNotNull(shown((ImageView) pager.getChildAt(i).findViewById(R.id.image)));
        }
    }

    /** The favorite item adds the row (icon fav_hover, snackbar), again removes it (fav). */
    @Test
    public void favoriteOnThenOff() {
        SlideImageActivity activity = slides(DAY, DAY_IMAGES, 1).get();
        FavoriteDbHelper db = new FavoriteDbHelper(activity);
        AppHost.until(() -> activity.menu != null);
        // Item 0 is the favorite item; its icon starts as fav because 2.png is not yet stored.
        assertEquals(R.drawable.fav, resOf(activity.menu.getItem(0).getIcon()));
        // The first click inserts a row for 2.png with its category, swaps the icon to fav_hover
        // and shows the snackbar; the second click deletes the row and restores fav.
        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        List<FavoriteItem> rows = db.getFavoritesByUrl("2.png");
        assertEquals(1, rows.size());
        assertEquals("Good Day", rows.get(0).categoryName);
        assertEquals(R.drawable.fav_hover, resOf(activity.menu.getItem(0).getIcon()));
        shows(activity, "Added to Favorite");
        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        assertEquals(0, db.getFavoritesByUrl("2.png").size());
        assertEquals(R.drawable.fav, resOf(activity.menu.getItem(0).getIcon()));
        shows(activity, "Removed from Favorite");
    }

    /** Zoom: PinchZoom shows the served image, then from its memory cache; a pinch zooms; Close. */
    @Test
    public void zoomShowsImageFromServerThenMemory() {
        SlideImageActivity slideshow = slides(DAY, DAY_IMAGES, 1).get();
        shadowOf(slideshow).clickMenuItem(R.id.menu_zoom);
        // Zoom receives the whole image and category arrays plus the current position, not just
        // the current image.
        Intent intent = AppHost.nextStarted();
        assertArrayEquals(DAY_IMAGES, intent.getStringArrayExtra("ZOOM_IMAGE_URL"));
        assertArrayEquals(DAY, intent.getStringArrayExtra("ZOOM_IMAGE_CATEGORY"));
        assertEquals(1, intent.getIntExtra("POSITION_ID", -1));
        // Cleared so the count below covers only PinchZoom's downloads.
        ContentServer.requests.clear();
        PinchZoom zoom = start(PinchZoom.class, intent);
        ZoomableImageView view = zoom.findViewById(R.id.IMAGEID);
        AppHost.until(() -> shown(view) != null);
        // The view's bitmap must be pixel-equal to the served file decoded as RGB_565.
        assertTrue(served("images/Good Day/2.png", Bitmap.Config.RGB_565).sameAs(shown(view)));
        // A second PinchZoom for the same image gets the identical Bitmap object while the request
        // count stays at 1, so the image came from the memory cache.
        PinchZoom again = start(PinchZoom.class, intent);
        assertSame(shown(view), shown(again.findViewById(R.id.IMAGEID)));
        assertEquals(1, served("/images/Good Day/2.png"));

        // A pinch: pointer 0 goes down at x=200 and pointer 1 at x=300 (gap 100), then they spread
        // to 100/400 (gap 300) and 0/500 (gap 500); the scale must end above 1.2.
        long t = System.currentTimeMillis();
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 200));
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits marks the second finger going
        // down.
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200, 300));
        view.dispatchTouchEvent(touch(t + 20, MotionEvent.ACTION_MOVE, 100, 400));
        view.dispatchTouchEvent(touch(t + 40, MotionEvent.ACTION_MOVE, 0, 500));
        assertTrue(view.getCurrentScale() > 1.2f);
        // Close finishes the zoom screen.
        zoom.findViewById(R.id.btnClose).performClick();
        assertTrue(zoom.isFinishing());
    }

    /**
     * Builds one pointer per x value, with ids 0, 1, … and all at y=300; the remaining obtain
     * arguments are zero meta and button state, precision 1, and zero device, edge flags, source
     * and flags.
     */
    static MotionEvent touch(long time, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            (props[i] = new MotionEvent.PointerProperties()).id = i;
            (coords[i] = new MotionEvent.PointerCoords()).x = xs[i];
            coords[i].y = 300;
        }
        return MotionEvent.obtain(time, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Image loader: another view size is another cache key (served from disk); a failed download shows failImageRes. */
    @Test
    public void loaderKeysBySizeAndShowsFailImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinchZoom.class).putExtra("ZOOM_IMAGE_URL", DAY_IMAGES)
                .putExtra("ZOOM_IMAGE_CATEGORY", DAY).putExtra("POSITION_ID", 1);
        ImageView first = start(PinchZoom.class, intent).findViewById(R.id.IMAGEID);
        AppHost.until(() -> shown(first) != null);
        // New screen qualifiers give the second PinchZoom view a different size, which the loader
        // caches under a separate key.
        RuntimeEnvironment.setQualifiers("w480dp-h900dp");
        ImageView second = start(PinchZoom.class, intent).findViewById(R.id.IMAGEID);
        AppHost.until(() -> shown(second) != null);
        // Both memory-cache keys start with the same address and differ only after the underscore,
        // yet only one request was made, so the second copy was decoded without a new download.
        List<String> keys = new ArrayList<>(ImageLoader.instance.configuration.memoryCache.snapshot().keySet());
        assertEquals(2, keys.size());
        assertTrue(keys.get(0).startsWith(URL + "_") && keys.get(1).startsWith(URL + "_"));
        assertEquals(1, served("/images/Good Day/2.png"));

        // 9.png is not on the server: it is requested once, and the view falls back to the
        // launcher icon mipmap.
        ImageView failed = start(PinchZoom.class, intent.putExtra("ZOOM_IMAGE_URL", new String[] {"1.png", "9.png"}))
                .findViewById(R.id.IMAGEID);
        AppHost.until(() -> failed.getDrawable() != null);
        assertEquals(R.mipmap.ic_launcher, resOf(failed.getDrawable()));
        assertEquals(1, served("/images/Good Day/9.png"));
    }

    /** Wallpaper: SetAsWallpaperActivity sets the chosen image; back in the slideshow: the snackbar. */
    @Test
    public void wallpaperSetFromChosenImage() {
        ActivityController<SlideImageActivity> controller = slides(DAY, DAY_IMAGES, 1);
        shadowOf(controller.get()).clickMenuItem(R.id.menu_setaswallaper);
        Intent intent = AppHost.nextStarted();
        assertArrayEquals(DAY_IMAGES, intent.getStringArrayExtra("WALLPAPER_IMAGE_URL"));
        assertArrayEquals(DAY, intent.getStringArrayExtra("WALLPAPER_IMAGE_CATEGORY"));
        assertEquals(1, intent.getIntExtra("POSITION_ID", -1));
        // Pausing the slideshow before the wallpaper screen lets resume() below stand for
        // returning to it.
        controller.pause();
        SetAsWallpaperActivity wallpaper = start(SetAsWallpaperActivity.class, intent);
        // The wallpaper screen finishes by itself after setting the image.
        AppHost.until(wallpaper::isFinishing);
        // The system wallpaper recorded by the shadow WallpaperManager must equal the served image
        // decoded as ARGB_8888.
        Bitmap set = shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(served("images/Good Day/2.png", Bitmap.Config.ARGB_8888).sameAs(set));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        // Returning to the slideshow shows the confirmation text.
        controller.resume();
        shows(controller.get(), "Wallpaper Set Done!");
    }

    /** Save puts the image into MediaStore; share opens the chooser with its content URI; a failed download shows the error. */
    @Test
    public void saveAndShare() throws Exception {
        // A missing image makes save show the error text.
        SlideImageActivity missing = slides(DAY, new String[] {"1.png", "9.png"}, 1).get();
        shadowOf(missing).clickMenuItem(R.id.menu_save);
        shows(missing, "ERRS1: Image can not save!!");
        SlideImageActivity activity = slides(DAY, DAY_IMAGES, 1).get();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        shows(activity, "Image Save Successfully!");
        // Share follows a successful save; the send intent's data is a content URI, and decoding
        // it gives the served image's width of 64 pixels.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri saved = send.getData();
        assertEquals("content", saved.getScheme());
        assertEquals(64, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saved)).getWidth());
    }

    /** A shake past the threshold moves one page; rest, and a shake within 200 ms of the last, do nothing. */
    @Test
    public void shakeMovesOnePage() throws Exception {
        // The shadow accelerometer is added before the activity starts, so the activity can
        // subscribe to it.
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        SlideImageActivity activity = slides(new String[] {"Morning", "Morning", "Morning"}, new String[] {"1.png", "2.png", "3.png"}, 0).get();
        // Five events: before each one the test waits waits[i] ms, sends z[i] on the z axis and
        // then records the page; 9.8 is resting gravity, and the expected pages are 0, 1, 1, 1, 2.
        int[] pages = new int[5];
        float[] z = {9.8f, 14f, 14f, 14f, 14f};
        long[] waits = {250, 0, 0, 250, 250};
        for (int i = 0; i < 5; i++) {
            Thread.sleep(waits[i]);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {0, 0, z[i]}).build());
            pages[i] = activity.viewPager.getCurrentItem();
        }
        assertArrayEquals(new int[] {0, 1, 1, 1, 2}, pages);
    }
}
