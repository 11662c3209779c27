/*
 * Ties the activity_choose_bank layout to a search field, two list views and a text view under a
 * LinearLayout root. inflate reads the layout and calls bind, which looks up the four views in the
 * order etSearchBank, lvBankList, lvSearchResult, tvProvinceAndCity and throws, naming the first
 * one missing, so a returned binding holds all four.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

public final class ActivityChooseBankBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etSearchBank;

    /**
     * Both lists are required by bind, which checks presence and not visibility, so a list hidden
     * in the layout still satisfies it.
     */
    public final ListView lvBankList;

    public final ListView lvSearchResult;

    public final TextView tvProvinceAndCity;

    private ActivityChooseBankBinding(LinearLayout rootView, EditText etSearchBank,
            ListView lvBankList, ListView lvSearchResult, TextView tvProvinceAndCity) {
        this.rootView = rootView;
        this.etSearchBank = etSearchBank;
        this.lvBankList = lvBankList;
        this.lvSearchResult = lvSearchResult;
        this.tvProvinceAndCity = tvProvinceAndCity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChooseBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChooseBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChooseBankBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // If the layout lacks this field, bind breaks out at this first step and the message
            // ends in id/etSearchBank, with no further lookups done.
            id = R.id.etSearchBank;
            EditText etSearchBank = ViewBindings.findChildViewById(rootView, id);
            if (etSearchBank == null) {
                break missingId;
            }

            id = R.id.lvBankList;
            ListView lvBankList = ViewBindings.findChildViewById(rootView, id);
            if (lvBankList == null) {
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

            // The root is cast to LinearLayout only now; a different top element throws
            // ClassCastException even after all four lookups succeeded.
            return new ActivityChooseBankBinding((LinearLayout) rootView, etSearchBank, lvBankList,
                    lvSearchResult, tvProvinceAndCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
