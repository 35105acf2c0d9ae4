/*
 * Shows the app version, read from app.properties, on a screen whose toolbar becomes the
 * activity's action bar. Its Up arrow is handled by MainActivity through the nav controller.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dsk.altlombard.cabinet.android.databinding.FragmentWorkingAnotherAboutBinding;
import dsk.altlombard.cabinet.android.utils.PropertyReader;

/**
 * About the app: its version and the shop's phone.
 */
public class WorkingAnotherAboutFragment extends Fragment {

    private FragmentWorkingAnotherAboutBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingAnotherAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The casts require the host to be an AppCompatActivity. Setting the toolbar first gives
        // getSupportActionBar a value for the two calls after it.
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.topAppBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A missing version_app key turns into the text "null" through string concatenation.
        String text = "Версия приложения " + new PropertyReader(getContext()).getMyProperties("app.properties").getProperty("version_app");
        binding.appVersion.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here.
        binding = null;
    }
}
