/*
 * Holds direct references to the satellite type filter dialog's RecyclerView and its two
 * TextViews, with no observable state and no rebinding. inflate builds the layout with no parent
 * and passes it to bind. bind looks up each required view by id in turn and constructs the binding
 * only after all three are found.
 */
package com.renvitec.dd2002.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qimiguo.waze.R;

/**
 * View binding for the satellite type filter dialog: the list of systems and its two buttons.
 */
public final class DialogSatelliteTypeFiltrateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private, so instances come only from bind, or from inflate through bind.
     */
    private DialogSatelliteTypeFiltrateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSatelliteTypeFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and its
        // layout_ attributes are not turned into layout params. The caller places it.
        return bind(inflater.inflate(R.layout.dialog_satellite_type_filtrate, null, false));
    }

    /**
     * Throws NullPointerException naming the first required view missing under rootView.
     */
    @NonNull
    public static DialogSatelliteTypeFiltrateBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                // Leaves the labeled block and skips the remaining lookups.
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new DialogSatelliteTypeFiltrateBinding((LinearLayout) rootView, recyclerView, tvCancel, tvConfirm);
        }
        // getResourceName gives the full package:type/entry name. For example, if tvCancel is
        // absent, the message ends in id/tvCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
