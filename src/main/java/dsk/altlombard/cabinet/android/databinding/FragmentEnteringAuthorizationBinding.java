/*
 * Gives typed access to the views of the fragment_entering_authorization layout: an app version
 * text, a pledge number button and an internet indicator layout. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up the three children by id and passes them to the
 * private constructor, which keeps them in final fields.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class FragmentEnteringAuthorizationBinding implements ViewBinding {
  /**
   * Returned by getRoot and expected to be a ConstraintLayout; bind's cast fails for any other
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button buttonPledgeNumber;

  @NonNull
  public final LinearLayout internetIndicatorEntauth;

  private FragmentEnteringAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull Button buttonPledgeNumber,
      @NonNull LinearLayout internetIndicatorEntauth) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.buttonPledgeNumber = buttonPledgeNumber;
    this.internetIndicatorEntauth = internetIndicatorEntauth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is known; the result is detached and its layout params are not
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_entering_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringAuthorizationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If app_version is absent, the exception names it even when later views are also missing.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.button_pledge_number;
      Button buttonPledgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonPledgeNumber == null) {
        break missingId;
      }

      id = R.id.internet_indicator_entauth;
      LinearLayout internetIndicatorEntauth = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorEntauth == null) {
        break missingId;
      }

      return new FragmentEnteringAuthorizationBinding((ConstraintLayout) rootView, appVersion,
          buttonPledgeNumber, internetIndicatorEntauth);
    }
    // The id left from the last lookup is resolved to its resource name, e.g.
    // package:id/button_pledge_number, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
