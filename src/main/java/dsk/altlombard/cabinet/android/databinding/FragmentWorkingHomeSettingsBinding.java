/*
 * Wraps the settings layout's save button and its two text-input fields together with the root.
 * Every inflate passes through bind, which resolves each id once and returns a binding whose
 * fields are all set, or throws naming the first id it could not find.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dsk.altlombard.cabinet.android.R;

/**
 * Binding for R.layout.fragment_working_home_settings: the save button and the email and phone
 * number fields under a ConstraintLayout root.
 */
public final class FragmentWorkingHomeSettingsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSaveEmail;

  /**
   * TextInputLayout is the Material wrapper; the typed text lives in its inner EditText, reached
   * through getEditText().
   */
  @NonNull
  public final TextInputLayout enterEmail;

  @NonNull
  public final TextInputLayout enterPhonenumber;

  private FragmentWorkingHomeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSaveEmail, @NonNull TextInputLayout enterEmail,
      @NonNull TextInputLayout enterPhonenumber) {
    this.rootView = rootView;
    this.buttonSaveEmail = buttonSaveEmail;
    this.enterEmail = enterEmail;
    this.enterPhonenumber = enterPhonenumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingHomeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingHomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout's own root; with attachToParent true it
    // is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_working_home_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingHomeSettingsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The order is button_save_email, enter_email, enter_phonenumber. With only the phone field
    // absent, id ends as R.id.enter_phonenumber and that name goes into the exception.
    missingId: {
      id = R.id.button_save_email;
      Button buttonSaveEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveEmail == null) {
        break missingId;
      }

      id = R.id.enter_email;
      TextInputLayout enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.enter_phonenumber;
      TextInputLayout enterPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (enterPhonenumber == null) {
        break missingId;
      }

      return new FragmentWorkingHomeSettingsBinding((ConstraintLayout) rootView, buttonSaveEmail,
          enterEmail, enterPhonenumber);
    }
    // Reached only through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
