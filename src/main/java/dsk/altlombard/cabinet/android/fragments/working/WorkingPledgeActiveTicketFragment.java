/*
 * Shows one active pledge ticket, starting from the "onePledge" argument and later from whatever
 * the last refresh returned. showPledge draws the ticket from the pledge field plus the stored
 * units and operations. A pull-to-refresh fetches the ticket from the server, rewrites the pledge,
 * its operations and its loan operations in the local database, then redraws. The two rows open
 * the operations and loans screens with the current pledge, and the payment button fetches a
 * payment page and shows it in a dialog. Both requests end in stopProgress on error, and their
 * success handlers check binding because the view may be gone by then.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.Values;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeActiveTicketBinding;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeHtmlPaymentBinding;
import dsk.altlombard.cabinet.android.fragments.MainWorkingFragment;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;
import dsk.altrepository.common.dto.UnitDto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Active ticket: the values of one active pledge as on the archive ticket, refreshed from the
 * server by a pull, with its operations, its products and the payment of its debt for today.
 */
public class WorkingPledgeActiveTicketFragment extends Fragment {

    /**
     * Null outside the view's lifetime; the request callbacks check it before touching any view.
     */
    private FragmentWorkingPledgeActiveTicketBinding binding;
    // обновлённый билет переживает возврат из операций и займов
    private PledgeFullInformation pledge;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingPledgeActiveTicketBinding.inflate(inflater, container, false);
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

        // The argument is read only when no pledge is held yet, and showPledge needs a non-null
        // pledge, so the argument must carry "onePledge" on the first visit.
        if (pledge == null) {
            pledge = getArguments().getParcelable("onePledge");
        }
        // The indicator starts hidden. The payment button shows it, and the request callbacks hide
        // it.
        binding.progressIndicator.hide();
        showPledge();

        // Taken once here because requireContext() throws after the fragment is detached, while
        // the callbacks below may run after that.
        Context context = requireContext().getApplicationContext();
        // обновление билета: билет, его операции и займы заменяются ответом сервера
        binding.swipeRefreshLay.setOnRefreshListener(() -> MainWorkingFragment.getRequestWithJwt(context,
                Values.url_pledge + "?" + Values.url_param_pledgeguid + "=" + pledge.getGuid(), binding.progressIndicator,
                response -> {
                    // The parsed JSON object is kept so the operations and loan operations can be
                    // taken from the same response after Gson maps the ticket itself.
                    JsonObject pledgeJson = JsonParser.parseString(response).getAsJsonObject();
                    pledge = MainWorkingFragment.GSON.fromJson(pledgeJson, PledgeFullInformation.class);
                    new PledgeDbAdapter(context).updatePledge(pledge);
                    OperationDbAdapter operationDbAdapter = new OperationDbAdapter(context);
                    // Old rows are deleted by the pledge's guid before the new ones are saved, so
                    // earlier saves leave no duplicates for this pledge.
                    operationDbAdapter.deleteByPledgeGuid(pledge.getGuid());
                    operationDbAdapter.saveOperations(MainWorkingFragment.getOperations(pledgeJson));
                    LoanOperationDbAdapter loanOperationDbAdapter = new LoanOperationDbAdapter(context);
                    loanOperationDbAdapter.deleteByPledgeGuid(pledge.getGuid());
                    loanOperationDbAdapter.saveOperations(MainWorkingFragment.getLoanOperations(pledgeJson));
                    // The database writes above run even when the view is gone; only the redraw is
                    // skipped, and the next onViewCreated draws the updated field.
                    if (binding != null) {
                        binding.swipeRefreshLay.setRefreshing(false);
                        showPledge();
                    }
                }, this::stopProgress).startRequest());

