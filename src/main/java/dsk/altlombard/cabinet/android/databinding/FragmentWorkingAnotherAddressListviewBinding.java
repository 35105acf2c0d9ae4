/*
 * Binds a LinearLayout-rooted layout from R.layout.fragment_working_another_address_listview that
 * holds two TextViews and an inner LinearLayout. inflate builds the tree and passes the root to
 * bind. bind looks up three children by ID and takes the fourth field, listAddresses, from the
 * root itself. Any missing child ends bind with a NullPointerException that names its ID.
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

public final class FragmentWorkingAnotherAddressListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullAddress;

  /**
   * The same object as rootView and the value getRoot() returns.
   */
  @NonNull
  public final LinearLayout listAddresses;

  @NonNull
  public final LinearLayout oneAddress;

  @NonNull
  public final TextView workingHours;

  private FragmentWorkingAnotherAddressListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullAddress, @NonNull LinearLayout listAddresses,
      @NonNull LinearLayout oneAddress, @NonNull TextView workingHours) {
    this.rootView = rootView;
    this.fullAddress = fullAddress;
    this.listAddresses = listAddresses;
    this.oneAddress = oneAddress;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingAnotherAddressListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingAnotherAddressListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches; the addView below does that and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_working_another_address_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingAnotherAddressListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.full_address;
      TextView fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never matches the root itself. id is
      // not changed here, so a later failure still reports the right ID: if one_address is absent,
      // id is R.id.one_address.
      LinearLayout listAddresses = (LinearLayout) rootView;

      id = R.id.one_address;
      LinearLayout oneAddress = ViewBindings.findChildViewById(rootView, id);
      if (oneAddress == null) {
        break missingId;
      }

      id = R.id.working_hours;
      TextView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // The first argument and listAddresses are the same cast root, so the two refer to one
      // object.
      return new FragmentWorkingAnotherAddressListviewBinding((LinearLayout) rootView, fullAddress,
          listAddresses, oneAddress, workingHours);
    }
    // Reached only through a break, so id is one of the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
