// Stand-in for a Google Mobile Ads internal type (not served): async function, used by unnamed/ConstantFunction.java.
package unnamed;

public interface FutureTransform {
    FutureResult apply(Object input);
}
