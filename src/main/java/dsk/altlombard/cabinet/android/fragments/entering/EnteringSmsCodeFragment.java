/*
 * Handles the SMS confirmation step of registration: the user types a code, which is checked
 * locally and posted to the verify endpoint, and on success the pending password is promoted in
 * the "registration" preferences before navigating on. A network callback keeps an internet flag
 * that gates both sending and resending, while a connectivity broadcast receiver redraws a banner
 * from that flag. A 30-second countdown starts from onViewCreated; when it ends, a send control is
 * added that replays the request passed in the fragment arguments and restarts the countdown.
 * onViewCreated must run first, since it loads the properties and the keeper that the request code
 * reads.
 */
package dsk.altlombard.cabinet.android.fragments.entering;

import static android.content.Context.MODE_PRIVATE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;

import dsk.altlombard.cabinet.android.MainActivity;
import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentEnteringSmscodeBinding;
import dsk.altlombard.cabinet.android.odjects.dto.StringRequestKeeper;
import dsk.altlombard.cabinet.android.odjects.dto.TransmitterStringRequestKeeper;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.PropertyReader;
import dsk.altlombard.cabinet.android.utils.ResponseExceptionHandling;
import dsk.altlombard.cabinet.android.utils.UTF8StringRequest;

import java.util.Objects;
import java.util.Properties;

