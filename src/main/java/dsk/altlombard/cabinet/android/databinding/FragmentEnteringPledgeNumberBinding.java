/*
 * Gives typed access to the views of the fragment_entering_pledge_number layout: title and
 * subtitle texts, a pledge number input, a contract button, an app version text and an internet
 * indicator layout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up the six children by id in a fixed order and passes them to the private constructor.
 * Every field is set once, and a missing child makes bind throw a NullPointerException naming that
 * child instead of returning.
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

public final class FragmentEnteringPledgeNumberBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it has to be a ConstraintLayout, or the cast in bind throws
   * ClassCastException.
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
  public final Button buttonAuthorizationContract;

  /**
   * Wrapper of the pledge number field; the entered text comes from its inner edit text.
   */
  @NonNull
  public final TextInputLayout enterAuthorizationPledgenumber;

  @NonNull
  public final LinearLayout internetIndicatorEntauth;

  private FragmentEnteringPledgeNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull TextView authorizationSubtitleMain,
      @NonNull TextView authorizationTitleMain, @NonNull Button buttonAuthorizationContract,
      @NonNull TextInputLayout enterAuthorizationPledgenumber,
      @NonNull LinearLayout internetIndicatorEntauth) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.authorizationSubtitleMain = authorizationSubtitleMain;
    this.authorizationTitleMain = authorizationTitleMain;
    this.buttonAuthorizationContract = buttonAuthorizationContract;
    this.enterAuthorizationPledgenumber = enterAuthorizationPledgenumber;
    this.internetIndicatorEntauth = internetIndicatorEntauth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringPledgeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringPledgeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true, addView below attaches the root
    // and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_entering_pledge_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringPledgeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups follow this order, and the first missing id is the one reported even if others are
      // absent.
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

      id = R.id.button_authorization_contract;
      Button buttonAuthorizationContract = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthorizationContract == null) {
        break missingId;
      }

      id = R.id.enter_authorization_pledgenumber;
      TextInputLayout enterAuthorizationPledgenumber = ViewBindings.findChildViewById(rootView, id);
      if (enterAuthorizationPledgenumber == null) {
        break missingId;
      }

      id = R.id.internet_indicator_entauth;
      LinearLayout internetIndicatorEntauth = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorEntauth == null) {
        break missingId;
      }

      // Reached only once all six lookups returned views.
      return new FragmentEnteringPledgeNumberBinding((ConstraintLayout) rootView, appVersion,
          authorizationSubtitleMain, authorizationTitleMain, buttonAuthorizationContract,
          enterAuthorizationPledgenumber, internetIndicatorEntauth);
    }
    // The id from the failed lookup becomes a name such as
    // package:id/button_authorization_contract for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
