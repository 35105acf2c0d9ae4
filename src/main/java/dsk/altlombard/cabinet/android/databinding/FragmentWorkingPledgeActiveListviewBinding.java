/*
 * Binds one list row layout whose LinearLayout root holds four text views for figures, a text view
 * for number and date, and an arrow image. bind finds each child by id, stops at the first absent
 * one and reports it by name. The row container itself is taken from the root rather than looked
 * up. inflate builds the tree and passes the root to bind, so both entry points yield a binding
 * whose fields are all non-null.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeActiveListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bet;

  @NonNull
  public final TextView numberAndDatePledge;

  @NonNull
  public final LinearLayout oneFullPledge;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView percents;

  @NonNull
  public final TextView remains;

  @NonNull
  public final ImageView rightArrow;

  private FragmentWorkingPledgeActiveListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bet, @NonNull TextView numberAndDatePledge,
      @NonNull LinearLayout oneFullPledge, @NonNull TextView payment, @NonNull TextView percents,
      @NonNull TextView remains, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bet = bet;
    this.numberAndDatePledge = numberAndDatePledge;
    this.oneFullPledge = oneFullPledge;
    this.payment = payment;
    this.percents = percents;
    this.remains = remains;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeActiveListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row's XML layout params are left unresolved until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingPledgeActiveListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root, not the parent, reaches bind. addView
    // runs only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_working_pledge_active_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeActiveListviewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    // id is updated before each search, so after a break it names the first missing view, for
    // example payment if bet and number_and_date_pledge were found.
    missingId: {
      id = R.id.bet;
      TextView bet = ViewBindings.findChildViewById(rootView, id);
      if (bet == null) {
        break missingId;
      }

      id = R.id.number_and_date_pledge;
      TextView numberAndDatePledge = ViewBindings.findChildViewById(rootView, id);
      if (numberAndDatePledge == null) {
        break missingId;
      }

      // The root view is the container field, so no lookup or null check is needed. oneFullPledge
      // and rootView refer to the same object, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout oneFullPledge = (LinearLayout) rootView;

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.percents;
      TextView percents = ViewBindings.findChildViewById(rootView, id);
      if (percents == null) {
        break missingId;
      }

      id = R.id.remains;
      TextView remains = ViewBindings.findChildViewById(rootView, id);
      if (remains == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The root is cast again for rootView, which matches the object already stored in
      // oneFullPledge.
      return new FragmentWorkingPledgeActiveListviewBinding((LinearLayout) rootView, bet,
          numberAndDatePledge, oneFullPledge, payment, percents, remains, rightArrow);
    }
    // Reached only through a break, and turns the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
