package com.elnovio.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.DialogShareLayoutBinding;
import com.elnovio.baselib.utils.HandlerUtil;
import com.elnovio.baselib.widget.MyClickableSpan;
import com.elnovio.baselib.widget.wxdialog.WxDialogUtil;

/**
 * The app's dialogs, built on WxDialogUtil's two-button dialog and menu sheet, plus the share
 * sheet on dialog_share_layout.
 */
public class DialogUtil {

    /**
     * Two buttons; the params' listener gets the click of either (dialog_sure_btn or
     * dialog_cancel_btn).
     */
    public static Dialog showTwoButtonDialog(Context context, DialogParams params) {
        return WxDialogUtil.showTwoButtonDialog(context, params);
    }

    /**
     * The two-button dialog whose message links its first and second 《…》 to the two span
     * callbacks of the params.
     */
    public static Dialog showWelcomeDialog(Context context, DialogParams params) {
        Dialog dialog = WxDialogUtil.showTwoButtonDialog(context, params);
        if (dialog == null) return null;
        TextView content = dialog.findViewById(R.id.dialog_content);
        String message = content.getText().toString();
        SpannableString text = new SpannableString(message);
        MyClickableSpan.SpanClick[] clicks = {params.registerSpan, params.membershipSpan};
        int from = 0;
        for (MyClickableSpan.SpanClick click : clicks) {
            int start = message.indexOf('《', from);
            int end = start < 0 ? -1 : message.indexOf('》', start);
            if (end < 0) break;
            if (click != null) {
                MyClickableSpan span = new MyClickableSpan(context);
                span.setSpanClick(click);
                text.setSpan(span, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end + 1;
        }
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    public static Dialog showOneButtonDialog(Context context, DialogParams params) {
        return showOneButtonDialog(context, params, true);
    }

    /**
     * The two-button dialog with the cancel button hidden; noTitle hides the title too.
     */
    public static Dialog showOneButtonDialog(Context context, DialogParams params, boolean noTitle) {
        Dialog dialog = WxDialogUtil.showTwoButtonDialog(context, params);
        if (dialog == null) return null;
        dialog.findViewById(R.id.dialog_cancel_btn).setVisibility(View.GONE);
        if (noTitle) {
            dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        }
        return dialog;
    }

    /**
     * One button; the text comes in the title slot, so an empty message line is hidden.
     */
    public static Dialog showAuthDialog(Context context, DialogParams params) {
        Dialog dialog = showOneButtonDialog(context, params, false);
        if (dialog == null) return null;
        TextView content = dialog.findViewById(R.id.dialog_content);
        if (TextUtils.isEmpty(content.getText())) {
            content.setVisibility(View.GONE);
        }
        return dialog;
    }

    /**
     * WxDialogUtil's menu sheet; each item row carries its index ("0" to "5") as its tag.
     */
    public static Dialog showMenuDialog(Context context, View.OnClickListener listener, boolean needDismiss, String[] items) {
        Dialog dialog = WxDialogUtil.showMenuDialog(context, listener, null, needDismiss, items);
        int[] ids = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6};
        for (int i = 0; i < ids.length; i++) {
            dialog.findViewById(ids[i]).setTag(String.valueOf(i));
        }
        return dialog;
    }

    /**
     * Callers may be on a JavaScript-interface thread, so the sheet is built on the main thread.
     * Each choice closes the sheet before its callback runs.
     */
    public static void showShareDialog(Context context, ShareClick shareClick) {
        HandlerUtil.getMainHandler().post(() -> {
            DialogShareLayoutBinding binding = DialogShareLayoutBinding.inflate(LayoutInflater.from(context));
            Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
            dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.menu_dialog_anim_style);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            binding.tvWx.setOnClickListener(v -> {
                dialog.dismiss();
                shareClick.onWxClick();
            });
            binding.tvPyq.setOnClickListener(v -> {
                dialog.dismiss();
                shareClick.onPyqClick();
            });
            binding.tvQq.setOnClickListener(v -> {
                dialog.dismiss();
                shareClick.onQqClick();
            });
            binding.dialogCancelBtn.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });
    }

    public static class DialogParams extends WxDialogUtil.DialogParams {
        private MyClickableSpan.SpanClick registerSpan;
        private MyClickableSpan.SpanClick membershipSpan;

        /**
         * One listener serves both buttons; it tells them apart by the view id.
         */
        public DialogParams(String title, String message, View.OnClickListener listener) {
            super(title, message, listener, listener);
        }

        public DialogParams(String title, String message, View.OnClickListener listener,
                            MyClickableSpan.SpanClick registerSpan, MyClickableSpan.SpanClick membershipSpan) {
            this(title, message, listener);
            this.registerSpan = registerSpan;
            this.membershipSpan = membershipSpan;
        }
    }

    public interface ShareClick {
        void onWxClick();

        void onPyqClick();

        void onQqClick();
    }
}
