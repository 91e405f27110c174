// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/SetResultFunction.java.
package unnamed;

public class ResultHolder {
    public ResultData result;
}
