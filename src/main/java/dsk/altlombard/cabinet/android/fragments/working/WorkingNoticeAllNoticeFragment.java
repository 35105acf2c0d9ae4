/*
 * Displays a fixed list of six notices in a ListView and makes the back button leave the app.
 * onViewCreated builds MessageRow objects in code, each holding a number, a timestamp string and a
 * text, and hands them to NoticeRowAdapter. onCreate registers the back callback, and
 * onDestroyView drops the view binding.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterRow.NoticeRowAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingNoticeAllnoticeBinding;
import dsk.altlombard.cabinet.android.odjects.dto.MessageRow;

import java.util.ArrayList;
import java.util.List;

public class WorkingNoticeAllNoticeFragment extends Fragment {

    private FragmentWorkingNoticeAllnoticeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWorkingNoticeAllnoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows are built anew each time the view is created, so the list holds exactly the six
        // items added below, in that order. Nothing is read from storage.
        List<MessageRow> message = new ArrayList<>();

        message.add(new MessageRow("№111111",
                "23.05.23 14:45",
                "Произошли обновления в договоре по предоставлению залога." +
                        " За доп информаци, просьба обращаться в ломбард."));

        message.add(new MessageRow("№222222",
                "23.05.23 14:45",
                "Произошли обновления в договоре по предоставлению залога." +
                        " За дополнит информацией, просьба обращаться в ломбард."));

        message.add(new MessageRow("№333333",
                "23.05.23 14:45",
                "Произошли обновления в договоре по предоставлению залога." +
                        " За дополнитель информа, просьба обращаться в ломбард."));

        message.add(new MessageRow("№444444",
                "23.05.23 14:45",
                "Произошли обновления в договоре по предоставлению залога." +
                        " За дополнительной информацией, просьба обращаться в ломбард."));

        message.add(new MessageRow("№555555",
                "23.05.23 14:45",
                "Произошли обновления в договоре по предоставлению залога." +
                        " За дополнительной информацией, просьба обращаться в ломбард."));

        message.add(new MessageRow("№666666",
                "23.05.23 14:45",
                "Произошли обновления в договоре по предоставлению залога." +
                        " За дополнительной информацией, просьба обращаться в ломбард. "));

        // The ListView is looked up from the inflated view rather than through the binding. The
        // adapter gets the rows in insertion order, so №111111 is shown first.
        ListView simpleListView = (ListView) view.findViewById(R.id.notice_list);
        NoticeRowAdapter customAdapter = new NoticeRowAdapter(view.getContext(), message);
        simpleListView.setAdapter(customAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start, so back presses reach this callback instead of the default
        // handling. It sends the task to the background and finishes the activity, leaving the app
        // rather than returning to an earlier screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().moveTaskToBack(true);
                getActivity().finish();
            }
        };
        // Passing the fragment as lifecycle owner ties the callback to its lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone, since the fragment can outlive its view.
        binding = null;
    }

}
