// Stand-in for a Google Mobile Ads internal type (not served): function, used by unnamed/SetResultFunction.java (and the AsyncOps functions).
package unnamed;

public interface ValueFunction {
    Object apply(Object input);
}
