/*
 * Collects a ten-digit phone number, registers it with the authorization server through a Volley
 * POST, stores the returned login and password in encoded form in the "registration" preferences,
 * and then opens the SMS-code screen. onViewCreated wires everything: it opens the preferences
 * editor, registers a default-network callback and a CONNECTIVITY_CHANGE receiver, loads
 * app.properties and attaches the button handler. The network callback maintains the isEnternet
 * flag, which both the button handler and the receiver read, and onDestroyView undoes both
 * registrations. Before the request built by getStringRequest is queued, it is wrapped in
 * stringRequestKeeper, so its response handler can pass that same keeper on to the next screen.
 */
package dsk.altlombard.cabinet.android.fragments.entering;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dsk.altlombard.cabinet.android.MainActivity;
import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentEnteringPhoneNumberBinding;
import dsk.altlombard.cabinet.android.odjects.dto.LoginPassword;
import dsk.altlombard.cabinet.android.odjects.dto.StringRequestKeeper;
import dsk.altlombard.cabinet.android.odjects.dto.TransmitterStringRequestKeeper;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.PropertyReader;
import dsk.altlombard.cabinet.android.utils.ResponseExceptionHandling;
import dsk.altlombard.cabinet.android.utils.UTF8StringRequest;

import java.util.Objects;
import java.util.Properties;

public class EnteringPhoneNumberFragment extends Fragment {

    /**
     * Editor over the "registration" preferences, opened once in onViewCreated and used later by
     * the response handler, which runs only after the server replies.
     */
    private SharedPreferences.Editor myEdit;

    private FragmentEnteringPhoneNumberBinding binding;
    /**
     * Becomes true only after the default-network callback reports a network; it starts false, so
     * taps are refused until onAvailable has run at least once after registration.
     */
    private boolean isEnternet;
    private CodingDecodingParameters codingDecodingParameters;
    /**
     * Holds the most recently queued request; it is set on each valid tap just before queuing and
     * read by that request's response handler when it builds the navigation bundle, so a second
     * tap replaces it.
     */
    private StringRequestKeeper stringRequestKeeper;

    /**
     * Settings loaded from app.properties that supply the version label, server address,
     * organization GUID and request timeout.
     */
    private Properties properties;

    /**
     * Container that shows or clears the no-internet notice; the broadcast receiver redraws it on
     * every connectivity change.
     */
    private ViewGroup viewGroupForInternetIndication;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflating without attaching to the container lets the fragment host add the root view
        // itself; the binding is released again in onDestroyView.
        binding = FragmentEnteringPhoneNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        codingDecodingParameters = new CodingDecodingParameters();
        // The pledge-number fragment writes the same file and keys, so values saved here are
        // shared with that flow.
        SharedPreferences sharedPref = requireActivity().getSharedPreferences("registration", Context.MODE_PRIVATE);
        myEdit = sharedPref.edit();

        // получим идентификатор GUI компонента - layout компонента
        viewGroupForInternetIndication = (ViewGroup) view.findViewById(R.id.internet_indicator_entauth);

        // получить ссылку на класс, отвечающий за управление сетевыми соединениями на Android-устройстве
        ConnectivityManager cm = requireActivity().getSystemService(ConnectivityManager.class);
        // регистрируем обратный вызов для сети по умолчанию - отслеживаем появление и пропадание интернета
        cm.registerDefaultNetworkCallback(networkCallback);

