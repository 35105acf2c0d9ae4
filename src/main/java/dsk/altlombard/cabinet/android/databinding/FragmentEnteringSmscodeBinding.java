/*
 * Turns the SMS-code entry layout into one object whose final fields hold its nine required child
 * views, each typed as the layout declares it. Both inflate overloads build the tree from
 * R.layout.fragment_entering_smscode and pass its root to bind. bind looks up every child by ID in
 * a fixed order and calls the private constructor only after all nine are found. A missing child
 * stops the search at once and becomes a NullPointerException that names that ID. A binding that
 * is returned therefore has every field set, and each field refers to that one view tree.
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

public final class FragmentEnteringSmscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView authorizationSubtitleMain;

  @NonNull
  public final TextView authorizationTitleMain;

  @NonNull
  public final Button buttonSmscodeEntering;

  @NonNull
  public final TextInputLayout enterSmscode;

  @NonNull
  public final LinearLayout internetIndicatorEntauth;

  @NonNull
  public final LinearLayout layoutForButton;

  @NonNull
  public final TextView smscodeRepeadText;

  @NonNull
  public final TextView smscodeRepeadTextTimer;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentEnteringSmscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull TextView authorizationSubtitleMain,
      @NonNull TextView authorizationTitleMain, @NonNull Button buttonSmscodeEntering,
      @NonNull TextInputLayout enterSmscode, @NonNull LinearLayout internetIndicatorEntauth,
      @NonNull LinearLayout layoutForButton, @NonNull TextView smscodeRepeadText,
      @NonNull TextView smscodeRepeadTextTimer) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.authorizationSubtitleMain = authorizationSubtitleMain;
    this.authorizationTitleMain = authorizationTitleMain;
    this.buttonSmscodeEntering = buttonSmscodeEntering;
    this.enterSmscode = enterSmscode;
    this.internetIndicatorEntauth = internetIndicatorEntauth;
    this.layoutForButton = layoutForButton;
    this.smscodeRepeadText = smscodeRepeadText;
    this.smscodeRepeadTextTimer = smscodeRepeadTextTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentEnteringSmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringSmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater but attaching is always false, so the inflater can use
    // the parent for the root's layout parameters while adding the view stays with the check
    // below.
    View root = inflater.inflate(R.layout.fragment_entering_smscode, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringSmscodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after any break it holds the ID that was not found. For
    // example, if authorization_title_main is absent, the search stops there, the button and the
    // later views are never looked for, and id is R.id.authorization_title_main. findChildViewById
    // searches only below rootView, so a root that is not a ViewGroup fails at the first lookup.
    missingId: {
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

      id = R.id.button_smscode_entering;
      Button buttonSmscodeEntering = ViewBindings.findChildViewById(rootView, id);
      if (buttonSmscodeEntering == null) {
        break missingId;
      }

      id = R.id.enter_smscode;
      TextInputLayout enterSmscode = ViewBindings.findChildViewById(rootView, id);
      if (enterSmscode == null) {
        break missingId;
      }

      id = R.id.internet_indicator_entauth;
      LinearLayout internetIndicatorEntauth = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorEntauth == null) {
        break missingId;
      }

      id = R.id.layout_for_button;
      LinearLayout layoutForButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutForButton == null) {
        break missingId;
      }

      id = R.id.smscode_repead_text;
      TextView smscodeRepeadText = ViewBindings.findChildViewById(rootView, id);
      if (smscodeRepeadText == null) {
        break missingId;
      }

      id = R.id.smscode_repead_text_timer;
      TextView smscodeRepeadTextTimer = ViewBindings.findChildViewById(rootView, id);
      if (smscodeRepeadTextTimer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, so every constructor argument
      // is present.
      return new FragmentEnteringSmscodeBinding((ConstraintLayout) rootView, appVersion,
          authorizationSubtitleMain, authorizationTitleMain, buttonSmscodeEntering, enterSmscode,
          internetIndicatorEntauth, layoutForButton, smscodeRepeadText, smscodeRepeadTextTimer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
