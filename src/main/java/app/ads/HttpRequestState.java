/*
 * Mutable holder for one HTTP exchange: connection, output stream, request URL and body, response
 * text, and parsed JSON, which starts as null.
 */
package app.ads;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class HttpRequestState {
    public HttpURLConnection connection;
    public DataOutputStream outputStream;
    public StringBuilder requestBody;
    public String requestUrl;
    public StringBuilder responseBody;
    public JSONObject jsonResponse = null;
}
