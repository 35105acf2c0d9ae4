/*
 * Hosts the pledges tab. The navigation selection chooses which list fragment fills lay_working,
 * and every switch collapses the toolbar's expanded action view before replacing the child. A
 * child is added at start only when lay_working is empty, so after recreation the child restored
 * by the child fragment manager is kept. getBinding exposes the binding, which is null outside the
 * view's lifetime.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingPledgeBinding;

/**
 * "Pledges" tab: a toolbar with the search item and a switch between the active and the archived
 * pledges, shown as child fragments in lay_working.
 */
public class WorkingPledgeFragment extends Fragment {
    private FragmentWorkingPledgeBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWorkingPledgeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any item other than the archive item shows the active list. Returning true lets the
        // navigation mark the item as selected.
        binding.topNavigationForPledge.setOnItemSelectedListener(item -> {
            showChild(item.getItemId() == R.id.navigation_pledge_archive
                    ? new WorkingPledgeArchiveFragment() : new WorkingPledgeActiveFragment());
            return true;
        });
        if (getChildFragmentManager().findFragmentById(R.id.lay_working) == null) {
            showChild(new WorkingPledgeActiveFragment());
        }
    }

    private void showChild(Fragment fragment) {
        // Collapsing first closes an expanded action view, such as an open search, so it does not
        // stay open over the new child.
        binding.topAppbarPledge.collapseActionView();
        getChildFragmentManager().beginTransaction().replace(R.id.lay_working, fragment).commit();
    }

    public FragmentWorkingPledgeBinding getBinding() {
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
