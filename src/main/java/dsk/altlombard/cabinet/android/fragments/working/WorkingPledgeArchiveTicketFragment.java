/*
 * Shows the details of one pledge received as a Parcelable under "onePledge". It fills text views
 * with its amounts, dates, day count and unit address, plus a total paid summed from the local
 * operations table. The toolbar becomes the activity's support action bar with up navigation. Two
 * tappable layouts forward the same pledge: one to the operations screen with "res" set to false,
 * so that screen shows only this pledge, and one to the loans screen.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeArchiveTicketBinding;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;
import dsk.altrepository.common.dto.UnitDto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Archive ticket fragment. Shows the details of one archived pledge.
 */

public class WorkingPledgeArchiveTicketFragment extends Fragment {

    private FragmentWorkingPledgeArchiveTicketBinding binding;
    /**
     * Replaced from the database in onViewCreated before the address lookup runs. The empty
     * initial list makes getCorrectAddressByUnitGuid return "--" rather than fail if it is ever
     * called earlier.
     */
    private List<UnitDto> units = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentWorkingPledgeArchiveTicketBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity() must be an AppCompatActivity, because the cast is unchecked.
        Toolbar toolbar = view.findViewById(R.id.topAppBar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Clears the toolbar title.
        toolbar.setTitle("");

        // Arguments must be present and hold "onePledge", as the archive list fragment sets it.
        PledgeFullInformation pledge = getArguments().getParcelable("onePledge");

        UnitDtoDbAdapter unitDtoDbAdapter = new UnitDtoDbAdapter(getContext());
        units = unitDtoDbAdapter.getUnits();

        // Produces a two-digit day, a two-digit month and a four-digit year, joined by dots.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");

        TextView numberTextView = view.findViewById(R.id.number_pledge);
        TextView fullPaymentTextView = view.findViewById(R.id.full_payment);
        TextView fullDeptTextView = view.findViewById(R.id.full_dept);
        TextView pledgeTextView = view.findViewById(R.id.pledge);
        TextView remainTextView = view.findViewById(R.id.remain);
        TextView debtTextView = view.findViewById(R.id.dept);
        TextView summDebtTextView = view.findViewById(R.id.summ_dept);
        TextView betPerDayTextView = view.findViewById(R.id.bet_percent);
        TextView paymentPerDayTextView = view.findViewById(R.id.payment_per_day);
        TextView dateReceivTextView = view.findViewById(R.id.date_receive);
        TextView dateReturnTextView = view.findViewById(R.id.date_return);
        TextView dateGraceTextView = view.findViewById(R.id.date_grace);
        TextView daysTextView = view.findViewById(R.id.days);
        TextView pledgeAddress = view.findViewById(R.id.pledge_address);

        OperationDbAdapter operationDbAdapter = new OperationDbAdapter(getContext());
        List<OperationEntity> operationEntities = operationDbAdapter.getOperations();
        // Adds the loan and percent of every operation belonging to this pledge. A field that is
        // null, empty or "--" is skipped. Example: one operation with loan "1000.5" and percent
        // "--" plus one with loan "--" and percent "200" give 1200.5.
        BigDecimal fullPayment = BigDecimal.valueOf(0);
        for (OperationEntity operation : operationEntities) {
            if (operation.getPledgeGuid().equals(pledge.getGuid())) {
                if (operation.getLoan() == null || operation.getLoan().isEmpty() || operation.getLoan().equals("--")) {
                } else {
                    fullPayment = fullPayment.add(BigDecimal.valueOf(Double.parseDouble(operation.getLoan())));
                }

                if (operation.getPercent() == null || operation.getPercent().isEmpty() || operation.getPercent().equals("--")) {
                } else {
                    fullPayment = fullPayment.add(BigDecimal.valueOf(Double.parseDouble(operation.getPercent())));
                }
            }
        }

        // The pattern "0.00" always prints two decimals and no grouping, with a comma separator,
        // so 1200.5 becomes "1200,50".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        DecimalFormat decibelFormatter = new DecimalFormat("0.00", symbols);

        numberTextView.setText("№ "  + pledge.getNumber());
        fullPaymentTextView.setText(decibelFormatter.format(fullPayment) + " р");
        // Full debt is percent plus remains. Example: percent "150.25" and remains "5000" show
        // "5150,25 р". The same value is written to the summed debt view below.
        fullDeptTextView.setText(decibelFormatter.format(BigDecimal.valueOf(Double.parseDouble(pledge.getPercent())).add(BigDecimal.valueOf(Double.parseDouble(pledge.getRemains())))) + " р");
        // These stored strings are shown as they are, with only the dot replaced by a comma, so
        // "5000.5" shows "5000,5" without padding to two decimals.
        pledgeTextView.setText(pledge.getPledge().replace(".", ",") + " р");
        remainTextView.setText(pledge.getRemains().replace(".", ",") + " р");
        debtTextView.setText(pledge.getPercent().replace(".", ",") + " р");
        summDebtTextView.setText(decibelFormatter.format(BigDecimal.valueOf(Double.parseDouble(pledge.getPercent())).add(BigDecimal.valueOf(Double.parseDouble(pledge.getRemains())))) + " р");
        betPerDayTextView.setText(pledge.getBet().replace(".", ",") + "%");
        paymentPerDayTextView.setText(pledge.getPayment().replace(".", ",") + " р");
        dateReceivTextView.setText(pledge.getReceiving().format(formatter));
        dateReturnTextView.setText(pledge.getReturning().format(formatter));
        dateGraceTextView.setText(pledge.getGrace().format(formatter));
        daysTextView.setText(pledge.getCountDays() + " дней");
        // Uses the unit's address, or "--" if no unit has this GUID.
        pledgeAddress.setText(getCorrectAddressByUnitGuid(pledge.getUnitGuid()));

        binding.layoutPledgeWorkAllOperations.setOnClickListener(clickView -> {
            Bundle dates = new Bundle();
            // With "res" false, the operations fragment lists only the operations of the pledge
            // passed alongside.
            dates.putBoolean("res", false);
            dates.putParcelable("onePledge", pledge);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_workingPledgeArchiveTicketFragment_to_workingPledgeOperationsFragment, dates);
        });

        binding.layoutPledgeWorkLoanOperations.setOnClickListener(loanClickView -> {
            Bundle dates = new Bundle();
            dates.putParcelable("onePledge", pledge);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_workingPledgeArchiveTicketFragment_to_workingPledgeLoansFragment, dates);
        });
    }

    /**
     * Scans the loaded units and returns the address of the first one whose GUID equals unitGuid,
     * or "--" when none does. unitGuid must not be null, because equals is called on it.
     */
    private String getCorrectAddressByUnitGuid (String unitGuid) {

        for (UnitDto unit : units) {
            if (unitGuid.equals(unit.getGUID())) {
                return unit.getAddress();
            }
        }
        return "--";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding together with the view.
        binding = null;
    }
}
