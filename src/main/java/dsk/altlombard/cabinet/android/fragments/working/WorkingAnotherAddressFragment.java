/*
 * Lists the stored office addresses grouped by city. The addresses are read once from the local
 * database in onViewCreated, and their distinct cities fill the spinner. Each spinner selection
 * filters that same in-memory list into a new row adapter for the address list. The binding exists
 * only between onCreateView and onDestroyView, and the listener and adapters reach the views
 * through it.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.adapterRow.AnotherAddressRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingAnotherAddressBinding;
import dsk.altlombard.cabinet.android.odjects.dto.AddressDto;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The shop's addresses: the spinner picks a city, the list shows that city's addresses and hours.
 */
public class WorkingAnotherAddressFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private FragmentWorkingAnotherAddressBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingAnotherAddressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.topAppBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Read once per view creation and captured by the spinner listener, so database changes
        // appear only after the view is created again.
        List<AddressDto> addresses = new AddressDbAdapter(getContext()).getAddresses();
        // города в порядке первого появления
        List<String> cities = addresses.stream().map(AddressDto::getCity).distinct().collect(Collectors.toList());
        // Spinner entries follow the order of the cities list, so the position passed to
        // onItemSelected indexes straight into that list.
        ArrayAdapter<String> citiesAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, cities);
        citiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(citiesAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Keeps the addresses whose city equals the chosen one. For example, with cities
                // [A, B], position 1 keeps every address of B in its stored order.
                List<AddressDto> cityAddresses = addresses.stream()
                        .filter(address -> address.getCity().equals(cities.get(position)))
                        .collect(Collectors.toList());
                // A new adapter replaces the previous one on every selection instead of updating
                // it in place.
                binding.adressesList.setAdapter(new AnotherAddressRowAdapter(view.getContext(), cityAddresses));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null;
    }
}
