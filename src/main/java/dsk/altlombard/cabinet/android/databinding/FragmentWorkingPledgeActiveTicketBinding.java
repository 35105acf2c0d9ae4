/*
 * Binds a detailed ticket screen whose SwipeRefreshLayout root contains a toolbar, a progress
 * indicator, a button, two linear layouts and fifteen text views. bind searches for each child by
 * id in declaration order and stops at the first one absent, throwing an exception that names it.
 * The swipe layout field is the root itself rather than a looked-up child. inflate builds the tree
 * and sends its root through bind, so every public field of a returned binding is non-null.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeActiveTicketBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLay, and it is returned by getRoot to be attached or set as
   * content.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView betPercent;

  @NonNull
  public final Button buttonPaymentPledge;

  @NonNull
  public final TextView dateGrace;

  @NonNull
  public final TextView dateReceive;

  @NonNull
  public final TextView dateReturn;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView dept;

  @NonNull
  public final TextView fullDept;

  @NonNull
  public final TextView fullDeptPercent;

  @NonNull
  public final TextView fullPayment;

  @NonNull
  public final LinearLayout layoutPledgeWorkAllOperations;

  @NonNull
  public final LinearLayout layoutPledgeWorkLoanOperations;

  @NonNull
  public final TextView numberPledge;

  @NonNull
  public final TextView paymentPerDay;

  @NonNull
  public final TextView pledge;

  @NonNull
  public final TextView pledgeAddress;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView remain;

  @NonNull
  public final TextView summDept;

  /**
   * Not a child: bind assigns the root view here, so refreshing and the screen root share one
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLay;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWorkingPledgeActiveTicketBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView betPercent,
      @NonNull Button buttonPaymentPledge, @NonNull TextView dateGrace,
      @NonNull TextView dateReceive, @NonNull TextView dateReturn, @NonNull TextView days,
      @NonNull TextView dept, @NonNull TextView fullDept, @NonNull TextView fullDeptPercent,
      @NonNull TextView fullPayment, @NonNull LinearLayout layoutPledgeWorkAllOperations,
      @NonNull LinearLayout layoutPledgeWorkLoanOperations, @NonNull TextView numberPledge,
      @NonNull TextView paymentPerDay, @NonNull TextView pledge, @NonNull TextView pledgeAddress,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView remain,
      @NonNull TextView summDept, @NonNull SwipeRefreshLayout swipeRefreshLay,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.betPercent = betPercent;
    this.buttonPaymentPledge = buttonPaymentPledge;
    this.dateGrace = dateGrace;
    this.dateReceive = dateReceive;
    this.dateReturn = dateReturn;
    this.days = days;
    this.dept = dept;
    this.fullDept = fullDept;
    this.fullDeptPercent = fullDeptPercent;
    this.fullPayment = fullPayment;
    this.layoutPledgeWorkAllOperations = layoutPledgeWorkAllOperations;
    this.layoutPledgeWorkLoanOperations = layoutPledgeWorkLoanOperations;
    this.numberPledge = numberPledge;
    this.paymentPerDay = paymentPerDay;
    this.pledge = pledge;
    this.pledgeAddress = pledgeAddress;
    this.progressIndicator = progressIndicator;
    this.remain = remain;
    this.summDept = summDept;
    this.swipeRefreshLay = swipeRefreshLay;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeActiveTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingPledgeActiveTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so the method returns the inflated root. The optional
    // addView then attaches it, which throws if parent is null while attaching is requested.
    View root = inflater.inflate(R.layout.fragment_working_pledge_active_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeActiveTicketBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    // Twenty lookups share one failure path. id always holds the id being searched, so the
    // exception names the first absent view, for example date_grace if the earlier three were
    // found.
    missingId: {
      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.bet_percent;
      TextView betPercent = ViewBindings.findChildViewById(rootView, id);
      if (betPercent == null) {
        break missingId;
      }

      id = R.id.button_payment_pledge;
      Button buttonPaymentPledge = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentPledge == null) {
        break missingId;
      }

      id = R.id.date_grace;
      TextView dateGrace = ViewBindings.findChildViewById(rootView, id);
      if (dateGrace == null) {
        break missingId;
      }

      id = R.id.date_receive;
      TextView dateReceive = ViewBindings.findChildViewById(rootView, id);
      if (dateReceive == null) {
        break missingId;
      }

      id = R.id.date_return;
      TextView dateReturn = ViewBindings.findChildViewById(rootView, id);
      if (dateReturn == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.dept;
      TextView dept = ViewBindings.findChildViewById(rootView, id);
      if (dept == null) {
        break missingId;
      }

      id = R.id.full_dept;
      TextView fullDept = ViewBindings.findChildViewById(rootView, id);
      if (fullDept == null) {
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

      // Both operation containers are looked up as LinearLayout, and a view with a matching id but
      // a different class fails with ClassCastException at assignment, not with the missing-view
      // message.
      id = R.id.layout_pledge_work_all_operations;
      LinearLayout layoutPledgeWorkAllOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutPledgeWorkAllOperations == null) {
        break missingId;
      }

      id = R.id.layout_pledge_work_loan_operations;
      LinearLayout layoutPledgeWorkLoanOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutPledgeWorkLoanOperations == null) {
        break missingId;
      }

      id = R.id.number_pledge;
      TextView numberPledge = ViewBindings.findChildViewById(rootView, id);
      if (numberPledge == null) {
        break missingId;
      }

      id = R.id.payment_per_day;
      TextView paymentPerDay = ViewBindings.findChildViewById(rootView, id);
      if (paymentPerDay == null) {
        break missingId;
      }

      id = R.id.pledge;
      TextView pledge = ViewBindings.findChildViewById(rootView, id);
      if (pledge == null) {
        break missingId;
      }

      id = R.id.pledge_address;
      TextView pledgeAddress = ViewBindings.findChildViewById(rootView, id);
      if (pledgeAddress == null) {
        break missingId;
      }

      // The progress indicator is required like every other child, so a layout variant without it
      // cannot be bound.
      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.summ_dept;
      TextView summDept = ViewBindings.findChildViewById(rootView, id);
      if (summDept == null) {
        break missingId;
      }

      // No id is assigned at this step, because the root can never be missing. The cast throws
      // ClassCastException when bind receives a root that is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLay = (SwipeRefreshLayout) rootView;

      // The toolbar id is camelCase, unlike the others, and the field name follows it exactly.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // rootView and swipeRefreshLay are passed the same object, so later changes through either
      // field affect the same view.
      return new FragmentWorkingPledgeActiveTicketBinding((SwipeRefreshLayout) rootView,
          addressTitle, betPercent, buttonPaymentPledge, dateGrace, dateReceive, dateReturn, days,
          dept, fullDept, fullDeptPercent, fullPayment, layoutPledgeWorkAllOperations,
          layoutPledgeWorkLoanOperations, numberPledge, paymentPerDay, pledge, pledgeAddress,
          progressIndicator, remain, summDept, swipeRefreshLay, topAppBar);
    }
    // Runs only after a break, and builds the message from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
