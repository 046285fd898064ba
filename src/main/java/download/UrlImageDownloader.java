/*
 * Opens an HTTP connection to an image URI with a 5-second connect timeout and a 20-second read
 * timeout. It returns the body stream only when the status is 200.
 */
package download;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens an image URI over HTTP(S). */
public class UrlImageDownloader
{
    public final Context context;

    public UrlImageDownloader(Context context)
    {
        this.context = context;
    }

    /** The response body; a status other than 200 is an IOException. */
    public InputStream getStream(String uri) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(20000);
        // getResponseCode sends the request. Any other status, such as 404 or 304, drops the
        // connection and raises an IOException that names the status.
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK)
        {
            connection.disconnect();
            throw new IOException("HTTP " + status + " for " + uri);
        }
        return connection.getInputStream();
    }
}
