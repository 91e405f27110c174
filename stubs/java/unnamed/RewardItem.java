// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/RewardItemProxy.java.
package unnamed;

public interface RewardItem {
    int getAmount();

    String getType();
}
