/*
 * Collects a pledge number, registers it with the authorization server through a Volley POST, and
 * opens the SMS-code screen immediately without waiting for the reply. When the response arrives,
 * its handler only stores the returned login and password, encoded, in the shared "registration"
 * preferences. onViewCreated opens the preferences editor, registers a default-network callback
 * and a CONNECTIVITY_CHANGE receiver, loads app.properties and attaches the button handler;
 * onDestroyView undoes both registrations. The network callback maintains the isEnternet flag,
 * which gates the button and drives the no-internet notice.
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
import dsk.altlombard.cabinet.android.databinding.FragmentEnteringPledgeNumberBinding;
import dsk.altlombard.cabinet.android.odjects.dto.LoginPassword;
import dsk.altlombard.cabinet.android.odjects.dto.StringRequestKeeper;
import dsk.altlombard.cabinet.android.odjects.dto.TransmitterStringRequestKeeper;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.PropertyReader;
import dsk.altlombard.cabinet.android.utils.ResponseExceptionHandling;
import dsk.altlombard.cabinet.android.utils.UTF8StringRequest;

import java.util.Objects;
import java.util.Properties;

public class EnteringPledgeNumberFragment extends Fragment {

    /**
     * Editor over the "registration" preferences, opened in onViewCreated and used by the response
     * handler once the server replies.
     */
    private SharedPreferences.Editor myEdit;

    private FragmentEnteringPledgeNumberBinding binding;
    /**
     * Becomes true only after the default-network callback reports a network; it starts false, so
     * taps are refused until onAvailable has run.
     */
    private boolean isEnternet;
    /**
     * Encodes the received login and password before they are written to preferences.
     */
    private CodingDecodingParameters codingDecodingParameters;

    /**
     * Settings from app.properties that supply the version label, server address, organization
     * GUID and request timeout.
     */
    private Properties properties;

    /**
     * Container for the no-internet notice, redrawn by the broadcast receiver.
     */
    private ViewGroup viewGroupForInternetIndication;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The root view is not attached here because the fragment host adds it; the binding is
        // released in onDestroyView.
        binding = FragmentEnteringPledgeNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        codingDecodingParameters = new CodingDecodingParameters();
        // This uses the same file and keys as the phone-number flow, so a later registration by
        // either route overwrites the saved login and password.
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
        // Registered on the activity, so it must be unregistered in onDestroyView or it keeps
        // firing after the view is gone.
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);

        // чтение настроек
        properties = new PropertyReader(getContext()).getMyProperties("app.properties");

        // получим текстовое поле для версии приложения
        TextView version = view.findViewById(R.id.app_version);
        // If version_app is absent, the label ends with the text null.
        String result = "Версия приложения " + properties.getProperty("version_app");
        version.setText(result);

        TextInputLayout pledgeNumberField = view.findViewById(R.id.enter_authorization_pledgenumber);
        // Checks run in order: connectivity, then empty input, then format; the first failure
        // shows a short toast and returns before any request is built.
        binding.buttonAuthorizationContract.setOnClickListener(v -> {

            String pledgeNumber = Objects.requireNonNull(pledgeNumberField.getEditText()).getText().toString();
            // контролируем номер договора на корректность перед отправкой на сервер
            if(!isEnternet) {
                Toast.makeText(requireActivity().getApplicationContext(), "Отсутствует подключение к интернету", Toast.LENGTH_SHORT).show();
                return;
            }

            if (pledgeNumber.isEmpty()) {
                Toast.makeText(requireActivity().getApplicationContext(), "Номер договора не введен", Toast.LENGTH_SHORT).show();
                return;
            }

            // Two forms are accepted. The first is six digits, a dash and one to six digits, such
            // as 123456-7 or 123456-123456. The second wraps that pattern in x and x_ followed by
            // ten digits, such as x123456-78x_1234567890. 12345-1 fails because it has only five
            // leading digits, and 123456- fails because nothing follows the dash.
            if(!(pledgeNumber.matches("\\d{6}-\\d{1,6}") || pledgeNumber.matches("x\\d{6}-\\d{1,6}x_\\d{10}"))) {
                Toast.makeText(requireActivity().getApplicationContext(), "Номер договора некорректный - шаблон ввода: XXXXXX-X...XXXXXX", Toast.LENGTH_SHORT).show();
                return;
            }

            // No keeper field is stored here; a new keeper wraps the request directly for the
            // bundle below.
            StringRequest stringRequest = getStringRequest(pledgeNumber);
            RequestQueue queue = Volley.newRequestQueue(requireActivity());
            queue.add(stringRequest);

            // переходим к вводу кода из СМС
            Bundle bundle = new Bundle();
            bundle.putParcelable("smsRequest", new TransmitterStringRequestKeeper(new StringRequestKeeper(stringRequest)));
            // Navigation runs right after queuing, so the SMS screen opens before the server
            // replies and whatever the reply turns out to be.
            NavHostFragment.findNavController(EnteringPledgeNumberFragment.this).navigate(R.id.action_enteringContractFragment_to_enteringSmsCodeFragment, bundle);

        });
    }


    private StringRequest getStringRequest(String pledgeNumber) {

        StringRequest stringRequest;
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        // Query values are concatenated without URL encoding; spaces in the device name become
        // underscores, so a device named My Phone is sent as phoneId=My_Phone.
        String url = properties.getProperty("server_address_auth") + "/v1/registration"
                + "?organizationGUID=" + properties.getProperty("organization_guid")
                + "&pledgeNumber=" + pledgeNumber
                + "&phoneId=" + MainActivity.getDeviceName().replace(" ", "_");

        // формируем запрос
        stringRequest = new UTF8StringRequest(Request.Method.POST, url,
                response -> {
                    // получаем от сервера логин и пароль и сохраняем их в закодированном виде
                    LoginPassword loginPassword = gson.fromJson(response, LoginPassword.class);
                    // Both credentials are stored only in encoded form; the password goes under
                    // password_before_using.
                    myEdit.putString("login", codingDecodingParameters.coding(loginPassword.getLogin()));
                    myEdit.putString("password_before_using", codingDecodingParameters.coding(loginPassword.getPassword()));
                    // commit writes synchronously; no navigation is tied to this handler, since it
                    // already happened when the request was queued.
                    myEdit.commit();
                }, error -> new ResponseExceptionHandling(requireContext()).onErrorResponse(getContext(), error));

        // The timeout is in milliseconds from timeout_request, with one retry and a multiplier of
        // 1.0: a value of 5000 gives a 5000 ms attempt and a 10000 ms retry; a missing or
        // non-numeric value throws NumberFormatException.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Integer.valueOf(properties.getProperty("timeout_request")), 1, 1.0f));
        return stringRequest;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConnectivityManager cm = requireActivity().getSystemService(ConnectivityManager.class);
        cm.unregisterNetworkCallback(networkCallback);
        // This pairs with registerReceiver in onViewCreated; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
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
            // Cleared on loss of the default network; onAvailable sets it again once a new default
            // network appears.
            isEnternet = false;
        }
    };

    // Broadcast receiver для работы с событиями CONNECTIVITY_CHANGE
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            // The container is cleared first, so repeated broadcasts never stack more than one
            // notice.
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
        // The notice is recreated on each broadcast that finds no connection and removed at the
        // start of the next broadcast.
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
    //endregion
}
