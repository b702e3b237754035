// Stand-in for the vendor framework's base view contract (com.viterbi.common), written for this project.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
