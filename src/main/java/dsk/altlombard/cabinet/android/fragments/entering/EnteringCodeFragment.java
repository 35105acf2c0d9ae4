/*
 * PIN screen with two modes, chosen by whether the decoded stored pinCode is empty. In setup mode
 * it accepts a four-digit PIN, stores it coded and then moves either to the fingerprint choice
 * screen or straight to the main screen. In login mode it compares the entry with the stored PIN
 * and adds a "forgot PIN" link that wipes local tables and saved credentials. It also opens a
 * biometric prompt if fingerprint login was chosen. onCreate must run before onViewCreated because
 * it creates the preferences, the editor and the coder used there, and it adds the back handler
 * only in login mode. The connectivity indicator works as on the other entry screens.
 */
package dsk.altlombard.cabinet.android.fragments.entering;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentEnteringCodeBinding;
import dsk.altlombard.cabinet.android.odjects.dto.StringRequestKeeper;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.PropertyReader;

import java.util.Objects;
import java.util.Properties;

/**
 * Фрагмент для авторизации пользователя по пин-коду
 */
public class EnteringCodeFragment extends Fragment {

    private FragmentEnteringCodeBinding binding;
    /**
     * The "registration" preferences: the coded pinCode, the saved credential keys and
     * isFingerPrintEntering. Set in onCreate.
     */
    private SharedPreferences registrationEntity;
    /**
     * One editor reused by every listener; each group of changes ends with apply.
     */
    private SharedPreferences.Editor myEdit;
    /**
     * coding is used when the PIN is written and decoding when it is read back. Created in
     * onCreate before any use.
     */
    private CodingDecodingParameters codingDecodingParameters;
    private StringRequestKeeper stringRequestKeeper;
    private ViewGroup viewGroupForInternetIndication;
    /**
     * Set by networkCallback and read by broadcastReceiver; false until onAvailable first fires.
     */
    private boolean isEnternet;
    private Properties properties;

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
     * Clears the indicator and re-adds the message only when offline, so at most one message view
     * exists.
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

        binding = FragmentEnteringCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PropertyReader propertyReader = new PropertyReader(getContext());
        properties = propertyReader.getMyProperties("app.properties");
        TextView appVersion = view.findViewById(R.id.app_version);
        String text = "Версия приложения " + properties.getProperty("version_app");
        appVersion.setText(text);
        // Assigned before the receiver is registered, since onReceive uses it.
        viewGroupForInternetIndication = view.findViewById(R.id.internet_indicator_entauth);
        ConnectivityManager connectivityManager =
                requireActivity().getSystemService(ConnectivityManager.class);
        // Added on every view creation and removed in onDestroyView.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);

        // An empty decoded result selects setup mode; any other value is the PIN that must be
        // matched.
        String codedSavedPinCode = registrationEntity.getString("pinCode", "");
        // The listeners below capture this value, so the mode stays fixed for the life of this
        // view even after a new PIN is saved.
        String savedPinCode = codingDecodingParameters.decoding(codedSavedPinCode);

