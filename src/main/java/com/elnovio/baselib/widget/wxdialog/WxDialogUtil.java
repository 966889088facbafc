package com.elnovio.baselib.widget.wxdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elnovio.baselib.R;

/**
 * Builds two kinds of dialog: a centred one with two buttons and a bottom menu with up to six
 * items. The DialogParams passed in holds the text and listeners, and after building it also holds
 * the Dialog, so DialogParams.dismiss() closes that dialog.
 */
public class WxDialogUtil {
    /**
     * Returns null if either argument is null. Otherwise the dialog is returned even when show()
     * threw.
     */
    public static Dialog showTwoButtonDialog(Context context, DialogParams dialogParams) {
        if (context == null || dialogParams == null) return null;
        return show(initializeTwoButtonDialog(context, dialogParams));
    }


    /**
     * Uses the normal_dialog style. The window is as wide as the screen less 30dp on each side.
     */
    public static Dialog initializeDialog(Context context, int layoutResID) {
        return initializeDialog(context, layoutResID, R.style.normal_dialog);
    }

    /**
     * 初始化base对话框
     *
     * @param context      上下文
     * @param layoutResID  布局资源id
     * @param styleResId   style资源id
     */
    private static Dialog initializeDialog(Context context, int layoutResID, int styleResId) {
        Dialog dialog = new Dialog(context, styleResId);
        dialog.setContentView(layoutResID);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 60dp of total side margin in pixels. For example, a 1080px-wide screen at density 3
        // gives 1080 - 60*3 = 900px.
        layoutParams.width = Math.round(dm.widthPixels - (30 * 2 * dm.density));
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * 初始化两个按钮显示的对话框
     */
    private static Dialog initializeTwoButtonDialog(Context context, final DialogParams dialogParams) {
        // The layout must contain dialog_title, dialog_content, dialog_sure_btn and
        // dialog_cancel_btn, since all four are used without a null check.
        final Dialog dialog = initializeDialog(context, R.layout.wx_dialog_two_button_layout);
        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        TextView dialogContent = dialog.findViewById(R.id.dialog_content);
        Button dialogSureBtn = dialog.findViewById(R.id.dialog_sure_btn);
        Button dialogCancelBtn = dialog.findViewById(R.id.dialog_cancel_btn);
        if (dialogParams != null) {
            // A null or empty title hides the view, so no blank line is left above the content.
            if (TextUtils.isEmpty(dialogParams.title)) {
                dialogTitle.setVisibility(View.GONE);
            } else {
                dialogTitle.setText(dialogParams.title);
            }
            // Each button keeps the text from the layout unless a non-empty text is given.
            if (!TextUtils.isEmpty(dialogParams.getConfirmText()))
                dialogSureBtn.setText(dialogParams.getConfirmText());
            if (!TextUtils.isEmpty(dialogParams.getCancelText()))
                dialogCancelBtn.setText(dialogParams.getCancelText());
            dialogContent.setText(dialogParams.messageText);
            // Links the params to this dialog for dismiss() and getContent(). If the same params
            // build a second dialog, they point only to the newest one.
            dialogParams.dialog = dialog;

            // Set even when null. A null key listener leaves the default back-key handling.
            dialog.setOnKeyListener(dialogParams.onKeyListener);
            if (dialogParams.onDismissListener != null)
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            dialogSureBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
//                    确认时不触发 dismiss 回调
                    dialog.setOnDismissListener(null);
                    // The dismiss listener must be cleared before this dismiss().
                    // onDismissListener then runs on cancel, back key or an outside touch, but
                    // never on confirm.
                    dialogParams.dismiss();
                    if (dialogParams.confirmClickListener != null)
                        dialogParams.confirmClickListener.onClick(view);
                }
            });
            dialogCancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Cancel dismisses first, so onDismissListener runs before
                    // cancelClickListener.
                    dialogParams.dismiss();
                    if (dialogParams.cancelClickListener != null)
                        dialogParams.cancelClickListener.onClick(view);
                }
            });
        }
        return dialog;
    }

    //    --------------------------底部抽屉式弹窗---------------------------

    public static Dialog showMenuDialog(Context context, View.OnClickListener onConfirmClickListener, View.OnClickListener onCancelClickListener, final boolean needDismiss, String... menus) {
        // needDismiss decides whether tapping a menu item also closes the sheet.
        return showMenuDialog(context, new DialogParams(onConfirmClickListener, onCancelClickListener, menus), needDismiss);
    }

    public static Dialog showMenuDialog(Context context, final DialogParams dialogParams, final boolean needDismiss) {
        return showYMenuDialog(context, dialogParams, needDismiss);
    }



    /**
     * dialogParams must not be null, because its title is read before the null check further down.
     * Only the first six menus are shown.
     */
    public static Dialog showYMenuDialog(Context context, final DialogParams dialogParams, final boolean needDismiss) {
        View view = View.inflate(context, R.layout.wx_menu_dialog_layout, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        // Together with an x of 0, this keeps the sheet at the bottom edge of the screen.
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // Shown here, before the items are filled in. The show() call at the end then finds the
        // dialog already showing.
        dialog.show();
        /* 显示view */
        Button item1 = dialog.findViewById(R.id.item1);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        View divider0 = dialog.findViewById(R.id.divider0);
        // With no title, the title and its divider are hidden. item1 gets a different background
        // because it is now the top row.
        if (TextUtils.isEmpty(dialogParams.title)) {
            //为空时候没有title
            tv_title.setVisibility(View.GONE);
            divider0.setVisibility(View.GONE);
            item1.setBackgroundResource(R.drawable.dialog_selector_btn_fu_top);
        } else {
            tv_title.setText(dialogParams.title);
        }
        Button item2 = dialog.findViewById(R.id.item2);
        Button item3 = dialog.findViewById(R.id.item3);
        Button item4 = dialog.findViewById(R.id.item4);
        Button item5 = dialog.findViewById(R.id.item5);
        Button item6 = dialog.findViewById(R.id.item6);
        Button item_cancel = dialog.findViewById(R.id.item_cancel);
        //分割线
        View l1 = dialog.findViewById(R.id.divider1);
        View l2 = dialog.findViewById(R.id.divider2);
        View l3 = dialog.findViewById(R.id.divider3);
        View l4 = dialog.findViewById(R.id.divider4);
        View l5 = dialog.findViewById(R.id.divider5);

        if (dialogParams != null) {
            if (dialogParams.menus != null) {
                int itemCount = dialogParams.menus.length;
                for (int i = 0; i < itemCount; i++) {
                    if (i == 0) {
                        item1.setText(dialogParams.menus[i]);
                    } else if (i == 1) {
                        item2.setText(dialogParams.menus[i]);
                    } else if (i == 2) {
                        item3.setText(dialogParams.menus[i]);
                    } else if (i == 3) {
                        item4.setText(dialogParams.menus[i]);
                    } else if (i == 4) {
                        item5.setText(dialogParams.menus[i]);
                    } else if (i == 5) {
                        item6.setText(dialogParams.menus[i]);
                    }
                }

                //永远不会为空 只有可能为空字符串,显示不显示由后面控制
                item1.setVisibility(View.VISIBLE);
                // l1 depends only on the count, while the other dividers also need a non-empty
                // label. For example, menus {"A","","C"} shows item1, l1, item3 and l3, and hides
                // item2 and l2.
                l1.setVisibility(itemCount > 1 ? View.VISIBLE : View.GONE);
                item2.setVisibility(itemCount >= 2 && !TextUtils.isEmpty(dialogParams.menus[1]) ? View.VISIBLE : View.GONE);
                l2.setVisibility(itemCount >= 2 && !TextUtils.isEmpty(dialogParams.menus[1]) ? View.VISIBLE : View.GONE);
                item3.setVisibility(itemCount >= 3 && !TextUtils.isEmpty(dialogParams.menus[2]) ? View.VISIBLE : View.GONE);
                l3.setVisibility(itemCount >= 3 && !TextUtils.isEmpty(dialogParams.menus[2]) ? View.VISIBLE : View.GONE);
                item4.setVisibility(itemCount >= 4 && !TextUtils.isEmpty(dialogParams.menus[3]) ? View.VISIBLE : View.GONE);
                l4.setVisibility(itemCount >= 4 && !TextUtils.isEmpty(dialogParams.menus[3]) ? View.VISIBLE : View.GONE);
                item5.setVisibility(itemCount >= 5 && !TextUtils.isEmpty(dialogParams.menus[4]) ? View.VISIBLE : View.GONE);
                l5.setVisibility(itemCount >= 5 && !TextUtils.isEmpty(dialogParams.menus[4]) ? View.VISIBLE : View.GONE);
                // item6 is the last row and has no divider after it.
                item6.setVisibility(itemCount >= 6 && !TextUtils.isEmpty(dialogParams.menus[5]) ? View.VISIBLE : View.GONE);


            }
            // One listener serves all six items, so the caller tells them apart by the View it
            // receives. When needDismiss is false, the sheet stays open after a tap.
            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (needDismiss)
                        dialogParams.dismiss();
                    if (dialogParams.confirmClickListener != null)
                        dialogParams.confirmClickListener.onClick(view);
                }
            };
            if (dialogParams.onDismissListener != null)
                dialog.setOnDismissListener(dialogParams.onDismissListener);
            dialogParams.dialog = dialog;

            item1.setOnClickListener(onClickListener);
            item2.setOnClickListener(onClickListener);
            item3.setOnClickListener(onClickListener);
            item4.setOnClickListener(onClickListener);
            item5.setOnClickListener(onClickListener);
            item6.setOnClickListener(onClickListener);
            // The cancel row only dismisses. cancelClickListener is never called by this dialog,
            // but onDismissListener still runs.
            item_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialogParams.dismiss();
                }
            });
        }
        return show(dialog);
    }


    /**
     * 显示对话框
     */
    private static Dialog show(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Ignores null and swallows any exception thrown by dismiss().
     */
    public static void dismiss(Dialog dialog) {
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Holds the text, listeners and menus, and after building also the dialog that was built from
     * them.
     */
    public static class DialogParams {
        private android.view.View.OnClickListener confirmClickListener;
        private android.view.View.OnClickListener cancelClickListener;
        private android.content.DialogInterface.OnKeyListener onKeyListener;
        private android.content.DialogInterface.OnDismissListener onDismissListener;
        private String title;
        private String messageText;
        private String[] menus;
        private Dialog dialog;

        private String confirmText;
        private String cancelText;

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public DialogParams() {
        }

        public DialogParams(String title, String messageText, View.OnClickListener confirmClickListener, View.OnClickListener cancelClickListener) {
            this.title = title;
            this.messageText = messageText;
            this.confirmClickListener = confirmClickListener;
            this.cancelClickListener = cancelClickListener;
        }

        public DialogParams(String title, String message, View.OnClickListener confirm, View.OnClickListener cancel, String[] menus) {
            this.title = title;
            this.messageText = message;
            this.confirmClickListener = confirm;
            this.cancelClickListener = cancel;
            this.menus = menus;
        }

        public DialogParams(String title, String message, View.OnClickListener confirm, View.OnClickListener cancel, DialogInterface.OnDismissListener onDismissListener) {
            this.title = title;
            this.messageText = message;
            this.confirmClickListener = confirm;
            this.cancelClickListener = cancel;
            this.onDismissListener = onDismissListener;
        }

        public DialogParams(View.OnClickListener confirm, View.OnClickListener cancel,
                            DialogInterface.OnDismissListener onDismissListener, String... menus) {
            this.menus = menus;
            confirmClickListener = confirm;
            cancelClickListener = cancel;
            this.onDismissListener = onDismissListener;
        }

        public DialogParams(View.OnClickListener confirm, View.OnClickListener cancel, String... menus) {
            this.menus = menus;
            confirmClickListener = confirm;
            cancelClickListener = cancel;
        }

        public DialogParams setMsg(String str) {
            this.messageText = str;
            return this;
        }

        public DialogParams setTitle(String str) {
            this.title = str;
            return this;
        }

        /**
         * Returns "" before a dialog is attached, or when the attached layout has no
         * dialog_content view, as in the menu sheet.
         */
        public String getContent() {
            if (dialog != null) {
                TextView dialogContent = dialog.findViewById(R.id.dialog_content);
                if (dialogContent != null)
                    return dialogContent.getText().toString();
            }
            return "";
        }

        public void setConfirmListener(View.OnClickListener listener) {
            this.confirmClickListener = listener;
        }

        public void setKeyListener(DialogInterface.OnKeyListener listener) {
            this.onKeyListener = listener;
        }

        /**
         * Does nothing until a dialog has been built from these params.
         */
        public void dismiss() {
            WxDialogUtil.dismiss(dialog);
        }
    }
}
