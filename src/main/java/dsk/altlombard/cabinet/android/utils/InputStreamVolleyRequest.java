/*
 * Volley request that hands the response body to its listener as raw bytes instead of text.
 * parseNetworkResponse runs on a worker thread and attaches cache headers, and deliverResponse
 * then passes the bytes to the listener. For POST or PUT, the params map is sent through
 * getParams.
 */
package dsk.altlombard.cabinet.android.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that delivers the raw bytes of the response body, used to download the update file.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> mListener;
    /**
     * Returned as is by getParams; when it is null, Volley sends no form body.
     */
    private Map<String, String> mParams;

    public InputStreamVolleyRequest(int method, String mUrl, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, mUrl, errorListener);
        mListener = listener;
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The cache entry built from the headers lets Volley's cache return the same bytes when
        // the response allows caching.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
