/*
 * Runs a local chat screen: typed messages are wrapped in MessageChat objects and appended to a
 * RecyclerView. onViewCreated creates an empty list that both the adapter and the send button's
 * listener use. Each send adds to that list, notifies the adapter and scrolls to the end. Messages
 * live only in memory and are lost when the view is recreated. The back button leaves the app
 * instead of navigating back.
 */
package dsk.altlombard.cabinet.android.fragments.working;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.adapterRow.MessageChatListAdapter;
import dsk.altlombard.cabinet.android.databinding.FragmentWorkingNoticeChatBinding;
import dsk.altlombard.cabinet.android.odjects.dto.chat.MessageChat;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkingNoticeChatFragment extends Fragment {
    private FragmentWorkingNoticeChatBinding binding;
    private RecyclerView mMessageRecycler;
    private MessageChatListAdapter mMessageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWorkingNoticeChatBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prints a marker to standard output each time the view is created.
        System.out.println("СРАБОТКААА");

        List<MessageChat> messageList = new ArrayList<>();

        // The recycler is found through the activity's view tree. The adapter gets this same list
        // object, so later add calls appear once the adapter is notified.
        mMessageRecycler = getActivity().findViewById(R.id.recycler_gchat);
        mMessageAdapter = new MessageChatListAdapter(getContext(), messageList);
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageRecycler.setAdapter(mMessageAdapter);

        binding.buttonGchatSend.setOnClickListener(v -> {
            String messageText = binding.editGchatMessage.getText().toString();
            // Empty input is ignored, but text made only of spaces still counts as a message.
            if (!messageText.isEmpty()) {
                binding.editGchatMessage.setText("");
                MessageChat messageChat = new MessageChat();
                // Each message gets a fresh random UUID string from getNewGUID.
                messageChat.setGuid(getNewGUID());
                messageChat.setMessage(messageText);
                messageChat.setUserNickName("????");
                messageChat.setCreatedTime(LocalDateTime.now());
                // Marked with setUser(true) and stamped with the current local time.
                messageChat.setUser(true);
                // The message is added to the shared list and the adapter is told of the new row.
                messageList.add(messageChat);
                mMessageAdapter.notifyItemInserted(messageList.size() - 1);
                // Scrolls to the last row, the message just added.
                binding.recyclerGchat.scrollToPosition(mMessageAdapter.getItemCount() - 1);
            }
        });

    }
    private String getNewGUID() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back press moves the task to the background and finishes the activity, instead of
        // popping the navigation stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().moveTaskToBack(true);
                getActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared once the view is destroyed, since the fragment can outlive its
        // view.
        binding = null;
    }

}
