/*
 * Gives typed access to the views of the activity_update_app layout: two buttons, an internet
 * indicator layout and a progress indicator. Both inflate overloads build the layout and pass its
 * root to bind. bind finds each required child by id and passes them to the private constructor,
 * which stores them in final fields. bind can also wrap a root that was already inflated
 * elsewhere.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dsk.altlombard.cabinet.android.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so a layout whose root has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelApdateApp;

  @NonNull
  public final Button buttonUpdateApp;

  @NonNull
  public final LinearLayout internetIndicatorUpdapp;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelApdateApp, @NonNull Button buttonUpdateApp,
      @NonNull LinearLayout internetIndicatorUpdapp,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.buttonCancelApdateApp = buttonCancelApdateApp;
    this.buttonUpdateApp = buttonUpdateApp;
    this.internetIndicatorUpdapp = internetIndicatorUpdapp;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for it; attaching is left to
    // the next step, and attachToParent true with a null parent throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are absent only the first one
      // found missing is reported.
      id = R.id.button_cancel_apdate_app;
      Button buttonCancelApdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelApdateApp == null) {
        break missingId;
      }

      id = R.id.button_update_app;
      Button buttonUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateApp == null) {
        break missingId;
      }

      id = R.id.internet_indicator_updapp;
      LinearLayout internetIndicatorUpdapp = ViewBindings.findChildViewById(rootView, id);
      if (internetIndicatorUpdapp == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ActivityUpdateAppBinding((ConstraintLayout) rootView, buttonCancelApdateApp,
          buttonUpdateApp, internetIndicatorUpdapp, progressIndicator);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/progress_indicator, so the message names the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
