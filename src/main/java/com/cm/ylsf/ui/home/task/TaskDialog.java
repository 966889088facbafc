/*
 * Centered popup that asks the user to confirm receiving a task, built from
 * dialog_task_receive_layout with a confirm button and a close button. The caller must set the two
 * click listeners before the popup is created, because onCreate reads them only once. A listener
 * left null means that button gets no handler.
 */
package com.cm.ylsf.ui.home.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cm.ylsf.R;
import com.elnovio.baselib.utils.UIUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 领取任务弹窗提示
 */
public class TaskDialog extends CenterPopupView {


    private View.OnClickListener backOnclickListener;
    /**
     * Stored only; it reaches the close button in onCreate, so setting it after the popup is built
     * has no effect.
     */
    public void setBackOnclickListener(View.OnClickListener onclickListener) {
        this.backOnclickListener = onclickListener;
    }

    private View.OnClickListener onClickListener;
    public void setOnclickListener(View.OnClickListener onclickListener) {
        this.onClickListener = onclickListener;
    }
    public TaskDialog(Context context) {
        super(context);

    }

    @Override
    protected int getMaxWidth() {
        // Allows the popup to be as wide as the whole screen rather than the popup library's
        // narrower default.
        return UIUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView confirm = findViewById(R.id.i_know);
        if (onClickListener != null) {
            confirm.setOnClickListener(onClickListener);
        }

        if (backOnclickListener != null) {
            findViewById(R.id.pai_close).setOnClickListener(backOnclickListener);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_task_receive_layout;
    }

}
