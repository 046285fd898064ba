package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkUtils {
    /**
     * Returns true as soon as any network reports CONNECTED; a missing service or a null or empty
     * array gives false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // Walks every network the system reports, not only the active one, so any connected
        // interface counts.
        NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
        if (networkInfoArray != null) {
            for (int i = 0; i < networkInfoArray.length; i++) {
                if (networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches a URL with GET and returns its body, or null for any status other than 200 and for
     * any exception, including a malformed URL or a timeout. The connection is always disconnected
     * in finally.
     */
    public static String downloadText(String url) {
        HttpURLConnection connection = null;
        String response = null;

        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) target.openConnection();
            // Connect and read both wait up to AdConfig.connectTimeout, 5000 ms unless it is
            // changed.
            connection.setConnectTimeout(AdConfig.connectTimeout);
            connection.setReadTimeout(AdConfig.connectTimeout);
            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                while (true) {
                    // Reads one byte per call until read() returns -1 at end of stream, buffering
                    // it all in memory.
                    int value = inputStream.read();
                    if (value == -1) {
                        break;
                    }
                    outputStream.write(value);
                }
                byte[] result = outputStream.toByteArray();
                // Decoded with the platform default charset; for example the bytes 0x68 0x69
                // become "hi".
                response = new String(result);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
