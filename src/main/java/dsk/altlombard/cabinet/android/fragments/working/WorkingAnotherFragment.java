/*
 * Serves the "other" tab of the working area: it links to the addresses and about screens, opens
 * settings in place of the tab, and logs the user out. Logging out empties five local tables and
 * removes the account keys from the "registration" preferences before returning to authorization.
 * A back-press callback registered in onCreate closes the app from this screen instead of popping
 * back.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingAnotherBinding;

public class WorkingAnotherFragment extends Fragment {
    private FragmentWorkingAnotherBinding binding;

    /**
     * Created in onCreate, which runs before onViewCreated, so it is ready when the exit button is
     * pressed.
     */
    private SharedPreferences.Editor myEdit;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingAnotherBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.addresses.setOnClickListener(v ->
                NavHostFragment.findNavController(WorkingAnotherFragment.this)
                        .navigate(R.id.action_mainWorkingFragment_to_workingAnotherAddressFragment)
        );
        binding.aboutApp.setOnClickListener(v ->
                NavHostFragment.findNavController(WorkingAnotherFragment.this)
                        .navigate(R.id.action_mainWorkingFragment_to_workingAnotherAboutFragment)
        );
        // настройки открываются вместо вкладки, "Назад" возвращает к ней
        view.findViewById(R.id.settings).setOnClickListener(v ->
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.layout_working, new WorkingHomeSettingsFragment()).addToBackStack(null).commit()
        );

        // All cached pledge, address, unit, loan operation and operation rows are deleted before
        // the keys are removed, so the next login starts with no stored data.
        binding.buttonExitAccount.setOnClickListener(v -> {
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
            myEdit.remove("pinCode");
            myEdit.remove("login");
            myEdit.remove("password");
            myEdit.remove("email");
            myEdit.remove("jwt");
            myEdit.remove("isFingerPrintEntering");
            // apply saves the removals asynchronously; navigation does not wait for the write to
            // finish.
            myEdit.apply();

            NavHostFragment.findNavController(WorkingAnotherFragment.this)
                    .navigate(R.id.action_mainWorkingFragment_to_enteringAuthorizationFragment);
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences registrationEntity = requireActivity().getSharedPreferences("registration", MODE_PRIVATE);
        myEdit = registrationEntity.edit();
        // The callback is enabled from creation and added with this fragment as owner, so it
        // intercepts Back only while the fragment's lifecycle is at least started, and it is
        // removed when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                // The task is sent to the background and the activity finished, so Back leaves the
                // app rather than returning to earlier screens.
                getActivity().moveTaskToBack(true);
                getActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
