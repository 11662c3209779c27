/*
 * Binds the dialog_agreement layout: a LinearLayout root with two MaterialButtons and a TextView,
 * looked up in the order agree button, refuse button, text. inflate(inflater) is the no-parent
 * case of the three-argument inflate, which builds the tree and hands it to bind. bind fills one
 * local per id and leaves the labelled block as soon as a lookup returns null, so the exception
 * names the first missing view in that order.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbAgreeDialogAgreement;

  @NonNull
  public final MaterialButton mbRefuseDialogAgreement;

  @NonNull
  public final TextView tvDes;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbAgreeDialogAgreement,
      @NonNull MaterialButton mbRefuseDialogAgreement, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.mbAgreeDialogAgreement = mbAgreeDialogAgreement;
    this.mbRefuseDialogAgreement = mbRefuseDialogAgreement;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater size the root with the parent's layout params, while
    // false keeps it detached until the explicit addView.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so at the break id is exactly the view that was
    // not found. For example, with only tvDes absent, both buttons are found, id ends as
    // R.id.tvDes and the message names it.
    missingId: {
      id = R.id.mbAgree_DialogAgreement;
      MaterialButton mbAgreeDialogAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mbAgreeDialogAgreement == null) {
        break missingId;
      }

      id = R.id.mbRefuse_DialogAgreement;
      MaterialButton mbRefuseDialogAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mbRefuseDialogAgreement == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, mbAgreeDialogAgreement,
          mbRefuseDialogAgreement, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