        TextView subTitleText = view.findViewById(R.id.pincode_subtitle);
        TextInputLayout pinCodeInput = view.findViewById(R.id.enter_pincode);
        ViewGroup viewGroup = view.findViewById(R.id.layout_for_button_forgotpin);
        String subTitle;
        if (savedPinCode.isEmpty()) {
            subTitle = "Придумайте пин-код для входа";
        } else {
            subTitle = "Введите пин-код для входа";
        }
        subTitleText.setText(subTitle);
        binding.buttonPincodeEntering.setOnClickListener(clicked -> {
            // requireNonNull throws if the TextInputLayout holds no EditText.
            String pinCode = Objects.requireNonNull(pinCodeInput.getEditText()).getText().toString();
            if (savedPinCode.isEmpty()) {
                if (pinCode.isEmpty()) {
                    Toast.makeText(requireActivity().getApplicationContext(), "Код не введен", Toast.LENGTH_SHORT).show();
                } else if (!pinCode.matches("\\d{4}")) {
                    Toast.makeText(requireActivity().getApplicationContext(),
                            "Код должен состоять из четырех символов",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The PIN is saved coded; onCreate and onViewCreated decode it on later visits
                    // to choose login mode.
                    myEdit.putString("pinCode", codingDecodingParameters.coding(pinCode));
                    myEdit.apply();
                    BiometricManager biometricManager = BiometricManager.from(requireActivity());
                    // canAuthenticate returns a status code rather than a boolean, and only one
                    // value of it is checked below.
                    int isThereFingerPrint = biometricManager.canAuthenticate(BIOMETRIC_WEAK);
                    // Без биометрического оборудования шаг настройки отпечатка пропускается
                    if (isThereFingerPrint == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                        NavHostFragment.findNavController(EnteringCodeFragment.this)
                                .navigate(R.id.action_enteringCodeFragment_to_mainWorkingFragment2);
                    } else {
                        // Every other status, including success and cases such as no enrolled
                        // fingerprints, leads to the fingerprint choice screen.
                        NavHostFragment.findNavController(EnteringCodeFragment.this)
                                .navigate(R.id.action_enteringCodeFragment_to_enteringCodeFingerPrintFragment2);
                    }
                }
            } else {
                // Plain string equality between the entry and the decoded stored PIN.
                if (savedPinCode.equals(pinCode)) {
                    NavHostFragment.findNavController(EnteringCodeFragment.this)
                            .navigate(R.id.action_enteringCodeFragment_to_mainWorkingFragment2);
                } else {
                    Toast.makeText(requireActivity().getApplicationContext(),
                            "Вы ввели неправильный код",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The forgot-PIN link appears only in login mode.
        if (!savedPinCode.isEmpty()) {
            TextView forgotButton = new TextView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The 40 px top margin separates the link from the content above it.
            params.topMargin = 40;
            forgotButton.setLayoutParams(params);
            forgotButton.setText("забыли пин-код");
            forgotButton.setTextSize(16);
            forgotButton.setTextColor(Color.BLACK);
            forgotButton.setPadding(20, 20, 20, 20);
            viewGroup.addView(forgotButton);
            // Resetting deletes all rows through the five database adapters, removes the stored
            // keys and returns to the start screen. On the next visit the PIN is empty, so setup
            // mode is shown.
            forgotButton.setOnClickListener(clicked -> {
                PledgeDbAdapter pledgeDbAdapter = new PledgeDbAdapter(getContext());
                pledgeDbAdapter.deleteAll();
                AddressDbAdapter addressDbAdapter = new AddressDbAdapter(getContext());
                addressDbAdapter.deleteAll();
                UnitDtoDbAdapter unitDtoDbAdapter = new UnitDtoDbAdapter(getContext());
                unitDtoDbAdapter.deleteAll();
                LoanOperationDbAdapter loanOperationDbAdapter = new LoanOperationDbAdapter(getContext());
                loanOperationDbAdapter.deleteAll();
                OperationDbAdapter operationDbAdapter = new OperationDbAdapter(getContext());
                operationDbAdapter.deleteAll();
                // All removals go through the shared editor and are committed together by the
                // single apply.
                myEdit.remove("pinCode");
                myEdit.remove("login");
                myEdit.remove("password");
                myEdit.remove("email");
                myEdit.remove("jwt");
                myEdit.remove("isFingerPrintEntering");
                myEdit.apply();
                NavHostFragment.findNavController(EnteringCodeFragment.this)
                        .navigate(R.id.action_enteringCodeFragment_to_enteringAuthorizationFragment);
            });
        }

        // Written by EnteringCodeFingerPrintFragment; absent or cleared means PIN-only login.
        boolean isFingerPrintEntering = registrationEntity.getBoolean("isFingerPrintEntering", false);

        if (isFingerPrintEntering) {
            // Callbacks run on the main executor, so the toasts and navigation inside them happen
            // on the main thread.
            BiometricPrompt biometricPrompt = new BiometricPrompt(this,
                    ContextCompat.getMainExecutor(requireContext()),
                    new BiometricPrompt.AuthenticationCallback() {
                        // Cancelling or pressing the negative button arrives here as an error.
                        // Nothing is done, so the PIN field stays in use.
                        @Override
                        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                @NonNull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            Toast.makeText(requireActivity().getApplicationContext(),
                                            "Аутентификация прошла успешно",
                                            Toast.LENGTH_SHORT)
                                    .show();
                            NavHostFragment.findNavController(EnteringCodeFragment.this)
                                    .navigate(R.id.action_enteringCodeFragment_to_mainWorkingFragment2);
                        }

                        // Called when a finger is not recognised. The prompt stays open for
                        // another try, and this only shows a toast.
                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            Toast.makeText(requireActivity().getApplicationContext(),
                                            "Не удалось распознать отпечаток. Попробуйте еще раз.",
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
            // The builder requires negative button text when device credentials are not allowed;
            // pressing that button leads to onAuthenticationError.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Отпечаток пальца для входа")
                    .setSubtitle("Вход по отпечатку пальца")
                    .setNegativeButtonText("Ввести пароль")
                    .build();
            // Opens as soon as the view is created, whenever the flag is set, without checking
            // savedPinCode.
            biometricPrompt.authenticate(promptInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three fields must exist before onViewCreated reads them.
        codingDecodingParameters = new CodingDecodingParameters();
        registrationEntity = requireActivity().getSharedPreferences("registration", Context.MODE_PRIVATE);
        myEdit = registrationEntity.edit();
        // Decoded again here because onCreate runs before the view and its local copy exists.
        String codedSavedPinCode = registrationEntity.getString("pinCode", "");
        String savedPinCode = codingDecodingParameters.decoding(codedSavedPinCode);
        // In setup mode no callback is added, so back returns to the previous destination as
        // usual.
        if (!savedPinCode.isEmpty()) {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // In login mode back sends the task to the background and finishes the
                    // activity.
                    requireActivity().moveTaskToBack(true);
                    requireActivity().finish();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registrations in onViewCreated; unregistering something not registered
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
        // Each call adds a new centred message view with 20 px padding.
        TextView isEnternerExist = new TextView(getContext());
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
}
