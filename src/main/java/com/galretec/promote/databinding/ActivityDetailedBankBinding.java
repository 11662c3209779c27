package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

/**
 * Manages the binding of views in activity_detailed_bank.xml to a field
 */
public final class ActivityDetailedBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchBank;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvProvinceAndCity;

  private ActivityDetailedBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchBank, @NonNull ListView lvSearchResult,
      @NonNull TextView tvProvinceAndCity) {
    this.rootView = rootView;
    this.etSearchBank = etSearchBank;
    this.lvSearchResult = lvSearchResult;
    this.tvProvinceAndCity = tvProvinceAndCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in activity_detailed_bank.xml into a new LinearLayout instance. The new views are not attached to a parent view.
   */
  @NonNull
  public static ActivityDetailedBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the views in activity_detailed_bank.xml into a new LinearLayout instance, adding it to parent if attachToParent is set.
   */
  @NonNull
  public static ActivityDetailedBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToParent false so the inflater returns the layout's own root. With true
    // it would return parent, and bind would search the wrong root. Parent is still passed so the
    // root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_detailed_bank, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated activity_detailed_bank layout rooted at rootView. Throws if a required view is missing.
   */
  @NonNull
  public static ActivityDetailedBankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID, so the error names the
    // first absent view in the order checked.
    missingId: {
      id = R.id.etSearchBank;
      EditText etSearchBank = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBank == null) {
        break missingId;
      }

      id = R.id.lvSearchResult;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvProvinceAndCity;
      TextView tvProvinceAndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceAndCity == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityDetailedBankBinding((LinearLayout) rootView, etSearchBank, lvSearchResult,
          tvProvinceAndCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
