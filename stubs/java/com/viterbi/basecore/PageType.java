// Stand-in for the vendor ad SDK's page type (com.viterbi.basecore), written for this project.
package com.viterbi.basecore;

public enum PageType {
    SECOND_TAB
}
