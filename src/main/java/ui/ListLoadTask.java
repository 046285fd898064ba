package ui;

import android.os.AsyncTask;

import app.ads.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Downloads one of the server's JSON lists off the main thread and hands it to onLoaded on the
 * main thread; nothing is handed on when the server can't be reached or the body is not a list.
 */
public abstract class ListLoadTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        return NetworkUtils.downloadText(urls[0]);
    }

    @Override
    protected void onPostExecute(String body) {
        if (body == null) {
            return;
        }
        try {
            onLoaded(new JSONArray(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void onLoaded(JSONArray list) throws JSONException;
}
