/*
 * Binds a layout whose root is a LinearLayout holding four TextViews: loan, paid, productName and
 * weight. Unlike the other bindings, the addresses field is not found by id but is the root view
 * itself. bind checks the four text ids in order and throws a NullPointerException naming the
 * first missing one.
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

public final class FragmentWorkingPledgeLoansListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same instance as rootView, because bind assigns the root here. Changes made through
   * addresses therefore affect the view returned by getRoot().
   */
  @NonNull
  public final LinearLayout addresses;

  @NonNull
  public final TextView loan;

  @NonNull
  public final TextView paid;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView weight;

  private FragmentWorkingPledgeLoansListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addresses, @NonNull TextView loan, @NonNull TextView paid,
      @NonNull TextView productName, @NonNull TextView weight) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.loan = loan;
    this.paid = paid;
    this.productName = productName;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeLoansListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, parent only supplies layout params while inflating. The view is
   * added to parent with addView only when attachToParent is true.
   */
  @NonNull
  public static FragmentWorkingPledgeLoansListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_pledge_loans_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeLoansListviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is taken as the addresses view with no lookup and no null check, so it can never
      // be the reported missing id. The cast needs the layout's root element to be a LinearLayout.
      LinearLayout addresses = (LinearLayout) rootView;

      id = R.id.loan;
      TextView loan = ViewBindings.findChildViewById(rootView, id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all four text views were found. rootView is cast again here to fill the
      // private root field.
      return new FragmentWorkingPledgeLoansListviewBinding((LinearLayout) rootView, addresses, loan,
          paid, productName, weight);
    }
    // Because addresses is never looked up, the id in the message is always one of loan, paid,
    // product_name or weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
