/*
 * Wraps a layout whose ConstraintLayout root holds one required ListView, found by id in bind, so
 * callers can reach the list directly. inflate creates the view tree and passes its root to bind,
 * and bind can also be used on an existing view. A missing list aborts binding with an exception
 * naming its id.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fullActivePledgeList;

  private FragmentWorkingPledgeActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fullActivePledgeList) {
    this.rootView = rootView;
    this.fullActivePledgeList = fullActivePledgeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingPledgeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_working_pledge_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeActiveBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    // With only one lookup, a break here always reports the list's id.
    missingId: {
      id = R.id.full_active_pledge_list;
      ListView fullActivePledgeList = ViewBindings.findChildViewById(rootView, id);
      if (fullActivePledgeList == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWorkingPledgeActiveBinding((ConstraintLayout) rootView,
          fullActivePledgeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
