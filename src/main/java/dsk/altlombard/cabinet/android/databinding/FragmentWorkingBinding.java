/*
 * Holds typed references to the six views with ids in the home-tab layout, plus its root. Both
 * inflate overloads end in bind, which looks up each view by id once. It then either builds the
 * binding or throws, and callers read the public fields instead of calling findViewById.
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

import dsk.altlombard.cabinet.android.R;

/**
 * Binding for R.layout.fragment_working: the home tab with its totals, the "all pledges" row and
 * the list of active pledges under a ConstraintLayout root.
 */
public final class FragmentWorkingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datePledgeDownload;

  @NonNull
  public final TextView fullDeptPercent;

  @NonNull
  public final TextView fullPayment;

  @NonNull
  public final TextView fullRemains;

  @NonNull
  public final LinearLayout layoutPledgeAll;

  @NonNull
  public final ListView mainActivePledgeList;

  private FragmentWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView datePledgeDownload, @NonNull TextView fullDeptPercent,
      @NonNull TextView fullPayment, @NonNull TextView fullRemains,
      @NonNull LinearLayout layoutPledgeAll, @NonNull ListView mainActivePledgeList) {
    this.rootView = rootView;
    this.datePledgeDownload = datePledgeDownload;
    this.fullDeptPercent = fullDeptPercent;
    this.fullPayment = fullPayment;
    this.fullRemains = fullRemains;
    this.layoutPledgeAll = layoutPledgeAll;
    this.mainActivePledgeList = mainActivePledgeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; when attachToParent is true it is added afterwards
    // by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order. If date_pledge_download and full_dept_percent are found but
    // full_payment is not, id holds R.id.full_payment at the break and the message names that id.
    missingId: {
      id = R.id.date_pledge_download;
      TextView datePledgeDownload = ViewBindings.findChildViewById(rootView, id);
      if (datePledgeDownload == null) {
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

      id = R.id.full_remains;
      TextView fullRemains = ViewBindings.findChildViewById(rootView, id);
      if (fullRemains == null) {
        break missingId;
      }

      id = R.id.layout_pledge_all;
      LinearLayout layoutPledgeAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPledgeAll == null) {
        break missingId;
      }

      id = R.id.main_active_pledge_list;
      ListView mainActivePledgeList = ViewBindings.findChildViewById(rootView, id);
      if (mainActivePledgeList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentWorkingBinding((ConstraintLayout) rootView, datePledgeDownload,
          fullDeptPercent, fullPayment, fullRemains, layoutPledgeAll, mainActivePledgeList);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
