/*
 * Binds a small layout whose LinearLayout root contains one required TextView, number_pledge.
 * inflate builds the tree from R.layout.fragment_toolb_title and hands the root to bind. bind
 * searches the root's descendants for that TextView and throws a NullPointerException carrying its
 * resource name if it is absent.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

public final class FragmentToolbTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberPledge;

  private FragmentToolbTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberPledge) {
    this.rootView = rootView;
    this.numberPledge = numberPledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the whole LinearLayout, not the TextView inside it.
    return rootView;
  }

  @NonNull
  public static FragmentToolbTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; a true attachToParent adds the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_toolb_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only the root's children and their descendants are searched, so the root itself cannot
      // match number_pledge.
      id = R.id.number_pledge;
      TextView numberPledge = ViewBindings.findChildViewById(rootView, id);
      if (numberPledge == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentToolbTitleBinding((LinearLayout) rootView, numberPledge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
