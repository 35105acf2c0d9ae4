/*
 * Binds the layout built from R.layout.fragment_working_another: two LinearLayouts, a TextView and
 * a MaterialToolbar under a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind. bind searches for each of the four children in a fixed order and calls the private
 * constructor only when all are found. The first missing child ends the search with a
 * NullPointerException naming its ID, so a returned binding has all four fields set.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dsk.altlombard.cabinet.android.R;

public final class FragmentWorkingAnotherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutApp;

  @NonNull
  public final LinearLayout addresses;

  /**
   * Declared as a TextView, so only TextView members are available through this field without a
   * cast.
   */
  @NonNull
  public final TextView buttonExitAccount;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentWorkingAnotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutApp, @NonNull LinearLayout addresses,
      @NonNull TextView buttonExitAccount, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.addresses = addresses;
    this.buttonExitAccount = buttonExitAccount;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent leads to the addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_working_another, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingAnotherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the missing view. If addresses
    // is absent, for example, button_exit_account and topAppBar are never searched and the message
    // names addresses.
    missingId: {
      id = R.id.about_app;
      LinearLayout aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.addresses;
      LinearLayout addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.button_exit_account;
      TextView buttonExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitAccount == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // All four lookups succeeded when this line runs; the cast requires the root element to be a
      // ConstraintLayout.
      return new FragmentWorkingAnotherBinding((ConstraintLayout) rootView, aboutApp, addresses,
          buttonExitAccount, topAppBar);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
