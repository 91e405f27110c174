// Stand-in for Google's User Messaging Platform ConsentRequestParameters (UMP is not served on Maven Central): the app sets nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
