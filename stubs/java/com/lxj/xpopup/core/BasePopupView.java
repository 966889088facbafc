/* Stand-in for XPopup's BasePopupView (not served by any registry): a dimmed overlay on the Activity's decor view. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private FrameLayout content;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Widest the content may be, in px; 0 for no cap. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Runs once, after show() has returned, with the layout of getImplLayoutId() already inflated. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (content == null) {
            content = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int max = BasePopupView.this.getMaxWidth();
                    if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec));
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            content.setClickable(true);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            }
            setBackgroundColor(Color.parseColor("#80000000"));
            // a tap on the dim area outside the content closes the popup
            setOnClickListener(v -> dismiss());
        }
        ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            // posted, so that what the caller sets on the popup right after show() is seen by onCreate
            new Handler(Looper.getMainLooper()).post(this::onCreate);
        }
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("popup needs an Activity context");
    }
}
