/*
 * Holds direct references to the views of the archived pledge ticket layout: fifteen TextViews,
 * two LinearLayouts and a MaterialToolbar under a ConstraintLayout root. Callers either call
 * inflate, which builds the view tree and passes its root to bind, or pass an already inflated
 * root straight to bind. bind looks up each required id under the root in a fixed order. It throws
 * with the resource name of the first id it cannot find. A binding object therefore only exists
 * when all eighteen child fields are non-null.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeArchiveTicketBinding implements ViewBinding {
  /**
   * The layout's root, reachable from outside only through getRoot. bind obtains it by casting the
   * view it receives, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView betPercent;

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
  public final TextView fullPayment;

  /**
   * Two container views rather than text fields. If the layout declared another view class under
   * this id, the generic lookup in bind would fail with a ClassCastException at the assignment
   * rather than returning null.
   */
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
  public final TextView remain;

  @NonNull
  public final TextView summDept;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null. The constructor itself only stores the references it is given.
   */
  private FragmentWorkingPledgeArchiveTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView betPercent, @NonNull TextView dateGrace,
      @NonNull TextView dateReceive, @NonNull TextView dateReturn, @NonNull TextView days,
      @NonNull TextView dept, @NonNull TextView fullDept, @NonNull TextView fullPayment,
      @NonNull LinearLayout layoutPledgeWorkAllOperations,
      @NonNull LinearLayout layoutPledgeWorkLoanOperations, @NonNull TextView numberPledge,
      @NonNull TextView paymentPerDay, @NonNull TextView pledge, @NonNull TextView pledgeAddress,
      @NonNull TextView remain, @NonNull TextView summDept, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.betPercent = betPercent;
    this.dateGrace = dateGrace;
    this.dateReceive = dateReceive;
    this.dateReturn = dateReturn;
    this.days = days;
    this.dept = dept;
    this.fullDept = fullDept;
    this.fullPayment = fullPayment;
    this.layoutPledgeWorkAllOperations = layoutPledgeWorkAllOperations;
    this.layoutPledgeWorkLoanOperations = layoutPledgeWorkLoanOperations;
    this.numberPledge = numberPledge;
    this.paymentPerDay = paymentPerDay;
    this.pledge = pledge;
    this.pledgeAddress = pledgeAddress;
    this.remain = remain;
    this.summDept = summDept;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout params from a container and is
   * attached nowhere, so the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentWorkingPledgeArchiveTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so that the root's layout params are built for it,
   * and attachToRoot is always false. Attaching is done afterwards with addView, so bind receives
   * the layout's own root rather than the parent that an attaching inflate would return. With
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentWorkingPledgeArchiveTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_pledge_archive_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeArchiveTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the checks decides which id is reported. For example, if both dept and pledge
    // were absent, the block would exit with id still holding R.id.dept, because dept is checked
    // first. The message would therefore name dept.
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

      id = R.id.full_payment;
      TextView fullPayment = ViewBindings.findChildViewById(rootView, id);
      if (fullPayment == null) {
        break missingId;
      }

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

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their view. The cast requires the layout's
      // root element to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new FragmentWorkingPledgeArchiveTicketBinding((ConstraintLayout) rootView, addressTitle,
          betPercent, dateGrace, dateReceive, dateReturn, days, dept, fullDept, fullPayment,
          layoutPledgeWorkAllOperations, layoutPledgeWorkLoanOperations, numberPledge,
          paymentPerDay, pledge, pledgeAddress, remain, summDept, topAppBar);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
