/*
 * Binds the views of the custom snackbar layout. inflate builds the tree and passes it to bind,
 * which finds the hiding label, the message text, the image and the image's layout by id and wraps
 * them in a holder with final fields. The root LinearLayout serves both as the private root and as
 * the public mySnackbarLayout field. A missing child makes bind throw rather than return.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class MySnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hidingSnackbar;

  @NonNull
  public final TextView messageTextView1;

  @NonNull
  public final LinearLayout mySnackbarLayout;

  @NonNull
  public final ImageView sbpImage;

  @NonNull
  public final LinearLayout sbpLayout;

  private MySnackbarBinding(@NonNull LinearLayout rootView, @NonNull TextView hidingSnackbar,
      @NonNull TextView messageTextView1, @NonNull LinearLayout mySnackbarLayout,
      @NonNull ImageView sbpImage, @NonNull LinearLayout sbpLayout) {
    this.rootView = rootView;
    this.hidingSnackbar = hidingSnackbar;
    this.messageTextView1 = messageTextView1;
    this.mySnackbarLayout = mySnackbarLayout;
    this.sbpImage = sbpImage;
    this.sbpLayout = sbpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the manual addView below
    // then attaches the view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySnackbarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id set to that view's id. Checks run in the order
    // hiding_snackbar, message_text_view1, sbp_image, sbp_layout, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.hiding_snackbar;
      TextView hidingSnackbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hidingSnackbar == null) {
        break missingId;
      }

      id = R.id.message_text_view1;
      TextView messageTextView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView1 == null) {
        break missingId;
      }

      // The root itself, not a child, so there is no lookup or null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mySnackbarLayout = (LinearLayout) rootView;

      id = R.id.sbp_image;
      ImageView sbpImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sbpImage == null) {
        break missingId;
      }

      id = R.id.sbp_layout;
      LinearLayout sbpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sbpLayout == null) {
        break missingId;
      }

      return new MySnackbarBinding((LinearLayout) rootView, hidingSnackbar, messageTextView1,
          mySnackbarLayout, sbpImage, sbpLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
