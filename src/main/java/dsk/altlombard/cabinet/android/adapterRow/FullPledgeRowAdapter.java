/*
 * Builds the rows of a ListView of pledges, one per PledgeFullInformation. Each row gets a "number
 * от date" heading and four money or rate fields. The list size is fixed when the adapter is
 * created, and getView reads the row's pledge by position. Decimal points are shown as commas,
 * followed by a unit suffix.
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

public class FullPledgeRowAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflter;
    private List<PledgeFullInformation> pledges;
    /**
     * Taken from pledges.size() in the constructor and never updated.
     */
    private int count = 0;

    public FullPledgeRowAdapter(Context applicationContext, List<PledgeFullInformation> pledges) {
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
        // Inflates a new row on every call; the view argument is overwritten, not reused.
        view = inflter.inflate(R.layout.fragment_working_pledge_active_listview, null);
        //---get date time format
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        //---get right tag for listview
        TextView numberAndDatePledge = view.findViewById(R.id.number_and_date_pledge);
        TextView percents = view.findViewById(R.id.percents);
        TextView remains = view.findViewById(R.id.remains);
        TextView bet = view.findViewById(R.id.bet);
        TextView payment = view.findViewById(R.id.payment);
        //---setting values
        numberAndDatePledge.setText(pledges.get(position).getNumber() + " от " + pledges.get(position).getReceiving().format(formatter));
        // Each value is a decimal string: "1500.50" becomes "1500,50 p". None of the four getters
        // is null-checked, so a null value throws a NullPointerException while the row is drawn.
        percents.setText(pledges.get(position).getPercent().replace(".", ",") + " p");
        remains.setText(pledges.get(position).getRemains().replace(".", ",") + " p");
        // The rate gets a "%" suffix instead of the currency letter, so "0.3" shows as "0,3%".
        bet.setText(pledges.get(position).getBet().replace(".", ",") + "%");
        payment.setText(pledges.get(position).getPayment().replace(".", ",") + " p");

        return view;
    }
}
