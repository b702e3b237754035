// Stand-in for the vendor framework's privacy policy / user agreement screen (com.viterbi.common), written for this project.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum Type { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = Type.privacy.name().equals(intent.getStringExtra("type"));
        String appName = intent.getStringExtra("replayAppName");
        String company = intent.getStringExtra("replayCompanyName");
        String text = intent.getStringExtra(privacy ? "app_privacy" : "app_terms");
        String title = (TextUtils.isEmpty(appName) ? "" : appName) + (privacy ? "隐私政策" : "用户协议");
        setTitle(title);
        StringBuilder sb = new StringBuilder(title).append("\n\n");
        if (!TextUtils.isEmpty(text)) {
            sb.append(text).append("\n\n");
        }
        if (!TextUtils.isEmpty(company)) {
            sb.append(company);
        }
        TextView tv = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(sb.toString().trim());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(tv);
        setContentView(scroll);
    }
}
