/*
 * Gives typed access to the views of the fragment_entering_code layout: a pincode input, the
 * button that submits it, title and subtitle texts, an app version text, an internet indicator
 * layout and the layout for the forgot-pin button. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up all seven children in a fixed order and passes them to the
 * private constructor. Any absent child stops the lookup and ends in a NullPointerException, so a
 * returned instance always has every field set.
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

import com.google.android.material.textfield.TextInputLayout;

import dsk.altlombard.cabinet.android.R;

public final class FragmentEnteringCodeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button buttonPincodeEntering;

  /**
   * TextInputLayout is the wrapper around the text field; callers reach the entered text through
   * its getEditText.
   */
  @NonNull
  public final TextInputLayout enterPincode;

  @NonNull
  public final LinearLayout internetIndicatorEntauth;

  /**
   * A container rather than a button, so click handling for forgotten pins is attached to whatever
   * this layout holds or to the layout itself.
   */
  @NonNull
  public final LinearLayout layoutForButtonForgotpin;

  @NonNull
  public final TextView pincodeSubtitle;

  @NonNull
  public final TextView pincodeTitle;

  private FragmentEnteringCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull Button buttonPincodeEntering,
      @NonNull TextInputLayout enterPincode, @NonNull LinearLayout internetIndicatorEntauth,
      @NonNull LinearLayout layoutForButtonForgotpin, @NonNull TextView pincodeSubtitle,
      @NonNull TextView pincodeTitle) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.buttonPincodeEntering = buttonPincodeEntering;
    this.enterPincode = enterPincode;
    this.internetIndicatorEntauth = internetIndicatorEntauth;
    this.layoutForButtonForgotpin = layoutForButtonForgotpin;
    this.pincodeSubtitle = pincodeSubtitle;
    this.pincodeTitle = pincodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_entering_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this order, so with both enter_pincode and pincode_title absent the message
      // names enter_pincode.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.button_pincode_entering;
      Button buttonPincodeEntering = ViewBindings.findChildViewById(rootView, id);
      if (buttonPincodeEntering == null) {
        break missingId;
      }

      id = R.id.enter_pincode;
      TextInputLayout enterPincode = ViewBindings.findChildViewById(rootView, id);
      if (enterPincode == null) {
        break missingId;
      }

      id = R.id.internet_indicator_entauth;
      LinearLayout internetIndicatorEntauth = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorEntauth == null) {
        break missingId;
      }

      id = R.id.layout_for_button_forgotpin;
      LinearLayout layoutForButtonForgotpin = ViewBindings.findChildViewById(rootView, id);
      if (layoutForButtonForgotpin == null) {
        break missingId;
      }

      id = R.id.pincode_subtitle;
      TextView pincodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pincodeSubtitle == null) {
        break missingId;
      }

      id = R.id.pincode_title;
      TextView pincodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTitle == null) {
        break missingId;
      }

      // Only reached once all seven lookups returned non-null views.
      return new FragmentEnteringCodeBinding((ConstraintLayout) rootView, appVersion,
          buttonPincodeEntering, enterPincode, internetIndicatorEntauth, layoutForButtonForgotpin,
          pincodeSubtitle, pincodeTitle);
    }
    // getResourceName maps the stored id to a name such as package:id/pincode_subtitle for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
