/*
 * Binds the views of one pledge-operations list layout. inflate creates the view tree and hands it
 * to bind, which looks up the date, loan and percents text views by id and builds the holder from
 * them. The root LinearLayout is stored twice: as the private root returned by getRoot and as the
 * public addresses field. If a required child is missing, bind throws instead of returning a
 * partly filled holder.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeOperationsListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addresses;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView loan;

  @NonNull
  public final TextView percents;

  private FragmentWorkingPledgeOperationsListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addresses, @NonNull TextView date, @NonNull TextView loan,
      @NonNull TextView percents) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.date = date;
    this.loan = loan;
    this.percents = percents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentWorkingPledgeOperationsListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingPledgeOperationsListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and the addView below
    // does the attaching; a non-null parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_working_pledge_operations_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeOperationsListviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id. The
    // message therefore names the first missing view in the order date, loan, percents.
    missingId: {
      // The root itself, not a child, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout addresses = (LinearLayout) rootView;

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.loan;
      TextView loan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.percents;
      TextView percents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percents == null) {
        break missingId;
      }

      return new FragmentWorkingPledgeOperationsListviewBinding((LinearLayout) rootView, addresses,
          date, loan, percents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