        // The current field is passed on, so the next screen gets the refreshed ticket whenever a
        // refresh has already finished.
        binding.layoutPledgeWorkAllOperations.setOnClickListener(clickView -> {
            Bundle dates = new Bundle();
            dates.putBoolean("res", false);
            dates.putParcelable("onePledge", pledge);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_workingPledgeActiveTicketFragment_to_workingPledgeOperationsFragment, dates);
        });

        binding.layoutPledgeWorkLoanOperations.setOnClickListener(loanClickView -> {
            Bundle dates = new Bundle();
            dates.putParcelable("onePledge", pledge);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_workingPledgeActiveTicketFragment_to_workingPledgeLoansFragment, dates);
        });

        // оплата задолженности на сегодня (проценты): ответ сервера показывается страницей
        binding.buttonPaymentPledge.setOnClickListener(paymentClickView -> {
            binding.progressIndicator.show();
            // The sum sent is the interest string exactly as stored. For example, percent "150.00"
            // puts summa=150.00 into the query.
            MainWorkingFragment.getRequestWithJwt(context, Values.url_payment
                            + "?" + Values.url_param_pledgeguid + "=" + pledge.getGuid()
                            + "&" + Values.url_param_summa + "=" + pledge.getPercent(), binding.progressIndicator,
                    response -> {
                        // If the view was destroyed while the request ran, nothing is shown.
                        if (binding == null) return;
                        binding.progressIndicator.hide();
                        FragmentWorkingPledgeHtmlPaymentBinding paymentBinding =
                                FragmentWorkingPledgeHtmlPaymentBinding.inflate(getLayoutInflater());
                        // Each click inflates a fresh payment layout and renders the response body
                        // in its WebView as an HTML page inside a dialog.
                        paymentBinding.webview.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
                        new AlertDialog.Builder(requireContext()).setView(paymentBinding.getRoot()).show();
                    }, this::stopProgress).startRequest();
        });
    }

    /**
     * Error path for both requests: it ends the pull animation and hides the indicator, and does
     * nothing once the view is gone.
     */
    private void stopProgress() {
        if (binding != null) {
            binding.swipeRefreshLay.setRefreshing(false);
            binding.progressIndicator.hide();
        }
    }

    /**
     * Redraws every field from the pledge field. It reads all units and all operations from the
     * database and filters them here.
     */
    private void showPledge() {
        List<UnitDto> units = new UnitDtoDbAdapter(getContext()).getUnits();
        List<OperationEntity> operationEntities = new OperationDbAdapter(getContext()).getOperations();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");

        // Sums loan and interest over every stored operation of this pledge, skipping null, empty
        // and "--" values. For example, operations (loan "1000", percent "50") and (loan "--",
        // percent "25.5") give 1075.5, shown as "1075,50 р".
        BigDecimal fullPayment = BigDecimal.valueOf(0);
        for (OperationEntity operation : operationEntities) {
            if (operation.getPledgeGuid().equals(pledge.getGuid())) {
                if (operation.getLoan() != null && !operation.getLoan().isEmpty() && !operation.getLoan().equals("--")) {
                    fullPayment = fullPayment.add(BigDecimal.valueOf(Double.parseDouble(operation.getLoan())));
                }
                if (operation.getPercent() != null && !operation.getPercent().isEmpty() && !operation.getPercent().equals("--")) {
                    fullPayment = fullPayment.add(BigDecimal.valueOf(Double.parseDouble(operation.getPercent())));
                }
            }
        }
        // Stays "--" when no unit matches; when several units match, the last one wins.
        String address = "--";
        for (UnitDto unit : units) {
            if (pledge.getUnitGuid().equals(unit.getGUID())) {
                address = unit.getAddress();
            }
        }

        // Comma as the decimal separator and exactly two decimals, so 1075.5 becomes "1075,50".
        // Pattern "0.00" uses no grouping separator.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        DecimalFormat decibelFormatter = new DecimalFormat("0.00", symbols);
        BigDecimal percent = BigDecimal.valueOf(Double.parseDouble(pledge.getPercent()));
        // Full debt is interest plus remaining principal. For example, percent "120.5" and remains
        // "3000" give "3120,50 р". Both strings must parse as numbers.
        String fullDebt = decibelFormatter.format(percent.add(BigDecimal.valueOf(Double.parseDouble(pledge.getRemains())))) + " р";

        binding.numberPledge.setText("№ " + pledge.getNumber());
        binding.fullPayment.setText(decibelFormatter.format(fullPayment) + " р");
        binding.fullDept.setText(fullDebt);
        binding.fullDeptPercent.setText(decibelFormatter.format(percent) + " р");
        // Server strings are shown unformatted with the dot turned into a comma, so "3000" stays
        // "3000 р", while computed sums always get two decimals.
        binding.pledge.setText(pledge.getPledge().replace(".", ",") + " р");
        binding.remain.setText(pledge.getRemains().replace(".", ",") + " р");
        binding.dept.setText(pledge.getPercent().replace(".", ",") + " р");
        binding.summDept.setText(fullDebt);
        binding.betPercent.setText(pledge.getBet().replace(".", ",") + "%");
        binding.paymentPerDay.setText(pledge.getPayment().replace(".", ",") + " р");
        // Format is called directly on these dates, so they must be non-null here.
        binding.dateReceive.setText(pledge.getReceiving().format(formatter));
        binding.dateReturn.setText(pledge.getReturning().format(formatter));
        binding.dateGrace.setText(pledge.getGrace().format(formatter));
        binding.days.setText(pledge.getCountDays() + " дней");
        binding.pledgeAddress.setText(address);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late request callbacks see null and leave the views alone.
        binding = null;
    }
}
