/*
 * Binds the active pledge loans layout: four TextViews, a LinearLayout, a ListView and a
 * MaterialToolbar under a ConstraintLayout root. inflate inflates the layout and hands its root to
 * bind. bind checks the seven ids in a fixed order and throws a NullPointerException on the first
 * one that is absent. Every public field of a returned binding is therefore non-null, and callers
 * can fill the text views and the list without null checks.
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

public final class FragmentWorkingPledgeLoansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView fullDeptPercent;

  @NonNull
  public final TextView fullPayment;

  @NonNull
  public final LinearLayout layoutWorking1;

  @NonNull
  public final TextView numberPledge;

  /**
   * A ListView, so its rows come from whatever adapter the caller sets. This binding only holds
   * the reference and sets no adapter.
   */
  @NonNull
  public final ListView pledgeActiveLoanOperations;

  /**
   * Other bindings in this package use the same R.id.topAppBar constant. Lookups run only under
   * this binding's root, so each binding gets the toolbar instance of its own tree.
   */
  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWorkingPledgeLoansBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView days, @NonNull TextView fullDeptPercent, @NonNull TextView fullPayment,
      @NonNull LinearLayout layoutWorking1, @NonNull TextView numberPledge,
      @NonNull ListView pledgeActiveLoanOperations, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.days = days;
    this.fullDeptPercent = fullDeptPercent;
    this.fullPayment = fullPayment;
    this.layoutWorking1 = layoutWorking1;
    this.numberPledge = numberPledge;
    this.pledgeActiveLoanOperations = pledgeActiveLoanOperations;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attaching happens through
   * addView, and only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentWorkingPledgeLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_pledge_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeLoansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example of the lookup order: with both full_payment and number_pledge missing, id still
    // holds R.id.full_payment when the block exits. full_payment is checked first, so the message
    // names it.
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

      id = R.id.layout_working1;
      LinearLayout layoutWorking1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorking1 == null) {
        break missingId;
      }

      id = R.id.number_pledge;
      TextView numberPledge = ViewBindings.findChildViewById(rootView, id);
      if (numberPledge == null) {
        break missingId;
      }

      id = R.id.pledge_active_loan_operations;
      ListView pledgeActiveLoanOperations = ViewBindings.findChildViewById(rootView, id);
      if (pledgeActiveLoanOperations == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new FragmentWorkingPledgeLoansBinding((ConstraintLayout) rootView, days,
          fullDeptPercent, fullPayment, layoutWorking1, numberPledge, pledgeActiveLoanOperations,
          topAppBar);
    }
    // Reached only through a break, so id is the first id that was not found. Its full resource
    // name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
