// Stand-in for Google Mobile Ads' AdActivity (the SDK is not served on Maven Central): the manifest registers it and the
// app checks for it on the activity stack; no ad is ever shown in it, so it closes at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
