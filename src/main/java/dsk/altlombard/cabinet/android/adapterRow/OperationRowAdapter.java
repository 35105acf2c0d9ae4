/*
 * Lists the operations on a pledge in a ListView, one row per OperationEntity, with date, interest
 * paid and loan amount. The row count is fixed from the list size at construction, and getView
 * reads the operation at the given position. Missing fields are skipped, and decimal points are
 * shown as commas.
 */
package dsk.altlombard.cabinet.android.adapterRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;

import java.time.format.DateTimeFormatter;
import java.util.List;

public class OperationRowAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflter;
    private List<OperationEntity> operations;
    /**
     * Set from operations.size() once and not kept in step with the list.
     */
    private int count = 0;

    public OperationRowAdapter(Context applicationContext, List<OperationEntity> operations) {
        this.context = applicationContext;
        this.operations = operations;
        inflter = (LayoutInflater.from(applicationContext));
        count = operations.size();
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
        // A new row view is built for every position shown.
        view = inflter.inflate(R.layout.fragment_working_pledge_operations_listview, null);
        //---getting format for time
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        //-----getting tag for listview
        TextView dateTextField = view.findViewById(R.id.date);
        TextView percentsTextField = view.findViewById(R.id.percents);
        TextView loanTextField = view.findViewById(R.id.loan);
        //---setting values
        if(operations.get(position).getDate() != null)
            dateTextField.setText(operations.get(position).getDate().format(formatter));
        // Percent and loan are skipped when null or empty. Otherwise, for example, "250.75" shows
        // as "250,75 р".
        if(operations.get(position).getPercent() != null && !operations.get(position).getPercent().isEmpty())
            percentsTextField.setText(operations.get(position).getPercent().replace(".", ",") + " р");
        if(operations.get(position).getLoan() != null && !operations.get(position).getLoan().isEmpty())
            loanTextField.setText(operations.get(position).getLoan().replace(".", ",") + " р");

        return view;
    }
}
