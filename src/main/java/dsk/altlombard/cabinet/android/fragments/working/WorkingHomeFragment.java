/*
 * Builds the home tab of the working area from locally stored data: it reads units, pledges and
 * operations through the DB adapters, keeps pledges whose active value is "1" or "33", sorts them,
 * and fills three totals and a list. The totals are the summed percent and remains of those
 * pledges and the summed percent and loan parts of their operations, each formatted with a comma
 * and two decimals. Tapping a row or the all-pledges area opens a detail screen with a
 * PledgeFullInformation in the bundle. The list scroll position is kept in a static field so it
 * survives returning to this tab.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.adapterRow.PledgeRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingBinding;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;
import dsk.altrepository.common.dto.UnitDto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class WorkingHomeFragment extends Fragment {
    /**
     * Static, so it outlives each fragment instance for the life of the process; it is written on
     * item click and applied when the list is rebuilt.
     */
    private static int indexFirstVisibleView = 0;
    private FragmentWorkingBinding binding;
    private SharedPreferences registrationEntity;
    /**
     * Loaded before sorting because the unit comparator reads it through getUnitNumberByGuid.
     */
    private List<UnitDto> units;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registrationEntity = requireActivity().getSharedPreferences("registration", MODE_PRIVATE);
        UnitDtoDbAdapter unitDtoDbAdapter = new UnitDtoDbAdapter(getContext());
        units = unitDtoDbAdapter.getUnits();
        //сортировка списка по кодам и датам
        Comparator<PledgeFullInformation> comparCodeUnit = (pledgeFullInfo1, pledgeFullInfo2) -> getUnitNumberByGuid(pledgeFullInfo1.getUnitGuid())
                .compareTo(getUnitNumberByGuid(pledgeFullInfo2.getUnitGuid()));
        // The arguments are swapped, so later receiving values come first within the same unit.
        Comparator<PledgeFullInformation> comparatorDateTime = (pledgeFullInfo1, pledgeFullInfo2) -> pledgeFullInfo2.getReceiving().compareTo(pledgeFullInfo1.getReceiving());
        // Sorts by unit number ascending, then by receiving descending: two pledges of unit 2
        // received at 10 and 12 order as 12, 10, and both come after any pledge of unit 1.
        Comparator<PledgeFullInformation> compareByCodeUnitAndDate = comparCodeUnit.thenComparing(comparatorDateTime);
        PledgeDbAdapter pledgeDbAdapter = new PledgeDbAdapter(getContext());
        // Every pledge must have a non-null active value, because the filter below calls equals on
        // it.
        List<PledgeFullInformation> pledges = pledgeDbAdapter.getPledges();
        //фильтрация списка
        List<PledgeFullInformation> activePledges =
                pledges.stream().filter((pledgeFullInformation) ->
                        pledgeFullInformation.getActive().equals("1") ||
                                pledgeFullInformation.getActive().equals("33")).sorted(compareByCodeUnitAndDate).collect(Collectors.toList());
        //заполнение полей
        OperationDbAdapter operationDbAdapter = new OperationDbAdapter(getContext());
        List<OperationEntity> operationEntities = operationDbAdapter.getOperations();
        //здесь получу список операций для всех активных билетов
        List<OperationEntity> operationEntitiesForActivePledges = new ArrayList<>();
        // Operations are collected pledge by pledge, so they come grouped in the order of
        // activePledges; the cost grows with the number of pledges times the number of operations.
        for (PledgeFullInformation activePledge : activePledges) {
            for (OperationEntity operationEntity : operationEntities) {
                if (operationEntity.getPledgeGuid().equals(activePledge.getGuid())) {
                    operationEntitiesForActivePledges.add(operationEntity);
                }
            }
        }


        TextView dateLastDovnloadPledges = view.findViewById(R.id.date_pledge_download);
        TextView fullDebtTextView = view.findViewById(R.id.full_dept_percent);
        TextView fullPaymentTextView = view.findViewById(R.id.full_payment);
        TextView fullRemainsTextView = view.findViewById(R.id.full_remains);

        // Shows "на --" when no update date has been saved.
        String dateLastDownPledgStr = registrationEntity.getString("pledge-update-date", "--");
        dateLastDovnloadPledges.setText("на " + dateLastDownPledgStr);
        BigDecimal fullDebt = BigDecimal.valueOf(0);
        BigDecimal fullPayment = BigDecimal.valueOf(0);
        BigDecimal fullRemains = BigDecimal.valueOf(0);
        // Percent and remains are parsed directly, so each active pledge must hold a numeric
        // string here; unlike the operation sums, empty or "--" values are not skipped.
        for (PledgeFullInformation pl : activePledges) {
            // Values pass through double and BigDecimal.valueOf uses its shortest decimal string,
            // so 0.1 is added as exactly 0.1.
            fullDebt = fullDebt.add(BigDecimal.valueOf(Double.parseDouble(pl.getPercent())));
            fullRemains = fullRemains.add(BigDecimal.valueOf(Double.parseDouble(pl.getRemains())));
        }
        // Payment total adds both the percent and the loan part of every operation. Empty or null
        // parts, and the "--" of a missing sum, are skipped, so 120.5 plus an empty loan gives 120.5.
        for (OperationEntity operationEntity : operationEntitiesForActivePledges) {
            if (operationEntity.getPercent() != null && !operationEntity.getPercent().isEmpty() && !operationEntity.getPercent().equals("--")) {
                fullPayment = fullPayment.add(BigDecimal.valueOf(Double.parseDouble(operationEntity.getPercent())));
            }
            if (operationEntity.getLoan() != null && !operationEntity.getLoan().isEmpty() && !operationEntity.getLoan().equals("--")) {
                fullPayment = fullPayment.add(BigDecimal.valueOf(Double.parseDouble(operationEntity.getLoan())));
            }
        }
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        // The pattern has no grouping, so 1234.5 formats as "1234,50"; the " р" suffix is appended
        // to each value.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", decimalFormatSymbols);
        String fullDeptCorrect = decimalFormat.format(fullDebt) + " р";
        fullDebtTextView.setText(fullDeptCorrect);
        String fullPaymentCorrect = decimalFormat.format(fullPayment) + " р";
        fullPaymentTextView.setText(fullPaymentCorrect);
        String fullRemainsCorrect = decimalFormat.format(fullRemains) + " р";
        fullRemainsTextView.setText(fullRemainsCorrect);

        ListView simpleListView = view.findViewById(R.id.main_active_pledge_list);
        PledgeRowAdapter customAdapter = new PledgeRowAdapter(view.getContext(), activePledges);
        simpleListView.setAdapter(customAdapter);
        // Restores the first visible row saved on the last item click; on first opening it is 0.
        simpleListView.setSelectionFromTop(indexFirstVisibleView, 0);

        // Passes a new, empty PledgeFullInformation with res set to true to the operations screen
        // instead of a selected pledge.
        binding.layoutPledgeAll.setOnClickListener(v -> {
            PledgeFullInformation pledgeFullInformation = new PledgeFullInformation();
            Bundle bundl = new Bundle();
            bundl.putBoolean("res", true);
            bundl.putParcelable("onePledge", pledgeFullInformation);
            NavHostFragment.findNavController(WorkingHomeFragment.this)
                    .navigate(R.id.action_mainWorkingFragment_to_workingPledgeOperationsFragment, bundl);
        });

        simpleListView.setOnItemClickListener((parent, view1, position, id) -> {
            // Saved before navigating so the list reopens at the same scroll position.
            indexFirstVisibleView = binding.mainActivePledgeList.getFirstVisiblePosition();
            Bundle bundle = new Bundle();
            // position indexes activePledges, the same list given to the adapter, so each row and
            // its pledge match.
            PledgeFullInformation pledgeFullInformation = activePledges.get(position);
            bundle.putParcelable("onePledge", pledgeFullInformation);
            NavHostFragment.findNavController(WorkingHomeFragment.this)
                    .navigate(R.id.action_mainWorkingFragment_to_workingPledgeActiveTicketFragment, bundle);
        });
    }

    /**
     * Scans the units in order and returns the number of the first one whose GUID matches; with no
     * units loaded or no match it returns 0, so such pledges sort as unit 0.
     */
    private Integer getUnitNumberByGuid(String guid) {
        int unitNumberInt = 0;
        if (units == null || units.isEmpty()) return unitNumberInt;
        for (UnitDto unitDto : units) {
            if (unitDto.getGUID().equals(guid)) {
                return unitDto.getNumber();
            }
        }
        return unitNumberInt;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
