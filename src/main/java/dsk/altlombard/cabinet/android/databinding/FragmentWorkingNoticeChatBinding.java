/*
 * Binds the chat layout's send button, message field and message RecyclerView alongside the root.
 * Each inflate call hands the new root to bind. bind resolves the three ids in turn and throws on
 * the first absent one, so a returned binding has every field set.
 */
package dsk.altlombard.cabinet.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dsk.altlombard.cabinet.android.R;

/**
 * Binding for R.layout.fragment_working_notice_chat: the send button, the message field and the
 * message RecyclerView under a ConstraintLayout root.
 */
public final class FragmentWorkingNoticeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGchatSend;

  @NonNull
  public final EditText editGchatMessage;

  /**
   * No adapter or layout manager is set here; the code using the binding must set them before any
   * items appear.
   */
  @NonNull
  public final RecyclerView recyclerGchat;

  private FragmentWorkingNoticeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGchatSend, @NonNull EditText editGchatMessage,
      @NonNull RecyclerView recyclerGchat) {
    this.rootView = rootView;
    this.buttonGchatSend = buttonGchatSend;
    this.editGchatMessage = editGchatMessage;
    this.recyclerGchat = recyclerGchat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingNoticeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingNoticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; with attachToParent true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_working_notice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingNoticeChatBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // If the button and the message field are found but recycler_gchat is not, id equals
    // R.id.recycler_gchat at the break and the exception names it.
    missingId: {
      id = R.id.button_gchat_send;
      Button buttonGchatSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonGchatSend == null) {
        break missingId;
      }

      id = R.id.edit_gchat_message;
      EditText editGchatMessage = ViewBindings.findChildViewById(rootView, id);
      if (editGchatMessage == null) {
        break missingId;
      }

      id = R.id.recycler_gchat;
      RecyclerView recyclerGchat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGchat == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new FragmentWorkingNoticeChatBinding((ConstraintLayout) rootView, buttonGchatSend,
          editGchatMessage, recyclerGchat);
    }
    // getResourceName yields the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
