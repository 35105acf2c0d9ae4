/*
 * Wraps a layout whose ConstraintLayout root holds one required ListView for archived pledges,
 * giving callers a direct reference to it. inflate produces the view tree and hands the root to
 * bind, which can also bind an existing view. If the list id is absent, binding fails with an
 * exception naming it.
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

public final class FragmentWorkingPledgeArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fullArchivePledgeList;

  private FragmentWorkingPledgeArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fullArchivePledgeList) {
    this.rootView = rootView;
    this.fullArchivePledgeList = fullArchivePledgeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingPledgeArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout root, and the manual addView fails if
    // parent is null while attaching is requested.
    View root = inflater.inflate(R.layout.fragment_working_pledge_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeArchiveBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    // Only one view is checked, so any failure reports full_archive_pledge_list.
    missingId: {
      id = R.id.full_archive_pledge_list;
      ListView fullArchivePledgeList = ViewBindings.findChildViewById(rootView, id);
      if (fullArchivePledgeList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root type other than ConstraintLayout.
      return new FragmentWorkingPledgeArchiveBinding((ConstraintLayout) rootView,
          fullArchivePledgeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
