/*
 * Turns a list of MessageRow notices into ListView rows, each showing a number, a date and the
 * message text. The row count is taken from the list size when the adapter is built. getView fills
 * a freshly inflated row from the message at the given position.
 */
package dsk.altlombard.cabinet.android.adapterRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.odjects.dto.MessageRow;

import java.util.List;

public class NoticeRowAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflter;
    private List<MessageRow> messages;
    /**
     * Fixed at construction from messages.size(); later list changes are not seen.
     */
    private int count = 0;

    public NoticeRowAdapter(Context applicationContext, List<MessageRow> messages) {
        this.context = applicationContext;
        this.messages = messages;
        inflter = (LayoutInflater.from(applicationContext));
        count = messages.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Every call inflates a new row; the view argument is replaced.
        view = inflter.inflate(R.layout.fragment_working_notice_allnotice_listview, null);
        //---getting right tag for ListView
        TextView noteNumber = view.findViewById(R.id.note_number);
        TextView noteDate = view.findViewById(R.id.note_date);
        TextView noteInformation = view.findViewById(R.id.note_information);
        //---setting values
        noteNumber.setText(messages.get(position).getNumber());
        noteDate.setText(messages.get(position).getDate());
        noteInformation.setText(messages.get(position).getMessage());

        return view;
    }
}
