/*
 * Shows the app's dialogs through DialogUtil. For each dialog it builds a click listener that
 * checks the view id and sends sure-button and cancel-button clicks to optional DialogListener
 * callbacks. It also keeps one ProgressDialog in a field. Each showProgress variant replaces that
 * field with a new dialog. dismissProgress closes the stored dialog when its Activity is still
 * alive and then clears the reference. showTip shows a toast for any error text except the app's
 * unknown-error string.
 */
package com.elnovio.baselib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.MyClickableSpan;

public class DialogHelper {

    public static final String TAG = DialogHelper.class.getSimpleName();

    private ProgressDialog dialog;

    /**
     * Delegates with noTitle set to true.
     */
    protected void showAlertTip(Context context, String message,
                                DialogListener confirm, DialogListener cancel) {
        showAlertTip(context, message, confirm, cancel, true);
    }

    /**
     * Returns null when context is null; otherwise returns the dialog that DialogUtil builds. The
     * register and membership callbacks go into the params alongside the message.
     */
    public Dialog showWelcomeTip(Context context, String message, final DialogListener confirmListener,
                                 final DialogListener cancelListener, MyClickableSpan.SpanClick registerSpan,
                                 MyClickableSpan.SpanClick membershipSpan) {
        if (context == null) {
            return null;
        }
        // Sure-button clicks go to confirmListener and cancel-button clicks go to cancelListener.
        // Either listener may be null, and clicks on any other view id are ignored.
        View.OnClickListener onClickListener = view -> {
            if (view.getId() == R.id.dialog_sure_btn) {
                if (confirmListener != null) {
                    confirmListener.onDialogClick(view);
                }
            } else if (view.getId() == R.id.dialog_cancel_btn) {
                if (cancelListener != null) {
                    cancelListener.onDialogClick(view);
                }
            }
        };
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, onClickListener, registerSpan, membershipSpan);
        return DialogUtil.showWelcomeDialog(context, params);
    }

    /**
     * Returns null when context is null. Otherwise it returns the two-button dialog, with clicks
     * routed by view id to confirm or cancel.
     */
    public Dialog showAlertTip(Context context, String message,
                               final DialogListener confirm, final DialogListener cancel, boolean noTitle) {
        if (context == null) {
            return null;
        }
        View.OnClickListener onClickListener = view -> {
            if (view.getId() == R.id.dialog_sure_btn) {
                if (confirm != null) {
                    confirm.onDialogClick(view);
                }
            } else if (view.getId() == R.id.dialog_cancel_btn) {
                if (cancel != null) {
                    cancel.onDialogClick(view);
                }
            }
        };
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, onClickListener);
        return DialogUtil.showTwoButtonDialog(context, params);
    }

    /**
     * Delegates with noTitle set to true.
     */
    public void showAlertConfirmTip(Context context, String message, DialogListener confirm) {
        showAlertConfirmTip(context, message, confirm, true);
    }

    public void showAlertConfirmTip(Context context, String message, final DialogListener confirm, boolean noTitle) {
        if (context == null) {
            return;
        }
        // No listener is passed to the constructor; the confirm listener is set afterwards and
        // forwards only sure-button clicks.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, null);
        params.setConfirmListener(view -> {
            if (view.getId() == R.id.dialog_sure_btn) {
                if (confirm != null) {
                    confirm.onDialogClick(view);
                }
            }
        });
        DialogUtil.showOneButtonDialog(context, params, noTitle);
    }

    protected void showAuthDialog(Context context, String msg, final DialogListener confirm) {
        if (context == null) {
            return;
        }
        // Unlike the other helpers, msg goes into the first DialogParams argument and the second
        // argument is null.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(msg, null, null);
        params.setConfirmListener(view -> {
            if (view.getId() == R.id.dialog_sure_btn) {
                if (confirm != null) {
                    confirm.onDialogClick(view);
                }
            }
        });
        DialogUtil.showAuthDialog(context, params);
    }

    public void showMenu(Context context, String[] itemName, DialogInterface.OnClickListener itemClick) {
        if (context == null) {
            return;
        }
        // Each menu item view carries its index as a tag. A tag made only of digits is parsed and
        // passed as the item index, with a null DialogInterface. For example, tag "2" calls
        // itemClick.onClick(null, 2). Views with no tag or with other tags are ignored.
        View.OnClickListener viewListener = v -> {
            Object tag = v.getTag();
            if (tag != null && TextUtils.isDigitsOnly(tag.toString())) {
                int keyIndex = Integer.valueOf(tag.toString());
                itemClick.onClick(null, keyIndex);
            }
        };
        DialogUtil.showMenuDialog(context, viewListener, true, itemName);
    }

    public void showMenu(Context context, int idArrays, DialogInterface.OnClickListener itemOnClick) {
        // idArrays is a string-array resource id. This overload reads context before any null
        // check.
        showMenu(context, context.getResources().getStringArray(idArrays), itemOnClick);
    }

    public static void showTip(Context context, String error) {
        if (context == null) {
            return;
        }
        // The comparison uses the localized unknown_error string, so that message is logged and
        // never shown as a toast.
        if (context.getString(R.string.unknown_error).equals(error)) {
            Log.d(TAG, "unknown_error return");
            return;
        }
        ToastUtils.showMessage(error);
    }

    public void showProgress(Context context, String message) {
        if (context == null) {
            return;
        }

        // Each call stores a new dialog in the field, so dismissProgress can only reach the most
        // recently shown one.
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        // The back key cancels the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showProgress(Context context, int message) {
        if (context == null) {
            return;
        }
        showProgress(context, context.getString(message));
    }

    /**
     * Same as showProgress, but cancelListener runs when the user cancels with back. context is
     * not null-checked here.
     */
    public void showProgress(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public void showProgressNoCancel(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        // The user cannot cancel this dialog, so it closes only through dismissProgress or code
        // that holds it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The dialog is dismissed only if its base context is an Activity that is neither finishing
     * nor destroyed, or if the base context is not an Activity. The reference is cleared whenever
     * it is non-null, so a repeated call does nothing.
     */
    public void dismissProgress() {
        if (null != dialog) {
            if (dialog.isShowing()) {
                Context context = dialog.getContext();
                // The cast expects the dialog's context to be a ContextWrapper; its base context
                // is what decides whether the Activity checks apply.
                Context subContext = ((ContextWrapper) context).getBaseContext();
                if (subContext instanceof Activity) {
                    Activity dialogActivity = (Activity) subContext;
                    if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
    }
}
