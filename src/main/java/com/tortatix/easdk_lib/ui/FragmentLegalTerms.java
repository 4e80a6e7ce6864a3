package com.tortatix.easdk_lib.ui;

/**
 * The legal terms page; the session keeps its callback.
 */
public class FragmentLegalTerms {

    public interface LegalTermsCallback {
        void onAccepted();
    }
}