public class EnteringSmsCodeFragment extends Fragment {
    private FragmentEnteringSmscodeBinding binding;
    private SharedPreferences.Editor myEdit;
    private Properties properties;
    private CodingDecodingParameters codingDecodingParameters;
    private ViewGroup viewGroupForInternetIndication;
    /**
     * Starts false and turns true only when the network callback reports an available network, so
     * until then every send attempt shows the no-internet toast.
     */
    private boolean isEnternet;
    private String passwordBeforeUsing;
    /**
     * Holds the request that produced the code; it is replayed as-is each time the user asks for a
     * new code.
     */
    private StringRequestKeeper stringRequestKeeper;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentEnteringSmscodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewGroupForInternetIndication = view.findViewById(R.id.internet_indicator_entauth);
        ConnectivityManager connectivityManager = requireActivity().getSystemService(ConnectivityManager.class);
        // Both the network callback and the broadcast receiver are registered here and unregistered
        // in onDestroyView. The callback sets isEnternet, and the receiver redraws the
        // "no internet" banner from that flag.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);
        // The arguments must carry a parcelable under "smsRequest"; without arguments or without
        // that key this line throws, so the fragment can only be opened with it.
        TransmitterStringRequestKeeper transmitterStringRequest = getArguments().getParcelable("smsRequest");
        stringRequestKeeper = transmitterStringRequest.getStringRequestKeeper();
        // These properties supply the version label here and the server address, organization GUID
        // and request timeout used by getStringRequest.
        properties = new PropertyReader(getContext()).getMyProperties("app.properties");
        TextView appVersion = view.findViewById(R.id.app_version);
        String appVersionStr = "Версия приложения " + properties.getProperty("version_app");
        appVersion.setText(appVersionStr);
        codingDecodingParameters = new CodingDecodingParameters();
        TextInputLayout smsCodeInput = view.findViewById(R.id.enter_smscode);
        TextView timerRepeatRequestText = view.findViewById(R.id.smscode_repead_text_timer);
        ViewGroup viewGroupForButton = view.findViewById(R.id.layout_for_button);
        // The countdown starts as soon as the view exists, so a repeat request is offered only 30
        // seconds after the screen opens.
        startCounterDown(timerRepeatRequestText, viewGroupForButton);
        binding.buttonSmscodeEntering.setOnClickListener(v -> {
            String smsCode = Objects.requireNonNull(smsCodeInput.getEditText()).getText().toString();
            // Checks run in order: connectivity, then emptiness, then format, and only the first
            // failing one shows a toast.
            if (!isEnternet) {
                Toast toast = Toast.makeText(requireActivity().getApplicationContext(),
                        "Отсутствует подключение к интернету",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (smsCode.isEmpty()) {
                Toast toast = Toast.makeText(requireActivity().getApplicationContext(),
                        "Не введен СМС код",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else if (!smsCode.matches("\\d{4}")) {
                Toast toast = Toast.makeText(requireActivity().getApplicationContext(),
                        "Код должен состоять из четырех символов",
                        Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // A new Volley queue is built for each send; the response handlers in
                // getStringRequest decide what happens next.
                Volley.newRequestQueue(requireActivity()).add(getStringRequest(smsCode));
            }
        });
    }

    /**
     * Builds a POST to the verify endpoint with every parameter in the query string; the success
     * handler finishes registration and navigates on, and the error handler hands the failure to
     * ResponseExceptionHandling.
     */
    private StringRequest getStringRequest(String smsCode) {
        // Spaces in the device name become underscores, so a name such as "ABC X1" is sent as
        // phoneId=ABC_X1; the code and GUID are appended as they are.
        String url = properties.getProperty("server_address_auth") +
                "/v1/registration/verify" +
                "?smsCode=" + smsCode +
                "&organizationGUID=" + properties.getProperty("organization_guid") +
                "&phoneId=" + MainActivity.getDeviceName().replace(" ", "_");

        StringRequest stringRequest = new UTF8StringRequest(Request.Method.POST, url,
                response -> {
                    // The reply can arrive after onDestroyView has cleared binding; returning here
                    // keeps the handler from working on a fragment whose view is gone.
                    if (binding == null) {
                        return;
                    }
                    SharedPreferences registrationEntity = requireActivity().getSharedPreferences("registration", MODE_PRIVATE);
                    myEdit = registrationEntity.edit();
                    // The password saved earlier under "password_before_using" becomes the stored
                    // password; if that key is missing, an empty string is stored.
                    passwordBeforeUsing = registrationEntity.getString("password_before_using", "");
                    myEdit.putString("password", passwordBeforeUsing);
                    // commit writes the password synchronously before the temporary key is
                    // removed, so the two changes go out as separate writes from the same editor.
                    myEdit.commit();
                    myEdit.remove("password_before_using");
                    myEdit.apply();
                    NavHostFragment.findNavController(EnteringSmsCodeFragment.this)
                           .navigate(R.id.action_enteringSmsCodeFragment_to_enteringCodeFragment);
                },
                error -> {
                    if (binding != null) {
                        new ResponseExceptionHandling(requireContext()).onErrorResponse(getContext(), error);
                    }
                }
        );
        // timeout_request is read as the initial timeout in milliseconds; a missing or non-numeric
        // value makes Integer.valueOf throw while the request is being built.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Integer.valueOf(properties.getProperty("timeout_request")), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return stringRequest;
    }

    /**
     * Runs a 30-second countdown that updates the hint every second and, once done, adds a send
     * control under viewGroupForButton; pressing it calls this method again, so the cycle can
     * repeat.
     */
    private void startCounterDown(TextView timerRepeatRequestText, ViewGroup viewGroupForButton) {
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29500 ms left shows as 29 sec.
                String sec = "Запросить новый код можно через " + millisUntilFinished / 1000 + " сек.";
                timerRepeatRequestText.setText(sec);
            }

            public void onFinish() {
                // The timer is not tied to the view, so it can finish after the fragment has left
                // its activity; the null check skips building views in that case.
                if (getActivity() != null) {
                    TextView requestSmsCodeButton = new TextView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.topMargin = 5;
                    requestSmsCodeButton.setLayoutParams(params);
                    requestSmsCodeButton.setText("Отправить");
                    requestSmsCodeButton.setTextColor(Color.RED);
                    requestSmsCodeButton.setTextSize(16);
                    requestSmsCodeButton.setPadding(20, 20, 20, 20);
                    viewGroupForButton.addView(requestSmsCodeButton);
                    requestSmsCodeButton.setOnClickListener(v -> {
                        if (!isEnternet) {
                            Toast toast = Toast.makeText(
                                    requireActivity().getApplicationContext(),
                                    "Отсутствует подключение к интернету",
                                    Toast.LENGTH_SHORT
                            );
                            toast.show();
                        } else {
                            // The countdown restarts and the control is removed only when online,
                            // so an offline tap leaves the control in place for another try.
                            startCounterDown(timerRepeatRequestText, viewGroupForButton);
                            // Replays the original request from the arguments rather than building
                            // a new one.
                            Volley.newRequestQueue(requireActivity()).add(stringRequestKeeper.getStringRequest());
                            viewGroupForButton.removeView(requestSmsCodeButton);
                        }
                    });

                    String secText = "Для повторного запроса смс кода нажмите 'Отправить'";
                    timerRepeatRequestText.setText(secText);
                }
            }

        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters both listeners that onViewCreated registered; clearing binding makes late
        // network replies stop at their null check.
        requireActivity().getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        requireActivity().unregisterReceiver(broadcastReceiver);
        binding = null;
    }

    /**
     * Only writes the flag; the banner itself is drawn by broadcastReceiver.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            isEnternet = true;
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            isEnternet = false;
        }
    };

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The banner is cleared first and re-added only when offline, so repeated broadcasts
            // never stack more than one label.
            removingInternetText();
            if (!isEnternet) {
                addingInternetText();
            }
        }
    };

    private void removingInternetText() {
        viewGroupForInternetIndication.removeAllViews();
    }

    /**
     * Adds a centred black no-internet label to the indicator container; the receiver clears the
     * container before calling this.
     */
    private void addingInternetText() {
        TextView isEnternerExist = new TextView(getContext());
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
}
