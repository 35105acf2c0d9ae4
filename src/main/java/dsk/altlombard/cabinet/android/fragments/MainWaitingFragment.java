/*
 * Acts as a launch router behind a waiting screen. Once its view exists, it reads the stored coded
 * PIN, decodes it and navigates at once to either authorization or code entry.
 */
package dsk.altlombard.cabinet.android.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentMainWaitingBinding;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;

public class MainWaitingFragment extends Fragment {

    private FragmentMainWaitingBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The container is passed only for layout params; the fragment manager attaches the
        // returned root itself.
        binding = FragmentMainWaitingBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CodingDecodingParameters codingDecodingParameters = new CodingDecodingParameters();
        // Без сохранённого пин-кода ведём на авторизацию, иначе на ввод кода
        SharedPreferences pinCodeSP = this.requireActivity().getSharedPreferences("registration", Context.MODE_PRIVATE);
        // A missing key yields the empty string, which is then passed through decoding like any
        // stored value.
        String codedPinCode = pinCodeSP.getString("pinCode", "");
        String pinCode = codingDecodingParameters.decoding(codedPinCode);
        if (pinCode.isEmpty()) {
            NavHostFragment.findNavController(MainWaitingFragment.this)
                    .navigate(R.id.action_mainWaitingFragment_to_enteringAuthorizationFragment);
        } else {
            NavHostFragment.findNavController(MainWaitingFragment.this)
                    .navigate(R.id.action_mainWaitingFragment_to_enteringCodeFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the binding does not keep the destroyed view tree alive while the
        // fragment instance lives on.
        binding = null;
    }

}
