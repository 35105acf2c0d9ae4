/*
 * Binds the three required children of the pledge work container layout under a ConstraintLayout
 * root: an inner ConstraintLayout, a MaterialToolbar and a BottomNavigationView. inflate creates
 * the view tree and delegates to bind. bind resolves the three ids in order and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingPledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ConstraintLayout is separate from the root even though both have the same type. Code that
   * lays out children must not mix up layWorking with getRoot().
   */
  @NonNull
  public final ConstraintLayout layWorking;

  @NonNull
  public final MaterialToolbar topAppbarPledge;

  @NonNull
  public final BottomNavigationView topNavigationForPledge;

  private FragmentWorkingPledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layWorking, @NonNull MaterialToolbar topAppbarPledge,
      @NonNull BottomNavigationView topNavigationForPledge) {
    this.rootView = rootView;
    this.layWorking = layWorking;
    this.topAppbarPledge = topAppbarPledge;
    this.topNavigationForPledge = topNavigationForPledge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingPledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true. The root is added with addView after
   * inflation, so bind always sees the layout root itself rather than the parent.
   */
  @NonNull
  public static FragmentWorkingPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_pledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingPledgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example of the lookup order: if the toolbar and the navigation view are both absent, id ends
    // as R.id.top_appbar_pledge. That id is the one reported.
    missingId: {
      id = R.id.lay_working;
      ConstraintLayout layWorking = ViewBindings.findChildViewById(rootView, id);
      if (layWorking == null) {
        break missingId;
      }

      id = R.id.top_appbar_pledge;
      MaterialToolbar topAppbarPledge = ViewBindings.findChildViewById(rootView, id);
      if (topAppbarPledge == null) {
        break missingId;
      }

      id = R.id.top_navigation_for_pledge;
      BottomNavigationView topNavigationForPledge = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationForPledge == null) {
        break missingId;
      }

      return new FragmentWorkingPledgeBinding((ConstraintLayout) rootView, layWorking,
          topAppbarPledge, topNavigationForPledge);
    }
    // id is the one whose lookup returned null; its resource name makes the exception show which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
