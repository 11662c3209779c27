/*
 * Binds the views of the dialog_calendar_simple layout: a LinearLayout root holding three
 * MaterialButtons, a CalendarView and five TextViews. inflate builds the view tree from the layout
 * and hands it to bind. bind looks up each child by its resource id in a fixed order and, only
 * once all nine are found, passes them to the private constructor. Callers then reach the views
 * through the public final fields and put getRoot() on screen. A missing id ends binding with an
 * exception rather than a partly filled object.
 */
package com.galretec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.R;
import com.google.android.material.button.MaterialButton;
import com.haibin.calendarview.CalendarView;

public final class DialogCalendarSimpleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(); bind casts the view it is given to
     * LinearLayout, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancelDialogCalendar;

    @NonNull
    public final MaterialButton btnClearDialogCalendar;

    @NonNull
    public final MaterialButton btnOkDialogCalendar;

    @NonNull
    public final CalendarView calendarViewDialogCalendar;

    @NonNull
    public final TextView tvDateAddDialogCalendar;

    @NonNull
    public final TextView tvDateMinusDialogCalendar;

    @NonNull
    public final TextView tvSelectDataIndicatorDialogCalendar;

    @NonNull
    public final TextView tvShowDayDialogCalendar;

    @NonNull
    public final TextView tvShowYearDialogCalendar;

    /**
     * Only bind calls this, after it has checked every view for null, so each field is set once to
     * a non-null view and never changes.
     */
    private DialogCalendarSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnCancelDialogCalendar,
            @NonNull MaterialButton btnClearDialogCalendar,
            @NonNull MaterialButton btnOkDialogCalendar,
            @NonNull CalendarView calendarViewDialogCalendar,
            @NonNull TextView tvDateAddDialogCalendar,
            @NonNull TextView tvDateMinusDialogCalendar,
            @NonNull TextView tvSelectDataIndicatorDialogCalendar,
            @NonNull TextView tvShowDayDialogCalendar,
            @NonNull TextView tvShowYearDialogCalendar) {
        this.rootView = rootView;
        this.btnCancelDialogCalendar = btnCancelDialogCalendar;
        this.btnClearDialogCalendar = btnClearDialogCalendar;
        this.btnOkDialogCalendar = btnOkDialogCalendar;
        this.calendarViewDialogCalendar = calendarViewDialogCalendar;
        this.tvDateAddDialogCalendar = tvDateAddDialogCalendar;
        this.tvDateMinusDialogCalendar = tvDateMinusDialogCalendar;
        this.tvSelectDataIndicatorDialogCalendar = tvSelectDataIndicatorDialogCalendar;
        this.tvShowDayDialogCalendar = tvShowDayDialogCalendar;
        this.tvShowYearDialogCalendar = tvShowYearDialogCalendar;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot() to LinearLayout, so callers can use the
     * root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false here so the inflater returns the layout's own root,
        // which bind needs; parent still supplies layout params. Attaching is done by hand
        // afterwards, and passing true with a null parent makes parent.addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_calendar_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalendarSimpleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup yields null the labelled block is
        // left with id still on that view, so the message below names the first missing one.
        // Example: if the cancel and clear buttons are found but btnOk_DialogCalendar is not, id
        // equals R.id.btnOk_DialogCalendar and no later id is tried.
        int id;
        missingId: {
            id = R.id.btnCancel_DialogCalendar;
            MaterialButton btnCancelDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDialogCalendar == null) {
                break missingId;
            }

            id = R.id.btnClear_DialogCalendar;
            MaterialButton btnClearDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnClearDialogCalendar == null) {
                break missingId;
            }

            id = R.id.btnOk_DialogCalendar;
            MaterialButton btnOkDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnOkDialogCalendar == null) {
                break missingId;
            }

            id = R.id.calendarView_DialogCalendar;
            CalendarView calendarViewDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewDialogCalendar == null) {
                break missingId;
            }

            id = R.id.tvDateAdd_DialogCalendar;
            TextView tvDateAddDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvDateAddDialogCalendar == null) {
                break missingId;
            }

            id = R.id.tvDateMinus_DialogCalendar;
            TextView tvDateMinusDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvDateMinusDialogCalendar == null) {
                break missingId;
            }

            id = R.id.tvSelectDataIndicator_DialogCalendar;
            TextView tvSelectDataIndicatorDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDataIndicatorDialogCalendar == null) {
                break missingId;
            }

            id = R.id.tvShowDay_DialogCalendar;
            TextView tvShowDayDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvShowDayDialogCalendar == null) {
                break missingId;
            }

            id = R.id.tvShowYear_DialogCalendar;
            TextView tvShowYearDialogCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvShowYearDialogCalendar == null) {
                break missingId;
            }

            return new DialogCalendarSimpleBinding((LinearLayout) rootView,
                    btnCancelDialogCalendar, btnClearDialogCalendar, btnOkDialogCalendar,
                    calendarViewDialogCalendar, tvDateAddDialogCalendar, tvDateMinusDialogCalendar,
                    tvSelectDataIndicatorDialogCalendar, tvShowDayDialogCalendar,
                    tvShowYearDialogCalendar);
        }
        // Reached only via break; getResourceName turns the numeric id into its full resource name
        // for the message, and this local shares the label's name without clashing because labels
        // and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
