/*
 * Shows repayment operations either for all active pledges, when the "res" argument is true, or
 * only for the pledge passed under "onePledge", when it is false. It first shows the totals of
 * loan, percent and their sum. It then merges operations sharing a date into one row and lists the
 * rows newest first. In single-pledge mode a ToolbTitle child fragment is placed into
 * layout_working, and getToolName exposes the pledge number held in the pledge field.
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
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterRow.OperationRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeOperationsBinding;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Operations of one pledge, or of all active pledges, summed up by date.
 */

public class WorkingPledgeOperationsFragment extends Fragment {

    private FragmentWorkingPledgeOperationsBinding binding;
    /**
     * Set from the arguments in onViewCreated. getToolName reads it.
     */
    private PledgeFullInformation pledge;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentWorkingPledgeOperationsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bundle.getBoolean yields false when "res" is absent, which selects the single-pledge
        // mode.
        boolean result = getArguments().getBoolean("res");

        Toolbar toolbar = view.findViewById(R.id.topAppBar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        this.pledge = getArguments().getParcelable("onePledge");

        TextView summTextView = view.findViewById(R.id.full_dept_percent);
        TextView loanTextView = view.findViewById(R.id.days);
        TextView percentTextView = view.findViewById(R.id.full_payment);

        if (result) {
            toolbar.setTitle("Общая сумма погашений");
        } else {

            toolbar.setTitle("");
            // replace swaps out any fragment already in layout_working, so recreating the view
            // does not stack titles.
            getChildFragmentManager().beginTransaction().replace(R.id.layout_working, new ToolbTitle()).commit();
        }

        PledgeDbAdapter dbAdapter = new PledgeDbAdapter(getContext());
        // Pledges with active code "1" or "33" count as active, as on the other screens.
        List<PledgeFullInformation> activePledges = dbAdapter.getPledges().stream()
                .filter(pledge -> pledge.getActive().equals("1") || pledge.getActive().equals("33"))
                .collect(Collectors.toList());

        OperationDbAdapter operationDbAdapter = new OperationDbAdapter(getContext());
        List<OperationEntity> operationEntities = operationDbAdapter.getOperations();
        List<OperationEntity> operationEntitiesForActivePledges = new ArrayList<>();

        // The result is grouped by pledge in the order of activePledges, with each group in
        // database order. The work grows with pledges times operations.
        for (PledgeFullInformation pledge : activePledges) {
            for (OperationEntity operation : operationEntities) {
                if (operation.getPledgeGuid().equals(pledge.getGuid())) {
                    operationEntitiesForActivePledges.add(operation);
                }
            }
        }

        List<OperationEntity> operationsForView = new ArrayList<>();

        if (result) {
            operationsForView = new ArrayList<>(operationEntitiesForActivePledges);
        } else {
            operationsForView = operationEntities.stream()
                    .filter(operationEntity -> operationEntity.getPledgeGuid().equals(this.pledge.getGuid()))
                    .collect(Collectors.toList());
        }
        // Totals must be summed before the merge below. The merge writes sums into the first
        // operation of each date while the later ones stay in operationsForView, so summing
        // afterwards would count them twice. Example: loans "1000" and "500.5", percents "--" and
        // "20" give 1500.5, 20 and a total of "1520,50 р".
        BigDecimal allLoan = BigDecimal.valueOf(0);
        BigDecimal allPercent = BigDecimal.valueOf(0);
        for (OperationEntity operatiom : operationsForView) {

            if (operatiom.getLoan() == null || operatiom.getLoan().isEmpty() || operatiom.getLoan().equals("--")) {
            } else {
                allLoan = allLoan.add(BigDecimal.valueOf(Double.parseDouble(operatiom.getLoan())));
            }

            if (operatiom.getPercent() == null || operatiom.getPercent().isEmpty() || operatiom.getPercent().equals("--")) {
            } else {
                allPercent = allPercent.add(BigDecimal.valueOf(Double.parseDouble(operatiom.getPercent())));
            }
        }

        BigDecimal allDebt = allLoan.add(allPercent);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        DecimalFormat decibelFormatter = new DecimalFormat("0.00", symbols);

        summTextView.setText(decibelFormatter.format(allDebt) + " р");
        loanTextView.setText(decibelFormatter.format(allLoan) + " р");
        percentTextView.setText(decibelFormatter.format(allPercent) + " р");

        List<OperationEntity> correctOperationsForView = new ArrayList<>();
        HashMap<LocalDate, OperationEntity> operationsByDate = new HashMap<>();

        // Operations of the same date are merged into one row with summed loan and percent.
        for (OperationEntity operation : operationsForView) {

            if (operationsByDate.containsKey(operation.getDate())) {

                OperationEntity oldOperation = operationsByDate.get(operation.getDate());

                BigDecimal oldPercent = oldOperation.getPercent() != null && !oldOperation.getPercent().isEmpty() && !oldOperation.getPercent().equals("--") ? BigDecimal.valueOf(Double.parseDouble(oldOperation.getPercent())) : BigDecimal.valueOf(0.00);
                BigDecimal oldLoan = oldOperation.getLoan() != null && !oldOperation.getLoan().isEmpty() && !oldOperation.getLoan().equals("--") ? BigDecimal.valueOf(Double.parseDouble(oldOperation.getLoan())) : BigDecimal.valueOf(0.00);

                BigDecimal percentForAdding = operation.getPercent() != null && !operation.getPercent().isEmpty() && !operation.getPercent().equals("--") ? BigDecimal.valueOf(Double.parseDouble(operation.getPercent())) : BigDecimal.valueOf(0.00);
                BigDecimal loanForAdding = operation.getLoan() != null && !operation.getLoan().isEmpty() && !operation.getLoan().equals("--") ? BigDecimal.valueOf(Double.parseDouble(operation.getLoan())) : BigDecimal.valueOf(0.00);

                oldOperation.setPercent(oldPercent.add(percentForAdding).toString());
                oldOperation.setLoan(oldLoan.add(loanForAdding).toString());
            } else {
                operationsByDate.put(operation.getDate(), operation);
            }
        }

        // HashMap iteration order is unspecified, which is why the rows are sorted afterwards.
        for (Map.Entry<LocalDate, OperationEntity> entry : operationsByDate.entrySet()) {
            OperationEntity value = entry.getValue();
            correctOperationsForView.add(value);
        }

        // Sorts newest date first. Each row's date must not be null here.
        correctOperationsForView.sort((x1, x2) ->
                x2.getDate().compareTo(x1.getDate()));

        ListView simpleListView = view.findViewById(R.id.pledge_active_operations);

        OperationRowAdapter customAdapter = new OperationRowAdapter(view.getContext(), correctOperationsForView);

        simpleListView.setAdapter(customAdapter);
    }

    public String getToolName() {
        // Returns "--" until onViewCreated has read a pledge from the arguments.
        return this.pledge == null ? "--" : this.pledge.getNumber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view.
        binding = null;
    }
}
