// Stand-in for the vendor framework's presenter marker (com.viterbi.common), written for this project.
package com.viterbi.common.base;

public interface BasePresenter {
}
