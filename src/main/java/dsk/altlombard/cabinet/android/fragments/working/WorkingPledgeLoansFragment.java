/*
 * Shows the debt of one pledge received under "onePledge": remains plus percent as a total, then
 * each part. Below that, it lists the pledge's loan operations from the local database through
 * LoanRowAdapter. The toolbar becomes the activity's support action bar with up navigation, and
 * its title is cleared.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterRow.LoanRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeLoansBinding;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altlombard.cabinet.android.odjects.entity.ProductLoanOperationEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Fragment with the debt and loan operations of one pledge.
 */

public class WorkingPledgeLoansFragment extends Fragment {

    private FragmentWorkingPledgeLoansBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentWorkingPledgeLoansBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.topAppBar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle("");

        // Arguments must be present and hold "onePledge", as the archive ticket fragment supplies
        // it.
        PledgeFullInformation pledge = getArguments().getParcelable("onePledge");

        TextView fullDept = view.findViewById(R.id.full_dept_percent);
        TextView remainsTextView = view.findViewById(R.id.days);
        TextView debtTextView = view.findViewById(R.id.full_payment);
        TextView toolBarTextView = view.findViewById(R.id.number_pledge);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        // Two fixed decimals with a comma separator, so 5150.25 becomes "5150,25".
        DecimalFormat decibelFormatter = new DecimalFormat("0.00", symbols);

        toolBarTextView.setText("№ " + pledge.getNumber());
        // Example: remains "5000" and percent "150.25" show "5150,25 р".
        fullDept.setText(decibelFormatter.format(BigDecimal.valueOf(Double.parseDouble(pledge.getRemains())).add(BigDecimal.valueOf(Double.parseDouble(pledge.getPercent())))) + " р");
        // The stored strings are shown raw, with only the dot turned into a comma.
        remainsTextView.setText(pledge.getRemains().replace(".", ",") + " р");
        debtTextView.setText(pledge.getPercent().replace(".", ",") + " р");

        LoanOperationDbAdapter loanOperationDbAdapter = new LoanOperationDbAdapter(getContext());
        List<ProductLoanOperationEntity> productEntities = loanOperationDbAdapter.getProductLoanOperations();
        List<ProductLoanOperationEntity> productsForView = new ArrayList<>();

        // Keeps only the loan operations whose pledge GUID equals this pledge's GUID, in the order
        // the database adapter returned them. Each operation's pledge GUID must not be null.
        productsForView = productEntities.stream()
                .filter(operationEntity -> operationEntity.getPledgeGuid().equals(pledge.getGuid()))
                .collect(Collectors.toList());

        ListView simpleListView = view.findViewById(R.id.pledge_active_loan_operations);

        LoanRowAdapter customAdapter = new LoanRowAdapter(view.getContext(), productsForView);

        simpleListView.setAdapter(customAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view.
        binding = null;
    }
}
