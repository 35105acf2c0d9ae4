/*
 * Shows the toolbar title "№ " followed by the name supplied by the parent fragment, set once when
 * the view is created.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.databinding.FragmentToolbTitleBinding;

public class ToolbTitle extends Fragment {
    private FragmentToolbTitleBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentToolbTitleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView toolbarTextView = view.findViewById(R.id.number_pledge);
        // The parent must be a WorkingPledgeOperationsFragment; with any other parent, or with no
        // parent, this line throws.
        String toolbName = ((WorkingPledgeOperationsFragment) getParentFragment()).getToolName();
        // A name "123" shows as "№ 123".
        toolbarTextView.setText("№ " + toolbName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
