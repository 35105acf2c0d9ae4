/*
 * Lists active pledges from the local database, sorted and searchable, and opens a pledge's ticket
 * screen on tap. onViewCreated loads units and pledges through the DB adapters, keeps pledges
 * whose active flag is "1" or "33", sorts them and binds them to a ListView. A search item in the
 * parent WorkingPledgeFragment's top bar swaps in a filtered adapter. shownPledges is reassigned
 * with every adapter change, so a tap position resolves to the right pledge. The static
 * indexFirstVisibleView carries the scroll position across recreations.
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
import dsk.altlombard.cabinet.android.adapterRow.FullPledgeRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeActiveBinding;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;
import dsk.altrepository.common.dto.UnitDto;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class WorkingPledgeActiveFragment extends Fragment {
    private FragmentWorkingPledgeActiveBinding binding;
    /**
     * Loaded each time the view is created and used only by getUnitNumberByGuid for sorting.
     */
    private List<UnitDto> units;
    /**
     * Static, so it outlives this fragment instance; it is written on a tap and read when the list
     * is next shown.
     */
    private static int indexFirstVisibleView = 0;
    // Pledges currently shown in the list (all active ones or the search result).
    private List<PledgeFullInformation> shownPledges;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWorkingPledgeActiveBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        units = new UnitDtoDbAdapter(getContext()).getUnits();

        // The combined order is unit number ascending, then receiving date descending, because x2
        // is compared with x1. For example, pledges in units 2, 1, 1 dated March, January,
        // February come out as unit 1 February, unit 1 January, unit 2 March.
        Comparator<PledgeFullInformation> comparatorByUnitCode =
                (x1, x2) -> getUnitNumberByGuid(x1.getUnitGuid()).compareTo(getUnitNumberByGuid(x2.getUnitGuid()));
        Comparator<PledgeFullInformation> comparatorByDate =
                (x1, x2) -> x2.getReceiving().compareTo(x1.getReceiving());
        Comparator<PledgeFullInformation> compareByCodeUnitAndDate =
                comparatorByUnitCode.thenComparing(comparatorByDate);

        PledgeDbAdapter dbAdapter = new PledgeDbAdapter(getContext());

        // Only pledges whose active value equals the string "1" or "33" are kept.
        List<PledgeFullInformation> activePledges = dbAdapter.getPledges().stream()
                .filter(pledge -> pledge.getActive().equals("1") || pledge.getActive().equals("33"))
                .sorted(compareByCodeUnitAndDate)
                .collect(Collectors.toList());
        shownPledges = activePledges;

        ListView simpleListView = (ListView) view.findViewById(R.id.full_active_pledge_list);
        FullPledgeRowAdapter customAdapter = new FullPledgeRowAdapter(view.getContext(), activePledges);
        simpleListView.setAdapter(customAdapter);
        // Restores the scroll position saved by the last tap, or 0 on first display.
        simpleListView.setSelectionFromTop(indexFirstVisibleView, 0);

        // Casts the parent to WorkingPledgeFragment, whose top app bar hosts the search item.
        WorkingPledgeFragment parentFrag = (WorkingPledgeFragment) getParentFragment();
        parentFrag.getBinding().topAppbarPledge.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.pledge_search) {
                SearchView searchView = null;
                SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                if (item != null) {
                    searchView = (SearchView) item.getActionView();
                }
                if (searchView != null) {
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                    SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Filters the full active list, not the previous result, by substring
                            // of the pledge number. An empty query matches every pledge because
                            // contains("") is true, so clearing the search restores all rows.
                            List<PledgeFullInformation> filteredPledges = activePledges.stream()
                                    .filter(pledge -> pledge.getNumber().contains(newText))
                                    .collect(Collectors.toList());
                            // Assigned together with the new adapter so that click positions index
                            // the filtered list.
                            shownPledges = filteredPledges;
                            FullPledgeRowAdapter customAdapter = new FullPledgeRowAdapter(view.getContext(), filteredPledges);
                            simpleListView.setAdapter(customAdapter);
                            return true;
                        }

                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }
                    };
                    searchView.setOnQueryTextListener(listener);
                }
            }
            // Returning false reports the menu click as not handled.
            return false;
        });

        simpleListView.setOnItemClickListener((parent, view1, pos, l) -> {
            // Saves the first visible row before navigating, so the list reopens at the same
            // place.
            indexFirstVisibleView = binding.fullActivePledgeList.getFirstVisiblePosition();
            Bundle dates = new Bundle();
            dates.putParcelable("onePledge", shownPledges.get(pos));
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_mainWorkingFragment_to_workingPledgeActiveTicketFragment, dates);
        });
    }

    /**
     * Searches the units one by one for a GUID match. It returns 0 when units are missing or no
     * GUID matches, so such pledges sort as unit 0.
     */
    private Integer getUnitNumberByGuid(String guid) {
        if (units == null || units.isEmpty()) {
            return 0;
        }
        for (UnitDto unit : units) {
            if (unit.getGUID().equals(guid)) {
                return unit.getNumber();
            }
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
