/*
 * Launcher view contract; toMain shows the splash, then opens the main screen.
 */
package com.renrovan.popchat.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
