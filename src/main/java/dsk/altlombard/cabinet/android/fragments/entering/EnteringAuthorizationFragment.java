/*
 * Shows the start screen of the authorization flow: the app version from app.properties, a "no
 * internet" indicator and a button that leads to contract entry. A default-network callback keeps
 * the isEnternet flag current, and a connectivity broadcast receiver redraws the indicator from
 * that flag. The button navigates only while the flag is true and otherwise shows a toast. Both
 * listeners are registered in onViewCreated and removed in onDestroyView. A back press closes the
 * activity instead of popping the navigation stack.
 */
package dsk.altlombard.cabinet.android.fragments.entering;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentEnteringAuthorizationBinding;
import dsk.altlombard.cabinet.android.utils.PropertyReader;

import java.util.Properties;

/**
 * Стартовый фрагмент авторизации
 */
public class EnteringAuthorizationFragment extends Fragment {

    /**
     * Filled in onViewCreated, and only version_app is read from it.
     */
    private Properties properties;
    private ViewGroup viewGroupForInternetIndication;
    /**
     * Written by networkCallback and read by the receiver and the button. It starts false and
     * turns true only when onAvailable first fires, so a click before that shows the toast.
     */
    private boolean isEnternet;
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

    /**
     * For each connectivity broadcast it first clears the indicator container and then adds the
     * message only when offline, so the container holds at most one message view.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            removingInternetText();
            if (!isEnternet){
                addingInternetText();
            }
        }
    };

    /**
     * Set between onCreateView and onDestroyView and cleared there, so the fragment does not keep
     * the destroyed view.
     */
    private FragmentEnteringAuthorizationBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentEnteringAuthorizationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PropertyReader propertyReader = new PropertyReader(getContext());
        properties = propertyReader.getMyProperties("app.properties");
        // Must be assigned before the receiver below is registered, because its onReceive uses
        // this container.
        viewGroupForInternetIndication = view.findViewById(R.id.internet_indicator_entauth);
        ConnectivityManager connectivityManager =
                requireActivity().getSystemService(ConnectivityManager.class);
        // Registered on every onViewCreated and unregistered in onDestroyView, so each view has
        // exactly one callback and receiver.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);
        TextView appVersion = view.findViewById(R.id.app_version);
        // If version_app is absent, getProperty returns null and string concatenation appends the
        // text "null".
        String text = "Версия приложения " + properties.getProperty("version_app");
        appVersion.setText(text);
        // The flag is read when the click happens, not when the listener is set.
        binding.buttonPledgeNumber.setOnClickListener(viewContract -> {
            if (isEnternet) {
                NavHostFragment.findNavController(EnteringAuthorizationFragment.this)
                        .navigate(R.id.action_enteringAuthorizationFragment_to_enteringContractFragment);
            } else {
                Toast.makeText(requireActivity().getApplicationContext(),
                        "Отсутствует подключение к интернету",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The back callback is added with this fragment as lifecycle owner, so the dispatcher applies
     * it only while the fragment is started and drops it when the fragment is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // The task moves to the background and the activity finishes, so back leaves the
                // app rather than returning to an earlier destination.
                requireActivity().moveTaskToBack(true);
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConnectivityManager connectivityManager =
                requireActivity().getSystemService(ConnectivityManager.class);
        // Unregistering a callback or receiver that is not registered throws
        // IllegalArgumentException, so each onDestroyView depends on the registrations made in
        // onViewCreated.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        requireActivity().unregisterReceiver(broadcastReceiver);
        binding = null;
    }

    private void removingInternetText() {
        // Removes every child of the container, including any that came from the layout.
        viewGroupForInternetIndication.removeAllViews();
    }

    private void addingInternetText() {
        // A new TextView is built on each call and the removal before it keeps the count at one.
        TextView isEnternerExist = new TextView(getContext());
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
}
