/*
 * Rebuilds a zze from a safe-parcel by looping over the parcel's fields until the end position and
 * switching on each field's id to fill five locals. The zze is then built from those locals. A
 * field that never appears keeps its default of null or 0.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.J(parcel);
        String str = null;
        String str2 = null;
        zze nested = null;
        IBinder iBinder = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            int fieldId = SafeParcelReader.v(header);
            if (fieldId == 1) {
                i = SafeParcelReader.E(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.p(parcel, header);
            } else if (fieldId == 3) {
                str2 = SafeParcelReader.p(parcel, header);
            } else if (fieldId == 4) {
                nested = (zze) SafeParcelReader.o(parcel, header, zze.CREATOR);
            } else if (fieldId != 5) {
                SafeParcelReader.I(parcel, header);
            } else {
                iBinder = SafeParcelReader.D(parcel, header);
            }
        }
        SafeParcelReader.u(parcel, end);
        return new zze(i, str, str2, nested, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zze[i];
    }
}
