// Stand-in for a Google Mobile Ads internal type (not served): future callback, used by unnamed/ErrorHandlingFunction.java and unnamed/ResultCallback.java.
package unnamed;

public interface ResultListener {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
