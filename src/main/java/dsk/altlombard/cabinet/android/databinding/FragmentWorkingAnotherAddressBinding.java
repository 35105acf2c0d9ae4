/*
 * Binds the layout built from R.layout.fragment_working_another_address, which needs a ListView, a
 * Spinner and a MaterialToolbar under a ConstraintLayout root. inflate builds the tree and hands
 * the root to bind. bind searches for the three children in order and constructs the binding only
 * when all exist. It throws a NullPointerException naming the first missing ID otherwise.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingAnotherAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView adressesList;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWorkingAnotherAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView adressesList, @NonNull Spinner spinner,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.adressesList = adressesList;
    this.spinner = spinner;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingAnotherAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingAnotherAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_working_another_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingAnotherAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup; a missing spinner, for example, leaves id as
    // R.id.spinner and the toolbar is never looked for.
    missingId: {
      id = R.id.adresses_list;
      ListView adressesList = ViewBindings.findChildViewById(rootView, id);
      if (adressesList == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // All three children were found when this line runs; the cast needs the root element to be a
      // ConstraintLayout.
      return new FragmentWorkingAnotherAddressBinding((ConstraintLayout) rootView, adressesList,
          spinner, topAppBar);
    }
    // Only a break leads here, so id is always one of the three IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
