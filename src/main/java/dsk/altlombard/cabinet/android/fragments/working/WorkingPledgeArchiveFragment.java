/*
 * Lists the client's archived pledges, meaning every pledge in the local pledge database whose
 * active code is neither "1" nor "33". The list is sorted by unit number ascending, then by
 * receiving date newest first. A search item on the parent fragment's toolbar filters the list by
 * pledge number, and tapping a row opens the archive ticket screen for that pledge. shownPledges
 * always mirrors the list the adapter currently holds, so a clicked position maps to the right
 * pledge. The static scroll index lets a rebuilt list reopen where the user left it.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.adapterRow.PledgeRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeArchiveBinding;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altrepository.common.dto.UnitDto;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * ListView PledgeArchive which contains the client's archived contracts. Ticket - one of these contracts.
 */

public class WorkingPledgeArchiveFragment extends Fragment {

    private FragmentWorkingPledgeArchiveBinding binding;
    /**
     * Static, so the value outlives this fragment instance. It is saved when a row is tapped and
     * restored when the list is rebuilt after navigating back. Until the first tap it stays 0, the
     * top of the list.
     */
    private static int indexFirstVisibleView = 0;
    private List<UnitDto> units;
    // Pledges currently shown in the list (all archived ones or the search result).
    private List<PledgeFullInformation> shownPledges;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingPledgeArchiveBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UnitDtoDbAdapter unitDtoDbAdapter = new UnitDtoDbAdapter(getContext());
        // Units must be loaded before the sort below, because the unit comparator looks up unit
        // numbers in this list.
        units = unitDtoDbAdapter.getUnits();

        // Maps each pledge's unit GUID to its unit number through getUnitNumberByGuid. A GUID with
        // no matching unit counts as 0.
        Comparator<PledgeFullInformation> comparatorByUnitCode = (x1, x2) ->
                getUnitNumberByGuid(x1.getUnitGuid()).compareTo(getUnitNumberByGuid(x2.getUnitGuid()));

        // The arguments are swapped, so later receiving dates sort first.
        Comparator<PledgeFullInformation> comparatorByDate = (x1, x2) ->
                x2.getReceiving().compareTo(x1.getReceiving());

        // Example: unit 2 received earlier, unit 1 received earlier, and unit 1 received later
        // sort as unit 1 later, unit 1 earlier, unit 2 earlier.
        Comparator<PledgeFullInformation> compareByCodeUnitAndDate =
                comparatorByUnitCode.thenComparing(comparatorByDate);

        PledgeDbAdapter dbAdapter = new PledgeDbAdapter(getContext());
        List<PledgeFullInformation> archivePledges = dbAdapter.getPledges().stream()
                .filter(pledge ->
                        !pledge.getActive().equals("1") && !pledge.getActive().equals("33"))
                .sorted(compareByCodeUnitAndDate)
                .collect(Collectors.toList());
        shownPledges = archivePledges;

        ListView simpleListView = view.findViewById(R.id.full_archive_pledge_list);

        PledgeRowAdapter customAdapter = new PledgeRowAdapter(view.getContext(), archivePledges);

        simpleListView.setAdapter(customAdapter);
        // Restores the saved scroll position, with the first visible row flush with the top of the
        // list.
        simpleListView.setSelectionFromTop(indexFirstVisibleView, 0);

        WorkingPledgeFragment parentFrag = (WorkingPledgeFragment) WorkingPledgeArchiveFragment.this.getParentFragment();

        // The toolbar lives in the parent's binding, so the search hook is installed only when
        // this fragment sits inside a WorkingPledgeFragment whose view exists.
        if (parentFrag != null && parentFrag.getBinding() != null) {

            // The query listener is attached only when the search item is clicked. Returning false
            // reports the click as not consumed.
            parentFrag.getBinding().topAppbarPledge.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.pledge_search:
                        SearchView searchView = (SearchView) item.getActionView();
                        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                        if (searchView != null) {
                            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    // Filtering always starts from the full archived list, not the
                                    // previous result, so deleting characters widens the result
                                    // again. The match is a case-sensitive substring test, and an
                                    // empty query keeps every pledge.
                                    List<PledgeFullInformation> filteredPledges = archivePledges.stream()
                                            .filter(pledge -> pledge.getNumber().contains(newText))
                                            .collect(Collectors.toList());
                                    // Must be updated together with the adapter, or a tap would
                                    // pick the pledge at that position in the old list.
                                    shownPledges = filteredPledges;
                                    PledgeRowAdapter customAdapter = new PledgeRowAdapter(view.getContext(), filteredPledges);
                                    simpleListView.setAdapter(customAdapter);
                                    return true;
                                }

                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    // Returning false leaves submit handling to the SearchView's
                                    // default behaviour.
                                    return false;
                                }
                            };
                            searchView.setOnQueryTextListener(queryTextListener);
                        }
                        break;
                }
                return false;
            });
        }

        simpleListView.setOnItemClickListener((adapterView, clickedView, position, id) -> {
            indexFirstVisibleView = binding.fullArchivePledgeList.getFirstVisiblePosition();

            Bundle dates = new Bundle();
            // The ticket fragment reads the pledge back under the key "onePledge".
            dates.putParcelable("onePledge", shownPledges.get(position));

            NavHostFragment.findNavController(WorkingPledgeArchiveFragment.this)
                    .navigate(R.id.action_mainWorkingFragment_to_workingPledgeArchiveTicketFragment, dates);
        });
    }

    /**
     * Does a linear scan and returns the number of the first unit whose GUID equals guid. It
     * returns 0 when the units list is null, empty, or has no match.
     */
    private Integer getUnitNumberByGuid(String guid) {

        Integer integer = 0;

        if (this.units == null || units.isEmpty()) return integer;

        for (UnitDto unit : units) {
            if (unit.getGUID().equals(guid)) {
                return unit.getNumber();
            }
        }
        return integer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, so the destroyed view hierarchy is not held.
        binding = null;
    }
}
