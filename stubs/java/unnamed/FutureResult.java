// Stand-in for a Google Mobile Ads internal type (not served): future value, type only, used by unnamed/ConstantFunction.java and unnamed/ErrorHandlingFunction.java.
package unnamed;

public interface FutureResult {}
