// Stand-in for a Google Mobile Ads internal type (not served): async function, used by unnamed/ErrorHandlingFunction.java.
package unnamed;

public interface ResultFunction {
    FutureResult transform(Object input);
}
