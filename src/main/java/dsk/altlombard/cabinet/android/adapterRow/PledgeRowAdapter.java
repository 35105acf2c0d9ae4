/*
 * Supplies a short ListView of pledges, one row per PledgeFullInformation, showing only the pledge
 * number and its receiving date. The row count is taken from the list size in the constructor.
 * getView formats the pledge at the given position into a single text line.
 */
package dsk.altlombard.cabinet.android.adapterRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;

import java.time.format.DateTimeFormatter;
import java.util.List;

public class PledgeRowAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflter;
    private List<PledgeFullInformation> pledges;
    /**
     * Taken from pledges.size() when the adapter is built and not updated later.
     */
    private int count = 0;

    public PledgeRowAdapter(Context applicationContext, List<PledgeFullInformation> pledges) {
        this.context = applicationContext;
        this.pledges = pledges;
        inflter = (LayoutInflater.from(applicationContext));
        count = pledges.size();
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
        // This row layout holds only the number-and-date text.
        view = inflter.inflate(R.layout.fragment_working_listview, null);
        //---getting time format
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        //---get textView for listview
        TextView numberDatePledge = view.findViewById(R.id.number_and_date_pledge);
        // Builds "number от date" with the date as day.month.year. There is no null check, so a
        // null receiving date throws while the row is drawn.
        numberDatePledge.setText(pledges.get(position).getNumber() + " от " + pledges.get(position).getReceiving().format(formatter));

        return view;
    }
}
