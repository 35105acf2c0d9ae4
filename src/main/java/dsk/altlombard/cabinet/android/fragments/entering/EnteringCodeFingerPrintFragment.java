/*
 * Screen where the user decides whether to log in by fingerprint. It shows the app version and the
 * same connectivity indicator as the other entry screens: a network callback sets a flag and a
 * broadcast receiver redraws the message from it. The two buttons only save the choice as
 * isFingerPrintEntering in the "registration" preferences and then go to the main working screen.
 * EnteringCodeFragment later reads that key to decide whether to open a biometric prompt. No
 * fingerprint is enrolled or checked here.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentEnteringFingerprintBinding;
import dsk.altlombard.cabinet.android.utils.PropertyReader;

import java.util.Properties;

/**
 * Фрагмент для регистрации по отпечатку пальца
 */
public class EnteringCodeFingerPrintFragment extends Fragment {

    private FragmentEnteringFingerprintBinding binding;
    private ViewGroup viewGroupForInternetIndication;
    /**
     * Updated by networkCallback and read by broadcastReceiver; false until the first onAvailable.
     */
    private boolean isEnternet;
    private Properties properties;
    /**
     * Tracks the default network; onLost marks the flag offline.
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

    /**
     * Each broadcast clears the indicator and re-adds the message only when the flag is false, so
     * at most one message view is present.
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

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Kept until onDestroyView, which sets it to null.
        binding = FragmentEnteringFingerprintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PropertyReader propertyReader = new PropertyReader(getContext());
        properties = propertyReader.getMyProperties("app.properties");

        TextView appVersion = view.findViewById(R.id.app_version);
        // A missing version_app key gives "null" at the end of the text.
        String text = "Версия приложения " + properties.getProperty("version_app");
        appVersion.setText(text);

        // Assigned before the receiver is registered, because onReceive touches this container.
        viewGroupForInternetIndication = view.findViewById(R.id.internet_indicator_entauth);
        ConnectivityManager connectivityManager =
                requireActivity().getSystemService(ConnectivityManager.class);
        // Registered on each view creation and unregistered in onDestroyView.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);

        // The same preference file that EnteringCodeFragment uses for the PIN and for this flag.
        SharedPreferences registrationEntity = requireActivity().getSharedPreferences("registration", Context.MODE_PRIVATE);
        // One editor is shared by both listeners. apply updates the in-memory values at once, so
        // the next screen sees the choice even before it is written to disk.
        SharedPreferences.Editor myEdit = registrationEntity.edit();
        binding.buttonFingerprintAdd.setOnClickListener(clicked -> {
            myEdit.putBoolean("isFingerPrintEntering", true);
            myEdit.apply();
            NavHostFragment.findNavController(EnteringCodeFingerPrintFragment.this)
                    .navigate(R.id.action_enteringCodeFingerPrintFragment2_to_mainWorkingFragment);
        });
        // Skipping writes false explicitly, so a true saved earlier is overwritten.
        binding.buttonFingerprintSkip.setOnClickListener(clicked -> {
            myEdit.putBoolean("isFingerPrintEntering", false);
            myEdit.apply();
            NavHostFragment.findNavController(EnteringCodeFingerPrintFragment.this)
                    .navigate(R.id.action_enteringCodeFingerPrintFragment2_to_mainWorkingFragment);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations from onViewCreated; unregistering something not registered
        // throws.
        requireActivity().getSystemService(ConnectivityManager.class)
                .unregisterNetworkCallback(networkCallback);
        requireActivity().unregisterReceiver(broadcastReceiver);
        binding = null;
    }

    private void removingInternetText(){
        // Removes every child of the indicator container.
        viewGroupForInternetIndication.removeAllViews();
    }

    private void addingInternetText(){
        // Builds a fresh centred message view with 20 px padding on each call.
        TextView isEnternerExist = new TextView(getContext());
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
}
