/*
 * Callback whose single method receives the clicked view.
 */
package com.elnovio.baselib.widget.dialog;

import android.view.View;

public interface DialogListener {
    void onDialogClick(View view);
}
