/*
 * Binds the layout built from R.layout.fragment_working_another_about: two TextViews, an ImageView
 * and a MaterialToolbar under a ConstraintLayout root. inflate produces the tree and passes its
 * root to bind. bind looks up the four children in a fixed order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing ID, so a
 * returned binding always has every field set.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingAnotherAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView phoneNumberMain;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWorkingAnotherAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull ImageView image,
      @NonNull TextView phoneNumberMain, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.image = image;
    this.phoneNumberMain = phoneNumberMain;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingAnotherAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingAnotherAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_working_another_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingAnotherAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view. If
    // phone_number_main is absent, for example, topAppBar is never searched and the message names
    // phone_number_main.
    missingId: {
      // The app_version ID also appears in the SMS-code layout; the lookup searches only below
      // this rootView, so the match always comes from this tree.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phone_number_main;
      TextView phoneNumberMain = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberMain == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast requires a ConstraintLayout at
      // the layout's top.
      return new FragmentWorkingAnotherAboutBinding((ConstraintLayout) rootView, appVersion, image,
          phoneNumberMain, topAppBar);
    }
    // getResourceName gives the package:type/entry form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
