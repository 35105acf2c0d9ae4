/*
 * Hosts the bottom-navigation tabs, loads the client's data into local tables and shows a
 * no-internet label while offline. On the first view creation, loadClientData chains three
 * authenticated GET requests: pledges, then units, then addresses. Each request is started from
 * the previous one's success listener. Any failure, or the last success, calls finishLoading,
 * which hides the progress bar and rebuilds the selected tab so it reads the fresh tables. The
 * loading flags live on the fragment instance and survive view recreation. binding is null between
 * onDestroyView and the next onCreateView, which finishLoading checks.
 */
package dsk.altlombard.cabinet.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.Values;
import dsk.altlombard.cabinet.android.adapter.PledgeOperationAdapter;
import dsk.altlombard.cabinet.android.adapter.PledgePercentDtoAdapter;
import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentMainWorkingBinding;
import dsk.altlombard.cabinet.android.fragments.working.WorkingAnotherFragment;
import dsk.altlombard.cabinet.android.fragments.working.WorkingHomeFragment;
import dsk.altlombard.cabinet.android.fragments.working.WorkingNoticeAllNoticeFragment;
import dsk.altlombard.cabinet.android.fragments.working.WorkingNoticeChatFragment;
import dsk.altlombard.cabinet.android.fragments.working.WorkingPledgeFragment;
import dsk.altlombard.cabinet.android.odjects.dto.AddressDto;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;
import dsk.altlombard.cabinet.android.odjects.entity.ProductLoanOperationEntity;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.PropertyReader;
import dsk.altlombard.cabinet.android.utils.RequestWithJwt;
import dsk.altlombard.cabinet.android.utils.ResponseExceptionHandling;
import dsk.altlombard.cabinet.android.utils.UTF8StringRequest;
import dsk.altlombard.cabinet.android.utils.UpdatingJwtAndRestartingRequests;
import dsk.altlombard.pledge.common.dto.PledgePercentDto;
import dsk.altlombard.servicedriver.common.params.PledgeOperation;
import dsk.altrepository.common.dto.UnitDto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Working screen after the PIN: the bottom navigation switches the tabs shown in layout_working.
 * On its first opening it loads the client's pledges (with operations and products), units and
 * addresses one after the other into the local database.
 */
public class MainWorkingFragment extends Fragment {

    /**
     * Reads the server's JSON: dates as "yyyy-MM-dd", repayments through PledgeOperationAdapter and
     * payments of percents through PledgePercentDtoAdapter.
     */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(LocalDate.class, (JsonDeserializer<LocalDate>) (json, type, context) -> LocalDate.parse(json.getAsString()))
            .registerTypeAdapter(PledgeOperation.class, new PledgeOperationAdapter())
            .registerTypeAdapter(PledgePercentDto.class, new PledgePercentDtoAdapter())
            .create();

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive later must test it
     * for null, as finishLoading does.
     */
    private FragmentMainWorkingBinding binding;
    private ViewGroup viewGroupForInternetIndication;
    /**
     * Starts false and is changed only by networkCallback; broadcastReceiver reads it to decide
     * whether to show the label.
     */
    private boolean isEnternet;
    // загрузка запускается один раз, при первом открытии экрана
    private boolean isLoadingStarted;
    /**
     * True from the start of loading until finishLoading. A view created in between leaves the
     * progress bar visible, so finishLoading can hide it on the new binding.
     */
    private boolean isLoading;

    /**
     * Runs on a ConnectivityManager thread rather than the main thread and only sets the flag;
     * drawing the label is left to broadcastReceiver.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            isEnternet = true;
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            isEnternet = false;
        }
    };

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing first keeps at most one label: with two broadcasts while offline, the
            // second removes the first label before adding a new one.
            removingInternetText();
            if (!isEnternet){
                addingInternetText();
            }
        }
    };

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMainWorkingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewGroupForInternetIndication = binding.internetIndicatorMain;
        ConnectivityManager connectivityManager =
                requireActivity().getSystemService(ConnectivityManager.class);
        // Both listeners are registered for each new view and removed in onDestroyView, so each
        // registration is paired with one removal.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(broadcastReceiver, intentFilter);

        // Returning true marks the item as selected in the bar; each selection builds a new tab
        // fragment.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // вкладка остаётся прежней, когда экран возвращается из билета или адресов
        if (getChildFragmentManager().findFragmentById(R.id.layout_working) == null) {
            showTab(R.id.navigation_home);
        }

        // isLoading is raised before the chain starts, so the check below keeps the progress bar
        // shown while the requests are in flight.
        if (!isLoadingStarted) {
            isLoadingStarted = true;
            isLoading = true;
            loadClientData();
        }
        // When the view comes back after loading has ended, nothing calls finishLoading again, so
        // the bar is hidden here.
        if (!isLoading) {
            binding.progressIndicator.hide();
        }
    }

    /**
     * Any id other than the four listed, including navigation_home, opens the home tab.
     */
    private void showTab(int itemId) {
        Fragment tab;
        if (itemId == R.id.navigation_pledges) {
            tab = new WorkingPledgeFragment();
        } else if (itemId == R.id.navigation_notices) {
            tab = new WorkingNoticeAllNoticeFragment();
        } else if (itemId == R.id.navigation_chat) {
            tab = new WorkingNoticeChatFragment();
        } else if (itemId == R.id.navigation_another) {
            tab = new WorkingAnotherFragment();
        } else {
            tab = new WorkingHomeFragment();
        }
        // replace drops the previous tab. commitAllowingStateLoss lets finishLoading run after the
        // state is saved without throwing, though the change may then not be restored.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_working, tab).commitAllowingStateLoss();
    }

