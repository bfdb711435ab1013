/* Stand-in for the networking library's request: real HTTP through HttpURLConnection on a worker
 * thread, with the listener called on the main looper. */
package com.androidnetworking.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Consumer;

public class ANRequest {
    private final String method;
    private final Uri.Builder query;
    private final Uri.Builder body = new Uri.Builder();

    public ANRequest(String method, String url) {
        this.method = method;
        this.query = Uri.parse(url).buildUpon();
    }

    public ANRequest addQueryParameter(String key, String value) {
        query.appendQueryParameter(key, value);
        return this;
    }

    public ANRequest addBodyParameter(String key, String value) {
        body.appendQueryParameter(key, value);
        return this;
    }

    public ANRequest setPriority(Priority priority) {
        // Priority is ignored here, unlike the library, which uses it to order requests waiting in
        // its executor queue.
        return this;
    }

    /** Returns this request as the type that its caller expects (ANRequest or Rx2ANRequest). */
    @SuppressWarnings("unchecked")
    public <T extends ANRequest> T build() {
        return (T) this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        deliver(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        deliver(JSONArray::new, listener::onResponse, listener::onError);
    }

    private interface Parser<T> {
        T parse(String text) throws Exception;
    }

    private <T> void deliver(Parser<T> parser, Consumer<T> onResponse, Consumer<ANError> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, where the library runs requests on a shared thread
        // pool.
        new Thread(() -> {
            try {
                T value = parser.parse(execute());
                main.post(() -> onResponse.accept(value));
            } catch (Exception e) {
                // A JSON parse failure becomes an ANError with code 0 and reads as
                // connectionError, where the library reports it as parseError.
                main.post(() -> onError.accept(e instanceof ANError ? (ANError) e : new ANError(e)));
            }
        }).start();
    }

    /** Runs the request on the calling thread and returns the body of a 2xx response. */
    protected String execute() throws ANError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(query.build().toString()).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String form = body.build().getEncodedQuery();
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((form == null ? "" : form).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            boolean ok = code / 100 == 2;
            String text = read(ok ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            if (!ok) throw new ANError(code, text);
            return text;
        } catch (IOException e) {
            throw new ANError(e);
        }
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in == null ? new ByteArrayInputStream(new byte[0]) : in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
