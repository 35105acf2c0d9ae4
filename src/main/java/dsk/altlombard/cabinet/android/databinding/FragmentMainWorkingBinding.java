/*
 * Binds the main working layout: a BottomNavigationView, a LinearLayout, an inner ConstraintLayout
 * and a LinearProgressIndicator, all found under a ConstraintLayout root. inflate builds the tree
 * from R.layout.fragment_main_working and passes the root to bind. bind checks the four children
 * in order and throws a NullPointerException naming the first one that is missing. The
 * swipeRefreshLay field is never looked up; it is the root itself, so it and getRoot() return the
 * same object.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dsk.altlombard.cabinet.android.R;

public final class FragmentMainWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout internetIndicatorMain;

  @NonNull
  public final ConstraintLayout layoutWorking;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * The same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLay;

  private FragmentMainWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout internetIndicatorMain, @NonNull ConstraintLayout layoutWorking,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ConstraintLayout swipeRefreshLay) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.internetIndicatorMain = internetIndicatorMain;
    this.layoutWorking = layoutWorking;
    this.progressIndicator = progressIndicator;
    this.swipeRefreshLay = swipeRefreshLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the view below only if asked. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWorkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each lookup, so on a break it identifies the missing child. With
    // layout_working absent, for example, progress_indicator is never searched and the message
    // names layout_working.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.internet_indicator_main;
      LinearLayout internetIndicatorMain = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorMain == null) {
        break missingId;
      }

      id = R.id.layout_working;
      ConstraintLayout layoutWorking = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorking == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the root is reused by cast instead of being looked up. id is not changed here.
      ConstraintLayout swipeRefreshLay = (ConstraintLayout) rootView;

      // Both the root argument and swipeRefreshLay come from the same cast, so they are the same
      // object.
      return new FragmentMainWorkingBinding((ConstraintLayout) rootView, bottomNavigation,
          internetIndicatorMain, layoutWorking, progressIndicator, swipeRefreshLay);
    }
    // Reached only through a break, so id is the first of the four IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
