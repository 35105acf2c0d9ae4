/*
 * Shows the stored login, decoded, in the phone field and lets the user save an email address into
 * the "registration" preferences. onViewCreated opens the preferences and one editor. The save
 * button's listener then checks the typed email against emailPattern and, if it passes, writes it
 * encoded through CodingDecodingParameters. The login and the email go through the same helper:
 * decoding when read, coding when written.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingHomeSettingsBinding;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkingHomeSettingsFragment extends Fragment {
    private FragmentWorkingHomeSettingsBinding binding;
    private CodingDecodingParameters codingDecodingParameters;
    private SharedPreferences registrationEntity;
    Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\." +
            "[a-zA-Z0-9_+&*-]+)*@" +
            "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
            "A-Z]{2,7}$");
    private SharedPreferences.Editor myEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWorkingHomeSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        codingDecodingParameters = new CodingDecodingParameters();
        registrationEntity = requireActivity().getSharedPreferences("registration", Context.MODE_PRIVATE);
        myEdit = registrationEntity.edit();
        // The default is empty when no login is stored; the decoded result goes straight into the
        // phone field.
        String codedPhoneNumber = registrationEntity.getString("login", "");
        String phoneNumber = codingDecodingParameters.decoding(codedPhoneNumber);

        TextInputLayout phoneNumberInput = view.findViewById(R.id.enter_phonenumber);
        TextInputLayout emailInput = view.findViewById(R.id.enter_email);
        phoneNumberInput.getEditText().setText(phoneNumber);

        binding.buttonSaveEmail.setOnClickListener(v1 -> {
            String email = Objects.requireNonNull(emailInput.getEditText()).getText().toString();
            Matcher emailMatcher = emailPattern.matcher(email);
            boolean emailIsCorrect = emailMatcher.matches();
            // Emptiness is tested before the pattern result, so an empty field gets its own
            // message instead of the invalid-format one.
            if (email.isEmpty()) {
                Toast.makeText(requireActivity().getApplicationContext(),
                        "Почта не указана", Toast.LENGTH_SHORT).show();
            } else if (!emailIsCorrect) {
                Toast.makeText(requireActivity().getApplicationContext(),
                        "Почта введена некорректно", Toast.LENGTH_SHORT).show();
            } else {
                // apply() writes in the background and replaces any earlier "email" value.
                myEdit.putString("email", codingDecodingParameters.coding(email));
                myEdit.apply();
                emailInput.getEditText().setText(email);
                Toast.makeText(requireActivity().getApplicationContext(),
                        "Параметры сохранены", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