    /**
     * Pledges, then units, then addresses; each answer replaces what the table held.
     */
    private void loadClientData() {
        // The listeners use the application context, which does not depend on the activity, for
        // the database and preferences.
        Context context = requireContext().getApplicationContext();
        LinearProgressIndicator progressIndicator = binding.progressIndicator;
        // The requests are built in reverse order because each success listener starts the request
        // declared before it: pledges starts units, and units starts cities.
        RequestWithJwt citiesRequest = getRequestWithJwt(context, Values.url_cities, progressIndicator, response -> {
            AddressDbAdapter addressDbAdapter = new AddressDbAdapter(context);
            addressDbAdapter.deleteAll();
            addressDbAdapter.saveAddresses(Arrays.asList(GSON.fromJson(response, AddressDto[].class)));
            // The end of a successful chain; finishLoading also runs from each onError.
            finishLoading();
        }, this::finishLoading);
        RequestWithJwt unitsRequest = getRequestWithJwt(context, Values.url_units, progressIndicator, response -> {
            UnitDtoDbAdapter unitDtoDbAdapter = new UnitDtoDbAdapter(context);
            unitDtoDbAdapter.deleteAll();
            for (UnitDto unit : GSON.fromJson(response, UnitDto[].class)) {
                unitDtoDbAdapter.saveUnit(unit);
            }
            citiesRequest.startRequest();
        }, this::finishLoading);
        RequestWithJwt pledgesRequest = getRequestWithJwt(context, Values.url_pledges, progressIndicator, response -> {
            List<PledgeFullInformation> pledges = new ArrayList<>();
            List<OperationEntity> operations = new ArrayList<>();
            List<ProductLoanOperationEntity> loanOperations = new ArrayList<>();
            // Each pledge object is read three times: as a whole into PledgeFullInformation, and
            // for its operation arrays through getOperations and getLoanOperations.
            for (JsonElement pledgeJson : JsonParser.parseString(response).getAsJsonArray()) {
                pledges.add(GSON.fromJson(pledgeJson, PledgeFullInformation.class));
                operations.addAll(getOperations(pledgeJson.getAsJsonObject()));
                loanOperations.addAll(getLoanOperations(pledgeJson.getAsJsonObject()));
            }
            PledgeDbAdapter pledgeDbAdapter = new PledgeDbAdapter(context);
            // Each table is cleared right before it is refilled. If a later request fails, the
            // pledge tables already hold the new data while units and addresses keep the old.
            pledgeDbAdapter.deleteAll();
            pledgeDbAdapter.savePledges(pledges);
            OperationDbAdapter operationDbAdapter = new OperationDbAdapter(context);
            operationDbAdapter.deleteAll();
            operationDbAdapter.saveOperations(operations);
            LoanOperationDbAdapter loanOperationDbAdapter = new LoanOperationDbAdapter(context);
            loanOperationDbAdapter.deleteAll();
            loanOperationDbAdapter.saveOperations(loanOperations);
            // The stamp records day, month, year, hours and minutes, and it is written only when
            // the pledges request succeeded.
            context.getSharedPreferences("registration", Context.MODE_PRIVATE).edit()
                    .putString("pledge-update-date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")))
                    .apply();
            unitsRequest.startRequest();
        }, this::finishLoading);
        // Only the first request is started here; the rest follow from the success listeners.
        pledgesRequest.startRequest();
    }

    /**
     * Hides the progress and shows the current tab again, now read from the loaded data.
     */
    private void finishLoading() {
        // Cleared even when there is no view, so a later onViewCreated hides the bar itself.
        isLoading = false;
        // Null once the view is destroyed, since the response may arrive after that.
        if (binding != null) {
            binding.progressIndicator.hide();
            // Recreating the selected tab makes it read the tables just filled.
            showTab(binding.bottomNavigation.getSelectedItemId());
        }
    }

    /**
     * The pledge's repayments (pledgeOperations) and payments of percents alone (pledgePercents,
     * stored without a loan sum) as rows of the operation table.
     */
    public static List<OperationEntity> getOperations(JsonObject pledgeJson) {
        // The pledge must carry guid, pledgeOperations and pledgePercents; every row produced is
        // linked by the pledge's guid.
        String pledgeGuid = pledgeJson.get("guid").getAsString();
        List<OperationEntity> operations = new ArrayList<>();
        for (PledgeOperation pledgeOperation : GSON.fromJson(pledgeJson.get("pledgeOperations"), PledgeOperation[].class)) {
            operations.add(getOperation(pledgeOperation.getGUID(), pledgeGuid, pledgeOperation.getDate(),
                    pledgeOperation.getSummaPercents(), pledgeOperation.getSummaRepayments()));
        }
        for (PledgePercentDto pledgePercent : GSON.fromJson(pledgeJson.get("pledgePercents"), PledgePercentDto[].class)) {
            // Percent payments carry a date-time; only its date part is kept, to match the
            // LocalDate of repayments.
            operations.add(getOperation(pledgePercent.getGUID(), pledgeGuid, pledgePercent.getData().toLocalDate(),
                    pledgePercent.getSumma(), null));
        }
        return operations;
    }

    private static OperationEntity getOperation(String guid, String pledgeGuid, LocalDate date, BigDecimal percent, BigDecimal loan) {
        OperationEntity operation = new OperationEntity();
        operation.setGuid(guid);
        operation.setPledgeGuid(pledgeGuid);
        operation.setDate(date);
        // percent must be non-null. toPlainString never uses an exponent, so a BigDecimal of 1E+3
        // is stored as "1000", not "1E+3".
        operation.setPercent(percent.toPlainString());
        // A null loan marks a row that came from pledgePercents.
        operation.setLoan(loan == null ? null : loan.toPlainString());
        return operation;
    }

    public static List<ProductLoanOperationEntity> getLoanOperations(JsonObject pledgeJson) {
        // The list is fixed-size and backed by the parsed array; the caller here only copies from
        // it with addAll.
        return Arrays.asList(GSON.fromJson(pledgeJson.get("productLoanOperations"), ProductLoanOperationEntity[].class));
    }

    /**
     * GET to server_address_auth + path with the stored JWT in the Authorization header. A refused
     * token (401) goes to UpdatingJwtAndRestartingRequests, which logs in and starts the request
     * again with the new token; any other error is shown and onError runs.
     */
    public static RequestWithJwt getRequestWithJwt(Context context, String path, LinearProgressIndicator progressIndicator,
                                                   Response.Listener<String> listener, Runnable onError) {
        // Read once per RequestWithJwt, while the token is read again on each start.
        Properties properties = new PropertyReader(context).getMyProperties("app.properties");
        SharedPreferences registrationEntity = context.getSharedPreferences("registration", Context.MODE_PRIVATE);
        return new RequestWithJwt() {
            @Override
            public void startRequest() {
                // токен читается при каждом запуске, чтобы повтор ушёл уже с новым
                String jwt = new CodingDecodingParameters().decoding(registrationEntity.getString("jwt", ""));
                StringRequest stringRequest = new UTF8StringRequest(Request.Method.GET,
                        properties.getProperty("server_address_auth") + path, listener, error -> {
                    // Only an HTTP 401 goes to the token refresh; errors with no networkResponse,
                    // such as timeouts or no connection, take the else branch.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        // this is the enclosing RequestWithJwt, since a lambda has no this of its
                        // own, so the updater can call startRequest on it again.
                        new UpdatingJwtAndRestartingRequests(context).updatingJwtForRequest(this, progressIndicator);
                    } else {
                        // onError runs after the message is shown, which in loadClientData ends
                        // the chain through finishLoading.
                        new ResponseExceptionHandling(context).onErrorResponse(context, error);
                        onError.run();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The header holds the decoded token as is, with no prefix added.
                        headers.put(Values.url_param_autorization, jwt);
                        return headers;
                    }
                };
                // timeout_request must parse as an integer number of milliseconds. With one retry
                // and multiplier 1.0, a value of 10000 gives 10000 ms for the first try and 20000
                // ms for the retry.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(Integer.parseInt(properties.getProperty("timeout_request")), 1, 1.0f));
                Volley.newRequestQueue(context).add(stringRequest);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the view is created again on return from a ticket, and registers them again
        requireActivity().unregisterReceiver(broadcastReceiver);
        requireActivity().getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        // Cleared last, so finishLoading, which tests it, skips the UI once the view is gone.
        binding = null;
    }

    private void removingInternetText(){
        viewGroupForInternetIndication.removeAllViews();
    }

    private void addingInternetText(){
        // The label is built in code on each offline broadcast and removed by
        // removingInternetText.
        TextView isEnternerExist = new TextView(getContext());
        isEnternerExist.setGravity(Gravity.CENTER_HORIZONTAL);
        isEnternerExist.setText("Нет интернета");
        isEnternerExist.setTextSize(16);
        isEnternerExist.setTextColor(Color.BLACK);
        isEnternerExist.setPadding(20, 20, 20, 20);
        viewGroupForInternetIndication.addView(isEnternerExist);
    }
}
