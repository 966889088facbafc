/*
 * Wraps an inflated activity_my_wallet_layout tree and holds nine of its views: six text views, a
 * RecyclerView, a LinearLayout and an ExtendLinearLayout. The inflate overloads create the tree
 * and hand its root to bind. bind searches that root for each id in a fixed order and builds the
 * binding only when all nine are present; otherwise it throws, naming the first one missing. Every
 * field is final and non-null, and the private constructor is reached only from bind.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivityMyWalletLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView earningsAmount;

    @NonNull
    public final ExtendLinearLayout lin1;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAccountBalance;

    @NonNull
    public final TextView tvAdvance;

    @NonNull
    public final TextView tvCashBalance;

    /**
     * Only bind calls this, after all nine lookups have returned non-null views, so no field is
     * null.
     */
    private ActivityMyWalletLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView earningsAmount,
            @NonNull ExtendLinearLayout lin1, @NonNull RecyclerView rv, @NonNull LinearLayout titleContainer,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAccountBalance,
            @NonNull TextView tvAdvance, @NonNull TextView tvCashBalance) {
        this.rootView = rootView;
        this.earningsAmount = earningsAmount;
        this.lin1 = lin1;
        this.rv = rv;
        this.titleContainer = titleContainer;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAdvance = tvAdvance;
        this.tvCashBalance = tvCashBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView. Callers that attach must pass a
     * container.
     */
    @NonNull
    public static ActivityMyWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot is false so the returned view
        // is the inflated root that bind expects, and attaching happens separately just below.
        View root = inflater.inflate(R.layout.activity_my_wallet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that holds these ids, not only one made by inflate. The root must
     * still be a LinearLayout for the final cast.
     */
    @NonNull
    public static ActivityMyWalletLayoutBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        // missingId is set before each lookup, so a break always carries the name of the view that
        // failed.
        missingId: {
            missingId = "earningsAmount";
            TextView earningsAmount = rootView.findViewById(R.id.earnings_amount);
            if (earningsAmount == null) {
                break missingId;
            }

            missingId = "lin1";
            // findViewById returns the declared type here, so a view with this id that is not an
            // ExtendLinearLayout throws ClassCastException instead of reaching the null check.
            ExtendLinearLayout lin1 = rootView.findViewById(R.id.lin1);
            if (lin1 == null) {
                break missingId;
            }

            missingId = "rv";
            RecyclerView rv = rootView.findViewById(R.id.rv);
            if (rv == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tv1";
            TextView tv1 = rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tv2";
            TextView tv2 = rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tvAccountBalance";
            TextView tvAccountBalance = rootView.findViewById(R.id.tv_account_balance);
            if (tvAccountBalance == null) {
                break missingId;
            }

            missingId = "tvAdvance";
            TextView tvAdvance = rootView.findViewById(R.id.tv_advance);
            if (tvAdvance == null) {
                break missingId;
            }

            missingId = "tvCashBalance";
            TextView tvCashBalance = rootView.findViewById(R.id.tv_cash_balance);
            if (tvCashBalance == null) {
                break missingId;
            }

            // The ten arguments follow the constructor's order: root first, then the views in
            // lookup order.
            return new ActivityMyWalletLayoutBinding((LinearLayout) rootView, earningsAmount, lin1, rv, titleContainer,
                    tv1, tv2, tvAccountBalance, tvAdvance, tvCashBalance);
        }
        // Example: if earnings_amount and tv2 are both absent, only "earningsAmount" is reported,
        // since the block stops at the first miss.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
