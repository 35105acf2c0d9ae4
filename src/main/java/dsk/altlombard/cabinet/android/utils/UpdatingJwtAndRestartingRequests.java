/*
 * Refreshes the JWT and then replays the requests that were waiting for it. updatingJwtForRequest
 * parks a request in a shared list and posts a login call, built from stored and decoded
 * credentials, onto a private Volley queue. A successful response stores the re-encoded token and
 * raises isGettingNewJwtSuccess. The queue's finished listener, which runs after that response,
 * then restarts every parked request, empties the list, stops the queue and lowers the flag. On
 * failure a toast is shown and the parked requests stay in the list.
 */
package dsk.altlombard.cabinet.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dsk.altlombard.cabinet.android.MainActivity;
import dsk.altlombard.cabinet.android.exception_handling.ExceptionData;
import dsk.altlombard.cabinet.android.odjects.dto.JwtResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class UpdatingJwtAndRestartingRequests {
    private RequestQueue requestQueueForError;
    private List<RequestWithJwt> requestsWithJwt;
    private SharedPreferences registrationEntity;
    private Context context;
    /**
     * Set by the login response and read by the finished listener; it is true only between a
     * successful login and the replay of the parked requests.
     */
    private boolean isGettingNewJwtSuccess;

    public UpdatingJwtAndRestartingRequests(Context context) {
        this.context = context;
        requestsWithJwt = new ArrayList<>();
        registrationEntity = context.getSharedPreferences("registration", Context.MODE_PRIVATE);
        requestQueueForError = Volley.newRequestQueue(context);
        // once a new JWT has been obtained, restart all pending requests
        requestQueueForError.addRequestFinishedListener(finishedRequest -> {
            // The listener also runs for failed login calls; this flag keeps a failure from
            // replaying or dropping the parked requests.
            if (isGettingNewJwtSuccess){
                for (RequestWithJwt request :requestsWithJwt) {
                    request.startRequest();
                }
                requestsWithJwt.clear();
                requestQueueForError.stop();
                isGettingNewJwtSuccess = false;
            }
            }
        );
    }

    public void updatingJwtForRequest(RequestWithJwt request, LinearProgressIndicator progressIndicator){
        // The request is added before the login call, so one parked while a login is still in
        // flight is replayed with the others.
        requestsWithJwt.add(request);
        SharedPreferences.Editor myEdit = registrationEntity.edit();
        CodingDecodingParameters codingDecodingParameters = new CodingDecodingParameters();
        String codedLogin = registrationEntity.getString("login", "");
        String login = codingDecodingParameters.decoding(codedLogin);
        String codedPassword = registrationEntity.getString("password", "");
        String password = codingDecodingParameters.decoding(codedPassword);
        PropertyReader propertyReader = new PropertyReader(context);
        Properties properties = propertyReader.getMyProperties("app.properties");
        // Spaces in the device name become underscores, so a name such as "Pixel 5" is sent as
        // phoneId=Pixel_5.
        String urlAuth = properties.getProperty("server_address_auth")
                + "/v1/login?organizationGUID="
                + properties.getProperty("organization_guid")
                + "&phoneId=" + MainActivity.getDeviceName().replace(" ", "_");
        StringRequest mStringRequestUpdateJwtToken = new UTF8StringRequest(Request.Method.POST, urlAuth,
                response -> {
                    JwtResponse jwtResponse = new GsonBuilder().create().fromJson(response, JwtResponse.class);
                    // The token is saved encoded, as the credentials are; String.valueOf writes
                    // the text "null" if the response has no token.
                    myEdit.putString("jwt", codingDecodingParameters.coding(String.valueOf(jwtResponse.getIdToken())));
                    myEdit.apply();
                    isGettingNewJwtSuccess = true;
                },
                error -> {
                    if (!isGettingNewJwtSuccess && progressIndicator!=null)progressIndicator.hide();
                    onErrorResponse(context, error);
                    isGettingNewJwtSuccess = false;
                }){
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("login",login);
                params.put("password",password);
                return params;
            }
        };
        // The timeout comes from timeout_request in milliseconds, with one retry. With Volley's
        // default multiplier of 1, a 5000 ms timeout grows to 10000 ms for the retry. A missing or
        // non-numeric value makes Integer.parseInt throw here, before the call is queued.
        mStringRequestUpdateJwtToken.setRetryPolicy(new DefaultRetryPolicy(
                Integer.parseInt(properties.getProperty("timeout_request")),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueueForError.add(mStringRequestUpdateJwtToken);
    }

    /**
     * Shows the server's own error text when the body parses into ExceptionData, and otherwise a
     * fixed message that the server is not working right now. A missing response, malformed JSON
     * or an empty body, for which Gson returns null, all take the fixed-message path.
     */
    private void onErrorResponse(Context context, VolleyError error){
        if (error!=null && error.networkResponse!=null) {
            String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
            ExceptionData exceptionData = null;
            try {
                exceptionData = new GsonBuilder().create().fromJson(body,ExceptionData.class);
            } catch (JsonParseException ignored) {
            }
            if (exceptionData != null) {
                Toast.makeText(context, exceptionData.getError(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "На данный момент сервер не работает", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(context, "На данный момент сервер не работает", Toast.LENGTH_SHORT).show();
        }
    }

}
