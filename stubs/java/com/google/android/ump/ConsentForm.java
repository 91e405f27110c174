// Stand-in for Google's User Messaging Platform ConsentForm (UMP is not served on Maven Central): only its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
