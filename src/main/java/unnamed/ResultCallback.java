/*
 * Reports a result to the owner's delegate as a boolean: true on success and false on any failure.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwa;

public final class ResultCallback implements ResultListener {
    public final ConsentOwner owner;
    public ResultCallback(ConsentOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable t) {
        ConsentOwner.getDelegate(this.owner).onResult(false);
    }

    @Override
    public final void onSuccess(Object result) {
        // A success value of another type throws ClassCastException before the delegate is told.
        zzbwa value = (zzbwa) result;
        ConsentOwner.getDelegate(this.owner).onResult(true);
    }
}
