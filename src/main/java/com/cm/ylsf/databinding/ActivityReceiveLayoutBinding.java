/*
 * Wraps an inflated activity_receive_layout tree and holds six of its views: three edit texts, two
 * text views and a LinearLayout. Both inflate overloads create the tree and pass its root to bind.
 * bind searches for each id in a fixed order and either builds the binding or throws, naming the
 * first view that was not found. After construction the fields never change, and none is null,
 * since only bind calls the private constructor.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

public final class ActivityReceiveLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final EditText addressDetails;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView submit;

    @NonNull
    public final LinearLayout titleContainer;

    private ActivityReceiveLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull EditText addressDetails, @NonNull EditText name, @NonNull EditText phone,
            @NonNull TextView submit, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.address = address;
        this.addressDetails = addressDetails;
        this.name = name;
        this.phone = phone;
        this.submit = submit;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because the root is added to it with
     * addView.
     */
    @NonNull
    public static ActivityReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root receives layout params for that container. attachToRoot
        // stays false so that the value returned is the inflated root, which bind then searches.
        View root = inflater.inflate(R.layout.activity_receive_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiveLayoutBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        // missingId is updated before each lookup, so a break always reports the view just
        // attempted.
        missingId: {
            missingId = "address";
            TextView address = rootView.findViewById(R.id.address);
            if (address == null) {
                break missingId;
            }

            missingId = "addressDetails";
            EditText addressDetails = rootView.findViewById(R.id.address_details);
            if (addressDetails == null) {
                break missingId;
            }

            missingId = "name";
            EditText name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "phone";
            EditText phone = rootView.findViewById(R.id.phone);
            if (phone == null) {
                break missingId;
            }

            missingId = "submit";
            TextView submit = rootView.findViewById(R.id.submit);
            if (submit == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            // Arguments follow the lookup order. The cast needs the root to be a LinearLayout.
            return new ActivityReceiveLayoutBinding((LinearLayout) rootView, address, addressDetails, name, phone,
                    submit, titleContainer);
        }
        // Example: if R.id.name is missing, missingId is "name" and the message is "Missing
        // required view with ID: name". phone, submit and titleContainer are never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
