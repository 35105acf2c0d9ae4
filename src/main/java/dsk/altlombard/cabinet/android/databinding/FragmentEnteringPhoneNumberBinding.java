/*
 * Gives typed access to the views of the fragment_entering_phone_number layout: title and subtitle
 * texts, a phone number input, the button that submits it, an app version text and an internet
 * indicator layout. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up the six children by id in a fixed order and gives them to the private constructor,
 * which keeps them in final fields. A missing child ends in a NullPointerException naming it, so
 * callers never see a partly bound object.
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

public final class FragmentEnteringPhoneNumberBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot; bind casts to ConstraintLayout, so any other root
   * type raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView authorizationSubtitleMain;

  @NonNull
  public final TextView authorizationTitleMain;

  @NonNull
  public final Button buttonAuthorizationPhonenumber;

  /**
   * Wrapper of the phone number field; the typed text is read through its inner edit text, not
   * from this view directly.
   */
  @NonNull
  public final TextInputLayout enterAuthorizationPhonenumber;

  @NonNull
  public final LinearLayout internetIndicatorEntauth;

  private FragmentEnteringPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull TextView authorizationSubtitleMain,
      @NonNull TextView authorizationTitleMain, @NonNull Button buttonAuthorizationPhonenumber,
      @NonNull TextInputLayout enterAuthorizationPhonenumber,
      @NonNull LinearLayout internetIndicatorEntauth) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.authorizationSubtitleMain = authorizationSubtitleMain;
    this.authorizationTitleMain = authorizationTitleMain;
    this.buttonAuthorizationPhonenumber = buttonAuthorizationPhonenumber;
    this.enterAuthorizationPhonenumber = enterAuthorizationPhonenumber;
    this.internetIndicatorEntauth = internetIndicatorEntauth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build matching layout params
    // without attaching; attaching is done only by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_entering_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Ids are tried in this order; with both authorization_title_main and
      // enter_authorization_phonenumber absent, only authorization_title_main appears in the
      // message.
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.authorization_subtitle_main;
      TextView authorizationSubtitleMain = ViewBindings.findChildViewById(rootView, id);
      if (authorizationSubtitleMain == null) {
        break missingId;
      }

      id = R.id.authorization_title_main;
      TextView authorizationTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTitleMain == null) {
        break missingId;
      }

      id = R.id.button_authorization_phonenumber;
      Button buttonAuthorizationPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthorizationPhonenumber == null) {
        break missingId;
      }

      id = R.id.enter_authorization_phonenumber;
      TextInputLayout enterAuthorizationPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (enterAuthorizationPhonenumber == null) {
        break missingId;
      }

      id = R.id.internet_indicator_entauth;
      LinearLayout internetIndicatorEntauth = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorEntauth == null) {
        break missingId;
      }

      // Reached only once all six lookups returned views.
      return new FragmentEnteringPhoneNumberBinding((ConstraintLayout) rootView, appVersion,
          authorizationSubtitleMain, authorizationTitleMain, buttonAuthorizationPhonenumber,
          enterAuthorizationPhonenumber, internetIndicatorEntauth);
    }
    // The numeric id is resolved to a name like package:id/enter_authorization_phonenumber so the
    // failure message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
