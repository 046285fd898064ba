/*
 * Fetches the remote config on an AsyncTask and copies its values into AdConfig's static fields.
 * onPreExecute calls the callback's onStart on the main thread, and doInBackground builds the URL,
 * downloads the body and parses it. onPostExecute then passes the Boolean that doInBackground
 * returned to onResult. The request URL and the parsed object also stay on the public request
 * field.
 */
package task;

import android.os.AsyncTask;

import app.ads.AdConfig;
import app.ads.HttpRequestState;
import app.ads.NetworkUtils;
import listener.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the config from AdConfig.serverUrl + "/config" + AdConfig.appVersionTag + ".json" into
 * AdConfig. The result is false when the server can't be reached or the body is not a config.
 */
public final class ConfigLoadTask extends AsyncTask<String, Void, Boolean> {

    public final ResultCallback callback;
    public final HttpRequestState request = new HttpRequestState();

    public ConfigLoadTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        request.requestUrl = AdConfig.serverUrl + "/config" + AdConfig.appVersionTag + ".json";
        String body = NetworkUtils.downloadText(request.requestUrl);
        // A null body returns false before any AdConfig field is touched.
        if (body == null) {
            return false;
        }
        try {
            JSONObject config = new JSONObject(body);
            request.jsonResponse = config;
            // Each getter throws JSONException on a missing key or a value that can't be read as
            // the asked type, and the catch returns false. The AdConfig fields assigned before
            // that key keep their new values.
            AdConfig.adFlags = config.getString("openAdId");
            AdConfig.latestVersion = config.getString("bannerId");
            AdConfig.storeWebUrl = config.getString("token");
            AdConfig.marketUrl = config.getString("userId");
            AdConfig.imagePath = config.getString("promoText");
            AdConfig.thumbnailPath = config.getString("promoLink");
            AdConfig.categoryPath = config.getString("categoryPath");
            AdConfig.bannerType = config.getInt("startupCount");
            AdConfig.adInterval = config.getInt("retentionDays");
            AdConfig.minSdkVersion = config.getInt("minSdkVersion");
            AdConfig.itemsAdEnabled = config.getBoolean("itemsAdEnabled");
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        callback.onResult(result);
    }
}
