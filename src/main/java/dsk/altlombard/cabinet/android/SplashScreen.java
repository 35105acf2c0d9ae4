/*
 * Shows a splash screen for about one second, then asks the update server for its current release
 * and opens either the main screen or the update screen. onCreate loads app.properties and starts
 * a background thread that counts time in 100 ms steps and then queues the request built by
 * getStringRequest. That request compares the server's major.minor version with the local
 * version_app property. A newer server version opens UpdateAppActivity with the server's file
 * name; an equal or older one, or a network or parsing failure of the response, opens
 * MainActivity.
 */
package dsk.altlombard.cabinet.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dsk.altlombard.cabinet.android.databinding.SplashBinding;
import dsk.altlombard.cabinet.android.odjects.dto.Version;
import dsk.altlombard.cabinet.android.utils.PropertyReader;
import dsk.altlombard.cabinet.android.utils.UTF8StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SplashScreen extends AppCompatActivity {

    private SplashBinding binding;
    /**
     * Milliseconds counted so far by the splash thread; it grows only while paused is false, so a
     * paused splash does not use up splashTime.
     */
    private long ms = 0;
    private long splashTime = 1000;
    private boolean splashActive = true;
    private boolean paused = false;
    private Properties properties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        MainActivity.handleSSLHandshake();

        binding = SplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // These properties supply server_address_update, version_app and timeout_request to
        // getStringRequest, so they are read before the thread starts.
        properties = new PropertyReader(getApplicationContext()).getMyProperties("app.properties");

        setContentView(R.layout.splash);

        // Waits for the splash time, then asks the server for the current release
        Thread mythread = new Thread(() -> {
            try {
                // Each pass adds 100 to ms and sleeps 100 ms, so with splashTime 1000 the loop
                // makes ten passes, about one second; while paused it sleeps without counting.
                while (splashActive && (ms < splashTime)) {
                    if (!paused) {
                        ms = ms + 100;
                    }
                    Thread.sleep(100);
                }
            } catch (Exception e) {
            } finally {
                // Sending from finally means an interrupted wait still leads to the version check.
                StringRequest stringRequest = getStringRequest();
                RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
                requestQueue.add(stringRequest);
            }
        });
        mythread.start();
    }

    private StringRequest getStringRequest() {
        String url = properties.getProperty("server_address_update") + Values.url_release;
        StringRequest stringRequest = new UTF8StringRequest(Request.Method.GET, url, response -> {
            int majorAppVersionFromServer = 0;
            int minorAppVersionFromServer = 0;
            int majorMyAppVersion = 0;
            int minorMyAppVersion = 0;

            Gson gson = new GsonBuilder().create();
            Version appVersionFromServer;
            String[] strs;
            try {
                appVersionFromServer = gson.fromJson(response, Version.class);

                // Only the first two dot-separated parts are read, so a server version of 2.3.7
                // compares as 2.3, and a missing minor part stays 0.
                strs = appVersionFromServer.getVersion().split("\\.");
                if (strs.length > 0) majorAppVersionFromServer = Integer.valueOf(strs[0]);
                if (strs.length > 1) minorAppVersionFromServer = Integer.valueOf(strs[1]);
            } catch (RuntimeException e) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return;
            }

            String myAppVersion = properties.getProperty("version_app");

            strs = myAppVersion.split("\\.");
            if (strs.length > 0) majorMyAppVersion = Integer.valueOf(strs[0]);
            if (strs.length > 1) minorMyAppVersion = Integer.valueOf(strs[1]);

            // An update is needed when the server's major.minor version is newer
            boolean update = false;
            // Example: server 2.3 against local 2.1 has equal majors, so 3 > 1 sets update; server
            // 2.0 against local 1.9 updates on the major alone; equal versions do not update.
            if (majorAppVersionFromServer > majorMyAppVersion) update = true;
            else if (majorAppVersionFromServer == majorMyAppVersion) {
                if (minorAppVersionFromServer > minorMyAppVersion) update = true;
            }

            if (!update) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, UpdateAppActivity.class);
                // The file_name extra is appended by UpdateAppActivity to the update server
                // address to download the package.
                intent.putExtra("file_name", appVersionFromServer.getFile());
                startActivity(intent);
            }
        }, error -> {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // The first argument is the per-attempt timeout in milliseconds, read from
        // timeout_request; retries and backoff keep Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Integer.parseInt(properties.getProperty("timeout_request")),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return stringRequest;
    }

}
