// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/SetResultFunction.java.
package unnamed;

public class ResultData {}
