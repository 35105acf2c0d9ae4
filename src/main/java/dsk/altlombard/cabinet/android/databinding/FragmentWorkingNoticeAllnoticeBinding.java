/*
 * Gives typed access to the single notice ListView of the all-notices layout and to its root. Both
 * inflate overloads route to bind, which either finds the list and returns a binding or throws
 * with the id's resource name.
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

/**
 * Binding for R.layout.fragment_working_notice_allnotice: the notice ListView under a
 * ConstraintLayout root.
 */
public final class FragmentWorkingNoticeAllnoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a constructed binding, since bind throws rather than passing on a missing list.
   */
  @NonNull
  public final ListView noticeList;

  private FragmentWorkingNoticeAllnoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView noticeList) {
    this.rootView = rootView;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingNoticeAllnoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingNoticeAllnoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only adds the root after inflation; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_working_notice_allnotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingNoticeAllnoticeBinding bind(@NonNull View rootView) {
    // When notice_list is absent the code breaks out with id still set to it.
    int id;
    missingId: {
      id = R.id.notice_list;
      ListView noticeList = ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentWorkingNoticeAllnoticeBinding((ConstraintLayout) rootView, noticeList);
    }
    // Only one id is checked, so the message can only name notice_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
