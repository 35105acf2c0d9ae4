/*
 * Feeds a ListView with one row per address, showing the full address and the operating-mode text
 * taken from each AddressDto. The constructor stores the list size once, and getView looks each
 * row up by its position in the same list. A private helper can shorten a semicolon-separated
 * schedule to its first and last entries.
 */
package dsk.altlombard.cabinet.android.adapterRow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dsk.altlombard.cabinet.android.R;
import dsk.altlombard.cabinet.android.odjects.dto.AddressDto;

import java.util.List;

public class AnotherAddressRowAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflter;
    private List<AddressDto> addresses;
    /**
     * Set once from addresses.size(). Later changes to the list are not reflected in getCount, so
     * rows must be rebuilt through a new adapter.
     */
    private int count = 0;

    public AnotherAddressRowAdapter(Context applicationContext, List<AddressDto> addresses) {
        this.context = applicationContext;
        this.addresses = addresses;
        inflter = (LayoutInflater.from(applicationContext));
        count = addresses.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so row data is reached only inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call instead of reusing the view passed in.
        view = inflter.inflate(R.layout.fragment_working_another_address_listview, null);
        //---get address values
        AddressDto addressForView = addresses.get(position);
        String fullAddress = addressForView.getFullAddress();
        String fullWorkingHours = addressForView.getOperatingMode();
        //---get right tag for listView
        TextView fullAddressText = view.findViewById(R.id.full_address);
        TextView workingHoursText = view.findViewById(R.id.working_hours);
        //---set text
        fullAddressText.setText(fullAddress);
        workingHoursText.setText(fullWorkingHours);

        return view;
    }

    private String getCorrectHoursFromFullHours(String fullHours) {
        // Keeps only the first and last parts. For "a;b;c" it gives "a;c;", after "пн" in the
        // first part becomes "будни" and "вс" in the last becomes "выходные". A string with no ";"
        // comes back unchanged. A string of only semicolons splits to an empty array and gives "".
        String[] hoursEveryDayOfWeek = fullHours.split(";");

        if(hoursEveryDayOfWeek.length == 0)
            return "";
        if(hoursEveryDayOfWeek.length == 1)
            return hoursEveryDayOfWeek[0];

        String correctWeekDay = hoursEveryDayOfWeek[0].replace("пн", "будни");
        String correctDayOff = hoursEveryDayOfWeek[hoursEveryDayOfWeek.length - 1].replace("вс", "выходные");
        return correctWeekDay + ";" + correctDayOff + ";";
    }
}
