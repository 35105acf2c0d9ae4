/*
 * Downloads a newer application package from the update server and hands it to the system
 * installer. The file name arrives as the file_name intent extra; pressing the update button, when
 * a network has been reported, queues a byte download whose result is kept in response. Once
 * write-to-storage permission is held or granted through requestPermissionLauncher,
 * saveFileAndInstall writes the bytes into the public Downloads folder and opens them with an
 * install intent. A network callback tracks connectivity in isEnternet and a connectivity
 * broadcast redraws a no-internet label; both are registered in onCreate and released in
 * onDestroy. Cancelling or a failed download returns to MainActivity.
 */
package dsk.altlombard.cabinet.android;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import dsk.altlombard.cabinet.android.databinding.ActivityUpdateAppBinding;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.InputStreamVolleyRequest;
import dsk.altlombard.cabinet.android.utils.PropertyReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UpdateAppActivity extends AppCompatActivity {

    private ActivityUpdateAppBinding binding;
    /**
     * Set by networkCallback and read by the update button and the broadcast receiver; it starts
     * false, so the button refuses to download until a default network has been reported.
     */
    private boolean isEnternet;
    /**
     * Ends with a slash so that PATH + fileName, used when building the install URI, names the
     * same file that saveFileAndInstall writes.
     */
    String PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) + "/";
    private String fileName;
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started; a grant continues straight into saving the bytes already held in
     * response.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    saveFileAndInstall();
                } else {
                    Toast.makeText(this, "Необходимо разрешение на доступ", Toast.LENGTH_SHORT).show();
                }
            });
    private CodingDecodingParameters codingDecodingParameters;

    private Properties properties;
    private SharedPreferences registrationEntity;

    /**
     * Downloaded package bytes, held between the download callback and saveFileAndInstall, which
     * may run later from the permission callback; cleared after a successful write.
     */
    private byte[] response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUpdateAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.progressIndicator.hide();

        codingDecodingParameters = new CodingDecodingParameters();
        registrationEntity = getApplicationContext().getSharedPreferences("registration", Context.MODE_PRIVATE);
        fileName = getIntent().getStringExtra("file_name");
        properties = new PropertyReader(getApplicationContext()).getMyProperties("app.properties");

        ConnectivityManager connectivityManager = getApplicationContext().getSystemService(ConnectivityManager.class);
        // The default network callback reports the current network soon after registration, which
        // is what first sets isEnternet to true.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);

        binding.buttonUpdateApp.setOnClickListener(click -> {
            if(!isEnternet){
                Toast.makeText(getApplicationContext().getApplicationContext(), "Отсутствует подключение к интернету", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(getApplicationContext().getApplicationContext(), "Загрузка файла.", Toast.LENGTH_SHORT).show();
                binding.progressIndicator.show();

                InputStreamVolleyRequest stringRequest = getStringRequest();

                RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
                requestQueue.add(stringRequest);
            }
        });

        binding.buttonCancelApdateApp.setOnClickListener(click -> {
            Intent intent = new Intent(UpdateAppActivity.this, MainActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        getApplicationContext().unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(android.net.Network network) {
            isEnternet = true;
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            isEnternet = false;
        }
    };

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the container first keeps at most one label on screen, however many
            // broadcasts arrive.
            removingInternetText();
            if (!isEnternet) {
                addingInternetText();
            }
        }
    };

    private InputStreamVolleyRequest getStringRequest() {
        // The file name from the release response is joined to the same update server address with
        // a slash.
        String url = properties.getProperty("server_address_update") + "/" + fileName;
        InputStreamVolleyRequest stringRequest = new InputStreamVolleyRequest(Request.Method.GET, url, response -> {
            binding.progressIndicator.hide();
            // A null body is reported as an empty file and leaves the screen open for another try.
            if(response != null){
                this.response = response;
                // When WRITE_EXTERNAL_STORAGE is denied, the launcher asks for it and its callback
                // continues the save; otherwise saving starts at once.
                if (ContextCompat.checkSelfPermission((this.getApplicationContext()),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_DENIED) {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    saveFileAndInstall();
                }
            } else {
                Toast.makeText(getApplicationContext().getApplicationContext(), "Ошибка при скачивании! (файл пустой)", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            binding.progressIndicator.hide();
            Toast.makeText(getApplicationContext().getApplicationContext(), "Не удалось обновить. Ошибка при скачивании." + error, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            }, null) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };
        // Same timeout as the splash request: timeout_request milliseconds per attempt with
        // Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Integer.parseInt(properties.getProperty("timeout_request")),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return stringRequest;
    }

    private void saveFileAndInstall(){
        try {
                File direct = new File(PATH);
                File file = new File(direct, fileName);
                // An older file of the same name is removed so the fresh download takes its place.
                if (file.exists()) {
                    file.delete();
                }
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(response);
            byte[] buffer = new byte[1024];
            int len1;
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte package goes over as
            // 1024, 1024 and 452 bytes.
            while ((len1 = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len1);
            }
            fos.close();
            is.close();
            response = null;
            Toast.makeText(getApplicationContext().getApplicationContext(), "Сохранили файл.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext().getApplicationContext(), "Ошибка при сохранении файла! " + e, Toast.LENGTH_SHORT).show();
        }
        // The install step runs after the save block whatever its outcome; its own failures are
        // caught and shown in a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // getUriForFile needs a provider declared with the authority package name plus
            // .provider whose paths cover the Downloads folder; otherwise it throws and the catch
            // below reports it.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getApplicationContext().getPackageName() + ".provider", new File(PATH + fileName));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

            // NEW_TASK is needed because the intent is started from the application context rather
            // than an activity, and the read grant lets the installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext().getApplicationContext(), "Ошибка при установке файла!" + e, Toast.LENGTH_SHORT).show();
        }
    }

    private void removingInternetText() {
        binding.internetIndicatorUpdapp.removeAllViews();
    }

    private void addingInternetText() {
        TextView isEnternerExist = new TextView(getApplicationContext());
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        binding.internetIndicatorUpdapp.addView(isEnternerExist);
    }


}
