/*
 * Client-side binder proxy for a reward item. getType sends transaction code 1 and reads a string
 * reply; getAmount sends code 2 and reads an int. Each method recycles the reply parcel only after
 * its value has been read out.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends BaseBinderProxy implements RewardItem {
    public RewardItemProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final int getAmount() {
        Parcel parcel = transact(2, obtainData());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final String getType() {
        Parcel parcel = transact(1, obtainData());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }
}