        // зарегистрируем Broadcast receiver, вызываемый при событиях CONNECTIVITY_CHANGE,
        // касающихся возможности подключения к сети
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the activity rather than on the view, so it must be unregistered in
        // onDestroyView or it would keep firing after the view is gone.
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);

        // чтение настроек
        properties = new PropertyReader(getContext()).getMyProperties("app.properties");

        // получим текстовое поле для версии приложения
        TextView version = view.findViewById(R.id.app_version);
        // If version_app is absent, getProperty returns null and the label ends with the text
        // null.
        String result = "Версия приложения " + properties.getProperty("version_app");
        version.setText(result);

        TextInputLayout phonenumberField = view.findViewById(R.id.enter_authorization_phonenumber);
        // Checks run in a fixed order: connectivity, then empty input, then format; the first
        // failing check shows a short toast and returns, so no request is sent.
        binding.buttonAuthorizationPhonenumber.setOnClickListener(v -> {

            String phonenumber = Objects.requireNonNull(phonenumberField.getEditText()).getText().toString();
            // контролируем номер телефона на корректность перед отправкой на сервер
            if(!isEnternet) {
                Toast.makeText(requireActivity().getApplicationContext(), "Отсутствует подключение к интернету", Toast.LENGTH_SHORT).show();
                return;
            }

            if (phonenumber.isEmpty()) {
                Toast.makeText(requireActivity().getApplicationContext(), "Номер телефона не введен", Toast.LENGTH_SHORT).show();
                return;
            }

            // The whole input must be exactly ten digits: 1234567890 passes, while +71234567890 or
            // 81234567890 (eleven characters) fail.
            if(!phonenumber.matches("\\d{10}")) {
                Toast.makeText(requireActivity().getApplicationContext(), "Номер телефона некорректный - введите номер без 8(+7) , пример: 1234567890", Toast.LENGTH_SHORT).show();
                return;
            }

            StringRequest stringRequest = getStringRequest(phonenumber);
            // This must be assigned before queuing, because the response handler reads the field
            // to hand the request to the SMS screen.
            stringRequestKeeper = new StringRequestKeeper(stringRequest);
            // Each valid tap creates a fresh Volley queue for this single request.
            RequestQueue queue = Volley.newRequestQueue(requireActivity());
            queue.add(stringRequest);

        });
    }


    private StringRequest getStringRequest(String phonenumber) {

        StringRequest stringRequest;
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        // Query values are concatenated without URL encoding; spaces in the device name become
        // underscores, so a device named My Phone is sent as phoneId=My_Phone.
        String url = properties.getProperty("server_address_auth") + "/v1/registration"
                + "?organizationGUID=" + properties.getProperty("organization_guid")
                + "&phoneNumber=" + phonenumber
                + "&phoneId=" + MainActivity.getDeviceName().replace(" ", "_");

        // формируем запрос
        stringRequest = new UTF8StringRequest(Request.Method.POST, url,
                response -> {

                    // получаем от сервера логин и пароль и сохраняем их в закодированном виде
                    LoginPassword loginPassword = gson.fromJson(response, LoginPassword.class);
                    // Both credentials are stored only in encoded form; the password goes under
                    // the key password_before_using.
                    myEdit.putString("login", codingDecodingParameters.coding(loginPassword.getLogin()));
                    myEdit.putString("password_before_using", codingDecodingParameters.coding(loginPassword.getPassword()));
                    // commit writes synchronously, so both values are saved before navigation
                    // starts.
                    myEdit.commit();

                    // переходим к вводу кода из СМС
                    Bundle bundle = new Bundle();
                    // The keeper of the request that produced this response is passed in a
                    // parcelable wrapper, giving the SMS screen access to the same request.
                    bundle.putParcelable("smsRequest", new TransmitterStringRequestKeeper(stringRequestKeeper));

                    // The reply may arrive after the screen has been hidden or left; the
                    // credentials are saved either way, but navigation happens only while the
                    // fragment is visible.
                    if(isVisible()) {
                        NavHostFragment.findNavController(EnteringPhoneNumberFragment.this).navigate(R.id.action_enteringPhoneNumberFragment_to_enteringSmsCodeFragment, bundle);
                    }

                }, error -> new ResponseExceptionHandling(requireContext()).onErrorResponse(getContext(), error));

        // The timeout is read in milliseconds from timeout_request, with one retry and a backoff
        // multiplier of 1.0, so a value of 5000 gives a first attempt of 5000 ms and a retry of
        // 10000 ms; a missing or non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Integer.valueOf(properties.getProperty("timeout_request")), 1, 1.0f));
        return stringRequest;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared because the view is gone. Network callbacks registered in
        // onViewCreated are unregistered here, so they do not run after this point.
        requireActivity().getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        // This pairs with registerReceiver in onViewCreated; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        requireActivity().unregisterReceiver(broadcastReceiver);
        binding = null;
    }

    //region работа с интернетом
    // обратный вызов, определяющий изменения состояния Network
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            // Only the default network is tracked, so the flag follows whichever network the
            // system currently treats as default.
            isEnternet = true;
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Cleared when the default network is lost; if another network then becomes default,
            // onAvailable sets it again.
            isEnternet = false;
        }

    };

    // Broadcast receiver для работы с событиями CONNECTIVITY_CHANGE
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            // The container is cleared first, so repeated broadcasts never show more than one
            // notice at a time.
            removingInternetText();
            // выводим сообщение, если на устройстве отсутствует интернет-соединение
            if (!isEnternet)
                addingInternetText();
        }
    };

    // удалим текст с сообщением об отсутствии интернета
    private void removingInternetText() {

        viewGroupForInternetIndication.removeAllViews();
    }

    // добавим текст с сообщением об отсутствии интернета
    private void addingInternetText() {

        // создаем экземпляр класса TextView и помещаем его в layout
        final TextView isEnternerExist = new TextView(getContext());
        // добавляем в текстовое поле сообщение об отсутствии интернета
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        // The notice view is created anew on each broadcast that finds no connection and is
        // removed at the start of the next broadcast.
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
    //endregion
}
