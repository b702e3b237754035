/*
 * Shows a dialog whose content is a single padded "复制成功" text view.
 */
package com.renrovan.popchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class SuccessDialog extends Dialog {

    public SuccessDialog(Context context) {
        super(context);
    }

    /**
     * The dialog has no content until init runs, so call init before show.
     */
    public void init() {
        TextView textView = new TextView(getContext());
        textView.setText("复制成功");
        // Padding values are in pixels, so the spacing varies with screen density.
        textView.setPadding(48, 32, 48, 32);
        setContentView(textView);
    }
}
