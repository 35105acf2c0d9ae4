/*
 * Decodes the failed response's body as UTF-8, parses it with Gson into ExceptionData and toasts
 * its getError() text, using the context passed to onErrorResponse rather than the one given to
 * the constructor.
 */
package dsk.altlombard.cabinet.android.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dsk.altlombard.cabinet.android.exception_handling.ExceptionData;

import java.nio.charset.StandardCharsets;

/**
 * Shows the error of a failed request: the server's message when it answered with one, otherwise
 * that the server is down.
 */
public class ResponseExceptionHandling {
    private Context context;

    public ResponseExceptionHandling(Context context) {
        this.context = context;
    }

    public void onErrorResponse(Context context, VolleyError error) {
        ExceptionData exceptionData = null;
        // There is no body to read when the error itself or its networkResponse is null, as for a
        // request that got no answer at all.
        if (error != null && error.networkResponse != null) {
            String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
            try {
                // Gson returns null for an empty body and throws JsonParseException for malformed
                // JSON, and both cases end in the fallback message.
                exceptionData = new GsonBuilder().create().fromJson(body, ExceptionData.class);
            } catch (JsonParseException ignored) {
            }
        }
        if (exceptionData != null) {
            Toast.makeText(context, exceptionData.getError(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "На данный момент сервер не работает", Toast.LENGTH_SHORT).show();
        }
    }
}
