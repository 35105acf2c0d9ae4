/*
 * Used like any StringRequest: the constructor passes the method, URL and both listeners straight
 * to the parent, and only parseNetworkResponse is replaced.
 */
package dsk.altlombard.cabinet.android.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * StringRequest that always decodes the response body as UTF-8, whatever charset the response
 * headers name.
 */
public class UTF8StringRequest extends StringRequest {

    public UTF8StringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = new String(response.data, StandardCharsets.UTF_8);
        // Cache headers are still parsed the way the parent does it, so caching is unchanged; a
        // body that is not valid UTF-8 gets replacement characters instead of an error.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
