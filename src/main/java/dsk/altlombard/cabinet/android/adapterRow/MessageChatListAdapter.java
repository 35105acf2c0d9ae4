/*
 * Drives a RecyclerView chat, choosing a layout per message by whether the current user sent it.
 * getItemViewType maps each message to one of two type constants. onCreateViewHolder inflates the
 * matching layout and wraps it in a holder, and onBindViewHolder casts the holder back by that
 * same type and fills it. Both holders show the message text, a day-and-month date in Russian and
 * a 24-hour time.
 */
package dsk.altlombard.cabinet.android.adapterRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.odjects.dto.chat.MessageChat;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageChatListAdapter extends RecyclerView.Adapter{

    /**
     * Read live on every call, so getItemCount follows changes to this list. The adapter still has
     * to be notified for the view to refresh.
     */
    private List<MessageChat> mMessageList;
    private Context mContext;

    /**
     * These two values link getItemViewType to the layout chosen in onCreateViewHolder and the
     * cast in onBindViewHolder. Changing one side without the others breaks the cast.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    public MessageChatListAdapter(Context context, List<MessageChat> messageList) {
        mContext = context;
        mMessageList = messageList;
    }

    @Override
    public int getItemViewType(int position) {
        MessageChat message = (MessageChat) mMessageList.get(position);

        if(message.isUser()) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_working_notice_chat_message_me, parent, false);
            return new SentMessageChatHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_working_notice_chat_message_other, parent, false);
            return new ReceivedMessageChatHolder(view);
        }

        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageChat message = (MessageChat) mMessageList.get(position);

        // Switches on the type the holder was created with, so a SentMessageChatHolder is never
        // cast as received and vice versa.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageChatHolder) holder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageChatHolder) holder).bind(message);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    /**
     * Holds the three text views of an outgoing-message row, looked up once so that binding does
     * not search the view tree again.
     */
    private class SentMessageChatHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, dateText;


        SentMessageChatHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.text_gchat_date_me);
            messageText = itemView.findViewById(R.id.text_gchat_message_me);
            timeText = itemView.findViewById(R.id.text_gchat_timestamp_me);
        }

        void bind(MessageChat message) {
            // The created time is turned into a "yyyy-MM-dd hh:mm:ss" string because
            // Timestamp.valueOf parses that shape into a Date for SimpleDateFormat.
            String concreteDateFormat = message.getCreatedTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss"));
            Date jud = Timestamp.valueOf(concreteDateFormat);
            // "dd MMMM" with the ru locale gives a two-digit day followed by the full Russian
            // month name.
            String date = new SimpleDateFormat("dd MMMM", new Locale("ru")).format(jud);
            // The time is formatted directly from the created time with a 24-hour pattern. A
            // message at 14:05 shows "14:05".
            String time = message.getCreatedTime().format(DateTimeFormatter.ofPattern("HH:mm"));

            dateText.setText(date);
            messageText.setText(message.getMessage());
            timeText.setText(time);
        }
    }

    /**
     * Same binding as the sent holder, but it looks up the views with the "_other" ids from the
     * received-message layout.
     */
    private class ReceivedMessageChatHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, dateText;
        ImageView profileImage;

        ReceivedMessageChatHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.text_gchat_date_other);
            messageText = itemView.findViewById(R.id.text_gchat_message_other);
            timeText = itemView.findViewById(R.id.text_gchat_timestamp_other);
        }

        void bind(MessageChat message) {
            // Builds the date the same way as the sent holder: through a Timestamp, then in
            // Russian "dd MMMM".
            String concreteDateFormat = message.getCreatedTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss"));
            Date jud = Timestamp.valueOf(concreteDateFormat);
            String date = new SimpleDateFormat("dd MMMM", new Locale("ru")).format(jud);
            String time = message.getCreatedTime().format(DateTimeFormatter.ofPattern("HH:mm"));

            dateText.setText(date);
            messageText.setText(message.getMessage());
            timeText.setText(time);
        }
    }
}
