/*
 * Gives typed access to the views of the fragment_entering_fingerprint layout: an app version
 * text, add and skip buttons for fingerprint, and an internet indicator layout. Both inflate
 * overloads build the layout and hand its root to bind. bind finds the four required children by
 * id and stores them through the private constructor. A missing child makes bind throw instead of
 * returning a partly filled object.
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

public final class FragmentEnteringFingerprintBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type before the constructor
   * stores it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button buttonFingerprintAdd;

  @NonNull
  public final Button buttonFingerprintSkip;

  @NonNull
  public final LinearLayout internetIndicatorEntauth;

  private FragmentEnteringFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull Button buttonFingerprintAdd,
      @NonNull Button buttonFingerprintSkip, @NonNull LinearLayout internetIndicatorEntauth) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.buttonFingerprintAdd = buttonFingerprintAdd;
    this.buttonFingerprintSkip = buttonFingerprintSkip;
    this.internetIndicatorEntauth = internetIndicatorEntauth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree whose root has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the root joins the parent only through addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_entering_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringFingerprintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The four ids are checked in this order; the first one absent is the one named in the
      // exception.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.button_fingerprint_add;
      Button buttonFingerprintAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerprintAdd == null) {
        break missingId;
      }

      id = R.id.button_fingerprint_skip;
      Button buttonFingerprintSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerprintSkip == null) {
        break missingId;
      }

      id = R.id.internet_indicator_entauth;
      LinearLayout internetIndicatorEntauth = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorEntauth == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded.
      return new FragmentEnteringFingerprintBinding((ConstraintLayout) rootView, appVersion,
          buttonFingerprintAdd, buttonFingerprintSkip, internetIndicatorEntauth);
    }
    // The resource name, e.g. package:id/button_fingerprint_skip, is looked up from the id left by
    // the failed lookup and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
