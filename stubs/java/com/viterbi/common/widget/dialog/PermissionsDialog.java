// Stand-in for the vendor framework's privacy consent dialog (com.viterbi.common), written for this project.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {

    public PermissionsDialog(Context context, DialogListener listener) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView notice = new TextView(context);
        notice.setText("欢迎使用本应用，请阅读并同意《隐私政策》和《用户协议》后开始使用。");
        root.addView(notice);
        TextView privacy = new TextView(context);
        privacy.setText("《隐私政策》");
        privacy.setTextColor(Color.BLUE);
        privacy.setOnClickListener(v -> listener.onPrivacyClick());
        root.addView(privacy);
        TextView agreement = new TextView(context);
        agreement.setText("《用户协议》");
        agreement.setTextColor(Color.BLUE);
        agreement.setOnClickListener(v -> listener.onAgreementClick());
        root.addView(agreement);
        Button disagree = new Button(context);
        disagree.setText("不同意");
        disagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
        root.addView(disagree);
        Button agree = new Button(context);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        root.addView(agree);
        setContentView(root);
    }

    public interface DialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }
}
