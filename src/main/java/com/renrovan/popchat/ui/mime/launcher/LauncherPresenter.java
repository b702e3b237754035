/*
 * Launcher presenter contract; prepareData runs once the agreement is accepted.
 */
package com.renrovan.popchat.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void prepareData();
}
