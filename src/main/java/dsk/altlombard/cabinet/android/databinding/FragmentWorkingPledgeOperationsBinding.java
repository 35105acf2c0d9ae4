/*
 * Binds the active pledge operations layout. Under a ConstraintLayout root it holds four
 * TextViews, a nested ConstraintLayout, a LinearLayout, a ListView and a MaterialToolbar. inflate
 * inflates the layout and hands its root to bind. bind checks the eight ids in a fixed order and
 * throws a NullPointerException with the resource name of the first one missing. A returned
 * binding has all eight child fields non-null.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeOperationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView fullDeptPercent;

  @NonNull
  public final TextView fullPayment;

  /**
   * A nested ConstraintLayout with its own id. It is distinct from the root returned by getRoot(),
   * even though both share the type.
   */
  @NonNull
  public final ConstraintLayout layoutWorking;

  @NonNull
  public final LinearLayout layoutWorking1;

  @NonNull
  public final TextView pincodeSubtitle3;

  /**
   * A ListView, so its rows come from an adapter that the caller attaches. The binding only keeps
   * the reference.
   */
  @NonNull
  public final ListView pledgeActiveOperations;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWorkingPledgeOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView days, @NonNull TextView fullDeptPercent, @NonNull TextView fullPayment,
      @NonNull ConstraintLayout layoutWorking, @NonNull LinearLayout layoutWorking1,
      @NonNull TextView pincodeSubtitle3, @NonNull ListView pledgeActiveOperations,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.days = days;
    this.fullDeptPercent = fullDeptPercent;
    this.fullPayment = fullPayment;
    this.layoutWorking = layoutWorking;
    this.layoutWorking1 = layoutWorking1;
    this.pincodeSubtitle3 = pincodeSubtitle3;
    this.pledgeActiveOperations = pledgeActiveOperations;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation. It receives the root
   * through addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentWorkingPledgeOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_pledge_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeOperationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example of the lookup order: if layout_working and pledge_active_operations were both
    // missing, id would hold R.id.layout_working on exit. That id is checked first, so it is the
    // one named in the error.
    missingId: {
      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.full_dept_percent;
      TextView fullDeptPercent = ViewBindings.findChildViewById(rootView, id);
      if (fullDeptPercent == null) {
        break missingId;
      }

      id = R.id.full_payment;
      TextView fullPayment = ViewBindings.findChildViewById(rootView, id);
      if (fullPayment == null) {
        break missingId;
      }

      id = R.id.layout_working;
      ConstraintLayout layoutWorking = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorking == null) {
        break missingId;
      }

      id = R.id.layout_working1;
      LinearLayout layoutWorking1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorking1 == null) {
        break missingId;
      }

      id = R.id.pincode_subtitle3;
      TextView pincodeSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (pincodeSubtitle3 == null) {
        break missingId;
      }

      id = R.id.pledge_active_operations;
      ListView pledgeActiveOperations = ViewBindings.findChildViewById(rootView, id);
      if (pledgeActiveOperations == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new FragmentWorkingPledgeOperationsBinding((ConstraintLayout) rootView, days,
          fullDeptPercent, fullPayment, layoutWorking, layoutWorking1, pincodeSubtitle3,
          pledgeActiveOperations, topAppBar);
    }
    // Reached only through a break, so id is the first id whose view was not found.
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
