/*
 * Builds a centred XPopup dialog from dialog_paizhao_layout, allowed up to the full screen width,
 * where iv_back and pai_close both dismiss it and i_know runs a listener supplied by the caller.
 */
package com.cm.ylsf.ui.mine.auth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cm.ylsf.R;
import com.elnovio.baselib.utils.UIUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PzDialog extends CenterPopupView {

    private View.OnClickListener onClickListener;

    public void setOnclickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public PzDialog(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return UIUtils.getScreenWidth();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.i_know);
        // The listener is read once here, so setOnclickListener only takes effect if it is called
        // before onCreate runs; with null, i_know gets no handler from this class.
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.pai_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_paizhao_layout;
    }
}
