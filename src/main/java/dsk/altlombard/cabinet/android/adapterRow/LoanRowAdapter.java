/*
 * Fills a ListView with the items held under a loan, one row per ProductLoanOperationEntity. Each
 * row shows name, weight, loan amount and amount paid. The row count is fixed from the list size
 * at construction, and getView reads the item at the given position. Each field is written only
 * when present, with decimal points turned into commas.
 */
package dsk.altlombard.cabinet.android.adapterRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.odjects.entity.ProductLoanOperationEntity;

import java.util.List;

public class LoanRowAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflter;
    private List<ProductLoanOperationEntity> products;
    /**
     * Captured once in the constructor from products.size().
     */
    private int count = 0;

    public LoanRowAdapter(Context applicationContext, List<ProductLoanOperationEntity> products) {
        this.context = applicationContext;
        this.products = products;
        inflter = (LayoutInflater.from(applicationContext));
        count = products.size();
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
        // A new row is inflated for every call, whatever view is passed in.
        view = inflter.inflate(R.layout.fragment_working_pledge_loans_listview, null);
        //---get tag for listview
        TextView productNameTextField = view.findViewById(R.id.product_name);
        TextView weightTextField = view.findViewById(R.id.weight);
        TextView loanTextField = view.findViewById(R.id.loan);
        TextView paidTextField = view.findViewById(R.id.paid);
        //---set values
        if(products.get(position).getName() != null && !products.get(position).getName().isEmpty())
            productNameTextField.setText(products.get(position).getName());
        if(products.get(position).getWeight() != null && !products.get(position).getWeight().isEmpty())
            weightTextField.setText(products.get(position).getWeight().replace(".", ","));
        if(products.get(position).getLoan() != null && !products.get(position).getLoan().isEmpty())
            loanTextField.setText(products.get(position).getLoan().replace(".", ",") + " р");
        if(products.get(position).getPaidOnLoan() != null && !products.get(position).getPaidOnLoan().isEmpty())
            paidTextField.setText(products.get(position).getPaidOnLoan().replace(".", ",") + " р");

        return view;
    }
}
