/*
 * Binds the waiting layout, which has one required child, the ProgressBar waiting_bar, under a
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_main_waiting and hands the
 * root to bind. bind looks for the bar among the root's descendants and either builds the binding
 * or throws a NullPointerException naming the missing ID.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class FragmentMainWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar waitingBar;

  private FragmentMainWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar waitingBar) {
    this.rootView = rootView;
    this.waitingBar = waitingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWaitingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.waiting_bar;
      ProgressBar waitingBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingBar == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though the bar was found.
      return new FragmentMainWaitingBinding((ConstraintLayout) rootView, waitingBar);
    }
    // Only a break reaches this point, so id is R.id.waiting_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
