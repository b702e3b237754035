/*
 * Gates startup on the user agreement and then moves to the main screen through a splash. onCreate
 * binds the layout, creates the presenter and checks the stored agreement flag. If the agreement
 * was already accepted, it calls presenter.prepareData directly. Otherwise it shows a dialog:
 * agreeing runs the post-consent app setup, prepares data and stores the flag, while disagreeing
 * exits the app. The view callback toMain initializes SplashManager and, once that completes,
 * shows the splash in the container view and opens MainActivity when it finishes, closing this
 * screen.
 */
package com.renrovan.popchat.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.max.xyltjq.R;
import com.viterbi.basecore.SplashManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.renrovan.popchat.common.App;
import com.renrovan.popchat.databinding.ActivityLauncherBinding;
import com.renrovan.popchat.ui.mime.main.MainActivity;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because the already-agreed path calls
        // prepareData immediately.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();

    }

    /**
     * 权限申请
     */
    private void permissionsCheck() {
        if (!AgreementUtil.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.prepareData();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.DialogListener() {
            @Override
            public void onPrivacyClick() {
                // Both links open the same page with a different "type" extra. The privacy page
                // also receives the channel type and the privacy text, while the agreement page
                // receives the terms.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "香缘聊天技巧");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "香缘聊天技巧");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);

            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();

            }

            @Override
            public void onAgree() {
                // App setup that waits for consent runs before prepareData. Storing the flag lets
                // the next launch skip this dialog.
                VTBApplication.getInstance().initAfterAgree();
                presenter.prepareData();
                AgreementUtil.setAgreed(LauncherActivity.this, true);
            }
        });

        // Showing a dialog on a finishing activity can throw, so the dialog is shown only while
        // the activity is still alive.
        if (!mContext.isFinishing()) {
            dialog.show();
        }

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches on the overlay while the splash is showing, so
                // they never reach the views beneath it. Otherwise touches pass through.
                if (SplashManager.getInstance().isShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void toMain() {
        SplashManager.getInstance().init(this, App.channelType, new SplashManager.InitCallback() {
            @Override
            public void onComplete() {
                // The splash is shown only after SplashManager's initialization reports
                // completion.
                start();

            }
        });
    }

    private void start() {
        SplashManager.getInstance().showSplash(this, binding.container, new SplashManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing this screen keeps it off the back stack, so pressing back from
                // MainActivity does not return to the launcher.
                finish();

            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
