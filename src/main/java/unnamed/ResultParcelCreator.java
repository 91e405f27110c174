/*
 * Parcel creator that rebuilds a zzbmg from tagged fields, and allocates zzbmg arrays of a
 * requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbmg;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads field headers until the parcel position reaches end. Any field id not
        // listed in the switch falls to the default branch, so the loop continues past it.
        int end = SafeParcelReader.J(parcel);
        // Fields missing from the parcel keep these defaults: 0 for each int and null for the
        // string.
        int i = 0;
        String str = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            // Field id 1000 becomes the first constructor argument, 1 the second, 2 the string and
            // 3 the fourth. For example, a parcel that holds only id 3 with value 7 yields (0, 0,
            // null, 7).
            switch (SafeParcelReader.v(header)) {
                case 1:
                    i3 = SafeParcelReader.E(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.p(parcel, header);
                    break;
                case 3:
                    i2 = SafeParcelReader.E(parcel, header);
                    break;
                case 1000:
                    i = SafeParcelReader.E(parcel, header);
                    break;
                default:
                    SafeParcelReader.I(parcel, header);
                    break;
            }
        }
        SafeParcelReader.u(parcel, end);
        return new zzbmg(i, i3, str, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbmg[i];
    }
}
