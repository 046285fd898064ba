/*
 * Shows a swipeable full-screen gallery of server images passed in by intent as parallel arrays of
 * file names and category names, plus a start index, with toolbar actions to favorite, zoom, save,
 * share or set as wallpaper. Each page URL is the server URL, then the image path, then category +
 * "/" + file name with spaces as %20. ImagePagerAdapter loads it with Glide, and the save and
 * share tasks fetch the same URL through downloadImage and check it with showSaveResult. Favorite
 * state lives in a SQLite table read through FavoriteDbHelper and shows as the icon of menu item
 * 0. An accelerometer listener registered in onResume and removed in onPause moves the pager on
 * strong shakes.
 */
package com.RaldaDex.THGoodMorningWish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.data.FavoriteDbHelper;
import app.data.FavoriteItem;

public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {

    public Menu menu;
    public CoordinatorLayout rootLayout;
    /**
     * Index of the page being acted on; it is re-read from the pager before each action, so
     * between actions it can differ from the visible page.
     */
    public int position;
    public ViewPager viewPager;
    public String[] imageCategories;
    public String[] imageUrls;
    /**
     * Holds the bare file name of the last page checked for favorite state, not the full URL.
     */
    public String currentUrl;
    public FavoriteDbHelper favoriteHelper;
    /**
     * Flips on each shake that is acted on: when true the next shake keeps the current page, when
     * false it advances one page.
     */
    public boolean alternateSlide = false;
    /**
     * Time in ms of the last shake acted on; shakes less than 200 ms after it are ignored.
     */
    public long lastShakeTime;
    public AdManager adManager;
    /**
     * Shared connection opened in onCreate, closed in onPause and onDestroy, and reopened in
     * onResume when closed.
     */
    public FavoriteDbHelper.Connection dbConnection;
    /**
     * Equals imageUrls.length - 1 and is used only by the shake handler.
     */
    public int lastIndex;
    public SensorManager sensorManager;
    /**
     * Action waiting on a permission result or on a return from another activity: "save", "share",
     * "wallpaper" or "none".
     */
    public String pendingAction = "none";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullimageslider);

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is expected here;
        // requireNonNull throws if it is missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Root layout used for Snackbars
        rootLayout = findViewById(R.id.bgLayout);

        // Set status bar color (for Android 5.0 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
        }

        // Initialize UX helper with fallback actions
        adManager = new AdManager(this, (adType, action) -> {
            // The action strings match those passed to showLoadingThenAd in onOptionsItemSelected,
            // and any other value does nothing. Both cases send the whole URL and category arrays
            // plus the current index rather than a single URL.
            switch (action) {
                case "zoom":
                    // Read at callback time, so the index reflects the page shown when the next
                    // screen opens.
                    position = viewPager.getCurrentItem();
                    Intent intent1 = new Intent(getApplicationContext(), PinchZoom.class);
                    intent1.putExtra("ZOOM_IMAGE_URL", imageUrls);
                    intent1.putExtra("ZOOM_IMAGE_CATEGORY", imageCategories);
                    intent1.putExtra("POSITION_ID", position);
                    startActivity(intent1);
                    break;

                case "wallpaper":
                    position = viewPager.getCurrentItem();
                    Intent intent2 = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
                    intent2.putExtra("WALLPAPER_IMAGE_URL", imageUrls);
                    intent2.putExtra("WALLPAPER_IMAGE_CATEGORY", imageCategories);
                    intent2.putExtra("POSITION_ID", position);
                    startActivity(intent2);
                    break;
            }
        });

        // Banner Ad Setup
        LinearLayout bannerLinearView = findViewById(R.id.adView);
        FrameLayout containerAdView = findViewById(R.id.fl_adplaceholder);
        adManager.addBannerAd(containerAdView, bannerLinearView);

        // Favorite DB setup
        favoriteHelper = new FavoriteDbHelper(SlideImageActivity.this);
        dbConnection = FavoriteDbHelper.Connection.INSTANCE;
        dbConnection.open(getApplicationContext());

        // Get passed data
        Intent intent = getIntent();
        // Start index defaults to 0 when the caller sends none. imageUrls and imageCategories are
        // indexed by the same page number.
        position = intent.getIntExtra("POSITION_ID", 0);
        imageUrls = intent.getStringArrayExtra("IMAGE_ARRAY");
        imageCategories = intent.getStringArrayExtra("IMAGE_CATNAME");
        intent.getStringArrayExtra("ITEMID"); // Optional unused
        lastIndex = imageUrls.length - 1;

        // ViewPager setup
        viewPager = findViewById(R.id.image_slider);
        // Created here so that onDestroy has a handler whose callbacks it can clear.
        handler = new Handler();
        viewPager.setAdapter(new ImagePagerAdapter());
        // Without this the pager would open on page 0 instead of the page the caller chose.
        viewPager.setCurrentItem(position);

        // Shake Sensor setup
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Seeds the shake timer, so a shake within 200 ms of opening is ignored.
        lastShakeTime = System.currentTimeMillis();

        // Page change listener for favorite icon
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Can be empty or used for animations
            }

            @Override
            public void onPageSelected(int position) {
                // Looks up favorites by the bare file name of the page now shown.
                int index = viewPager.getCurrentItem();
                currentUrl = imageUrls[index];

                // Update favorite icon based on DB
                ArrayList<FavoriteItem> list = favoriteHelper.getFavoritesByUrl(currentUrl);
                // No rows means not a favorite (outline icon), otherwise the filled icon shows
                // when the first row's URL matches. This reads menu, which is assigned only in
                // onCreateOptionsMenu.
                if (list.size() == 0) {
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
                } else if (list.get(0).imageUrl.equals(currentUrl)) {
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Optional
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        getMenuInflater().inflate(R.menu.photo_menu, menu1);
        menu = menu1;

        // onCreate already moved the pager to the start index, so the icon reflects the first page
        // shown.
        int index = viewPager.getCurrentItem();
        String url = imageUrls[index];

        // Set initial favorite icon based on favorite status
        ArrayList<FavoriteItem> list = favoriteHelper.getFavoritesByUrl(url);
        if (list.size() == 0) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav)); // Not favorite
        } else if (list.get(0).imageUrl.equals(url)) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover)); // Is favorite
        }

        return super.onCreateOptionsMenu(menu1);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Back navigation
            case android.R.id.home:
                onBackPressed();
                return true;

            // Toggle favorite state
            case R.id.menu_fav:
                // Toggle: with no row for this file name one is inserted with its category;
                // otherwise every row with that imageurl is deleted.
                position = viewPager.getCurrentItem();
                currentUrl = imageUrls[position];
                ArrayList<FavoriteItem> list = favoriteHelper.getFavoritesByUrl(currentUrl);

                if (list.size() == 0) {
                    // Add to favorites
                    String category = imageCategories[position];
                    String url = imageUrls[position];
                    currentUrl = url;

                    // Uses favoriteHelper's own writable database, closed right after the insert.
                    SQLiteDatabase sqLiteDatabase = favoriteHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("imagecatname", category);
                    values.put("imageurl", url);
                    sqLiteDatabase.insert("Favorite", null, values);
                    sqLiteDatabase.close();

                    AdManager.showSnackbar(rootLayout, "Added to Favorite");
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover)); // Filled icon

                } else if (list.get(0).imageUrl.equals(currentUrl)) {
                    // Remove from favorites
                    String url = imageUrls[position];
                    currentUrl = url;

                    SQLiteDatabase sqLiteDatabase = favoriteHelper.getWritableDatabase();
                    // Matching on imageurl removes every duplicate row for the same file in one
                    // call.
                    sqLiteDatabase.delete("Favorite",
                            "imageurl = ?",
                            new String[]{String.valueOf(url)});
                    sqLiteDatabase.close();

                    AdManager.showSnackbar(rootLayout, "Removed from Favorite");
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav)); // Empty icon
                }

                return true;

            // Zoom image
            case R.id.menu_zoom:
                // PinchZoom is started by the "zoom" case of the callback set up in onCreate, not
                // here.
                adManager.showLoadingThenAd("zoom", 0, true, AdConfig.rewardEnabled);
                return true;

            // Save image
            case R.id.menu_save:
                // Set before the check because checkPermissionAndRun, and any later permission
                // result, read pendingAction to know what to run.
                pendingAction = "save";
                checkPermissionAndRun();
                return true;

            // Share image
            case R.id.menu_share:
                pendingAction = "share";
                checkPermissionAndRun();
                return true;

            // Set as wallpaper
            case R.id.menu_setaswallaper:
                // Marks the wallpaper flow so onResume can show the done message when the user
                // comes back.
                pendingAction = "wallpaper";
                adManager.showLoadingThenAd("wallpaper", 0, true, AdConfig.rewardEnabled);
                return true;

            // Overflow menu (nothing specific)
            case R.id.menu_overflow:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes only an open connection; onResume reopens it.
        if (!dbConnection.closed)
            dbConnection.close();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles both a connection that was never set and one closed by onPause.
        if (dbConnection == null) {
            dbConnection = FavoriteDbHelper.Connection.INSTANCE;
            dbConnection.open(getApplicationContext());
        } else if (dbConnection.closed) {
            dbConnection.open(getApplicationContext());
        }
        // Registered on every resume and removed in onPause, so shakes move pages only while the
        // screen is in front.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Feedback after setting wallpaper
        if (pendingAction.equals("wallpaper")) {
            AdManager.showSnackbar(rootLayout, "Wallpaper Set Done!");
            pendingAction = "none";
        }
    }

    /**
     * Pager adapter whose key for each page is the inflated page view itself.
     */
    public final class ImagePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        public ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view as its key, so a page matches when view and key are
            // equal.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Not attached on inflate; addView below inserts it into the pager.
            View imageLayout = inflater.inflate(R.layout.viewpager_item, view, false);

            // Encode spaces in category & image name
            ImageView imageView = imageLayout.findViewById(R.id.image);
            ProgressBar spinner = imageLayout.findViewById(R.id.loading);

            // For category "Good Morning" and file "rose 1.jpg" this yields server URL + image
            // path + "Good%20Morning/rose%201.jpg"; only spaces are escaped.
            String imageUrl = AdConfig.serverUrl + AdConfig.imagePath +
                    imageCategories[position].replace(" ", "%20") + "/" +
                    imageUrls[position].replace(" ", "%20");

            // Use Glide to load image into ImageView
            RequestBuilder<Drawable> request = Glide.with(getApplicationContext()).load(imageUrl);
            request.listener(new ImageLoadListener(spinner));
            request.into(imageView);

            // Added at index 0; the returned view is the key later passed to isViewFromObject and
            // destroyItem.
            view.addView(imageLayout, 0);
            return imageLayout;
        }
    }

    /**
     * Downloads the current image into MediaStore on a background thread, then opens a share
     * chooser if showSaveResult finds the stored file.
     */
    public final class ShareImageTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;
        public Context context;
        public Uri sharedUri;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; the URI is kept in a field for onPostExecute, and the String
            // result is always null.
            sharedUri = downloadImage(SlideImageActivity.this, params[0]);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and stays until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context, 3);
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected void onPostExecute(String s) {
            // Sharing goes on only when the stored file exists; showSaveResult already showed any
            // error message it has.
            if (showSaveResult(SlideImageActivity.this, sharedUri, "share")) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(sharedUri, "image/jpeg");
                // EXTRA_STREAM is added only when some activity can take the send intent, but the
                // chooser is started in both cases.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
                }
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches and decodes the image, then inserts it into MediaStore. The title is the last path
     * segment, so ".../Flowers/rose.jpg" gets the title "rose.jpg". Returns the parsed content
     * URI, or null when the download or the insert fails.
     */
    public static Uri downloadImage(SlideImageActivity activity, String url) {
        Bitmap bitmap = null;
        URL imgUrl = null;

        try {
            imgUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imgUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null bitmap covers a malformed URL, a network error and data that cannot be decoded
        // alike.
        if (bitmap == null) {
            return null;
        }

        // imgUrl is non-null here because a bitmap can only have been decoded after the URL
        // parsed. The title keeps the %20 escapes, so "Good%20Morning/rose%201.jpg" is titled
        // "rose%201.jpg".
        String sharePath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, Objects.requireNonNull(imgUrl).getPath().substring(imgUrl.getPath().lastIndexOf('/') + 1), "");

        // insertImage returns the new row's content URI as a string, or null when the insert
        // fails.
        return sharePath == null ? null : Uri.parse(sharePath);
    }

    /**
     * Same download as ShareImageTask, but it only reports the outcome instead of sharing.
     */
    public final class SaveImageTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;
        public Context context;
        public Uri savedUri;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            savedUri = downloadImage(SlideImageActivity.this, params[0]);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context, 3);
            progressDialog.setMessage("Downloading Image ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread after the download; showSaveResult posts the success or error
            // snackbar.
            showSaveResult(SlideImageActivity.this, savedUri, "save");
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the current page's image URL and starts the matching background task; an action other
     * than "save" or "share" does nothing.
     */
    public void startSaveOrShare(String action) {
        position = viewPager.getCurrentItem();
        // Spaces become %20, as in the pager URL.
        String url = AdConfig.serverUrl + AdConfig.imagePath + imageCategories[position].replace(" ", "%20") + "/" + imageUrls[position].replace(" ", "%20");

        switch (action) {
            case "save":
                new SaveImageTask(this).execute(url);
                break;
            case "share":
                new ShareImageTask(this).execute(url);
                break;
        }
    }

    /**
     * Resolves the URI to its DATA file path and returns true only if that file exists. A null
     * URI (the download failed) shows the error; a null cursor or empty result returns false with
     * no message.
     */
    public static boolean showSaveResult(SlideImageActivity sv, Uri it, String type) {
        if (it == null) {
            AdManager.showSnackbar(sv.rootLayout, type.equals("save") ? "ERRS1: Image can not save!!" : "ERRS2: Can't share no image found!!");
            return false;
        }
        ContentResolver cr = sv.getContentResolver();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Queries only the DATA column of the row the download inserted.
        Cursor cursor = cr.query(Uri.parse(it.toString()), filePathColumn, null, null, null);
        boolean found = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String filePath = cursor.getString(0);
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    found = true;
                    // Only save gets a success message; share stays silent so the caller can open
                    // the chooser.
                    if (type.equals("save")) {
                        AdManager.showSnackbar(sv.rootLayout, "Image Save Successfully!");
                    }
                } else {
                    if (type.equals("save")) {
                        AdManager.showSnackbar(sv.rootLayout, "ERRS1: Image can not save!!");
                    } else if (type.equals("share")) {
                        AdManager.showSnackbar(sv.rootLayout, "ERRS2: Can't share no image found!!");
                    }
                }
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return found;
    }

    public void checkPermissionAndRun() {
        // Android 11 and later run with no runtime permission; 6.0 to 10 need
        // WRITE_EXTERNAL_STORAGE granted at runtime; older versions run directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startSaveOrShare(pendingAction);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                startSaveOrShare(pendingAction);
            } else {
                // The answer arrives in onRequestPermissionsResult under code 102, which resumes
                // with the same pendingAction.
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        } else {
            startSaveOrShare(pendingAction);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only code 102 from checkPermissionAndRun is handled, and an empty grant array from a
        // cancelled request counts as denied.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with the pending action
                startSaveOrShare(pendingAction);
            } else {
                // Permission denied
                AdManager.showSnackbar(rootLayout, getResources().getString(R.string.no_permission));
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor mySensor = sensorEvent.sensor;

        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            // Squared magnitude over g squared, which needs no square root: a phone at rest gives
            // about 1.0, and 14 m/s² gives 196 / 96.17 ≈ 2.04, passing the threshold of 2 (about
            // 1.41 g).
            float acceleration = (x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);

            long currentTime = System.currentTimeMillis();
            // Minimum gap in ms between shakes that are acted on.
            long lastTime = 200;

            if (acceleration >= 2) {
                if (currentTime - lastShakeTime >= lastTime) {
                    lastShakeTime = currentTime;
                    // Acted-on shakes alternate between re-selecting the current page and moving
                    // one page on, so each page change takes two shakes.
                    if (alternateSlide) {
                        position = viewPager.getCurrentItem();
                        viewPager.setCurrentItem(position);
                    } else {
                        // On the last page this index is one past the end; ViewPager limits
                        // setCurrentItem to its last page, so the pager stays put.
                        position = viewPager.getCurrentItem() + 1;
                        if (position == lastIndex) {
                            position = lastIndex;
                        }
                        viewPager.setCurrentItem(position);
                    }
                    alternateSlide = !alternateSlide;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //if you want monitor changes
    }

    @Override
    public void onDestroy() {
        // Tears down in reverse of setup: handler callbacks, the sensor listener, then the
        // favorites connection.
        super.onDestroy();

        // Remove all pending handler callbacks
        handler.removeCallbacks(null);

        // Unregister shake/sensor listener
        sensorManager.unregisterListener(this);

        // Close the favorites connection if open
        if (dbConnection != null) {
            // Final close of the shared favorites connection.
            dbConnection.close();
        }
    }


    /**
     * Created in onCreate; onDestroy clears its callbacks.
     */
    public Handler handler;
}
