package com.RaldaDex.THGoodMorningWish;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.ads.AdConfig;

/**
 * Downloads the chosen slideshow image from the server, sets it as the wallpaper, tells the user
 * and finishes.
 */
public class SetAsWallpaperActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        String[] images = getIntent().getStringArrayExtra("WALLPAPER_IMAGE_URL");
        String[] categories = getIntent().getStringArrayExtra("WALLPAPER_IMAGE_CATEGORY");
        int position = getIntent().getIntExtra("POSITION_ID", 0);
        // Same URL as the slideshow page: spaces in category and image become %20.
        new WallpaperTask().execute(AdConfig.serverUrl + AdConfig.imagePath
                + categories[position].replace(" ", "%20") + "/" + images[position].replace(" ", "%20"));
    }

    /** Download, decode and set run off the main thread; the result is toasted on it. */
    public final class WallpaperTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try (InputStream in = new URL(params[0]).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                WallpaperManager.getInstance(SetAsWallpaperActivity.this).setBitmap(bitmap);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            Toast.makeText(getApplicationContext(), done ? R.string.wallpaper_set : R.string.wallpaper_failed,
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
