/*
 * Gives typed fields for the card_result layout. Both inflate overloads build the tree and pass
 * its top view to bind, which finds each required child by id and hands them all to the
 * constructor; the constructor only stores them. A top view that is not a LinearLayout fails in
 * bind with ClassCastException, because root is typed that way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;
import com.norririx.codescan.handyqr.v.VCardView;

/**
 * Binding for card_result.xml (rendered business card and its actions).
 */
public final class CardResultBinding implements ViewBinding {

    /**
     * The same object bind received, so getRoot returns the very view that was inflated.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView btnBack;
    @NonNull public final VCardView qrView;
    @NonNull public final TextView btnSave;
    @NonNull public final TextView btnShare;
    @NonNull public final TextView btnCopy;
    @NonNull public final HandyNativeView mobNative;
    @NonNull public final FrameLayout layoutMobView;

    /**
     * Stores references only; going through bind means each view has already been found.
     */
    public CardResultBinding(@NonNull LinearLayout root, @NonNull ImageView btnBack,
            @NonNull VCardView qrView, @NonNull TextView btnSave, @NonNull TextView btnShare,
            @NonNull TextView btnCopy, @NonNull HandyNativeView mobNative,
            @NonNull FrameLayout layoutMobView) {
        this.root = root;
        this.btnBack = btnBack;
        this.qrView = qrView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.btnCopy = btnCopy;
        this.mobNative = mobNative;
        this.layoutMobView = layoutMobView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated top view gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the layout's own top view, which bind
        // needs; the parent still supplies layout params, and attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.card_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static CardResultBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves id holding the first view
        // not found in this order: with btnSave and mobNative both absent, the message names
        // btnSave.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the descendants of rootView, so the top view's own id is
            // not matched here.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.qrView;
            VCardView qrView = ViewBindings.findChildViewById(rootView, id);
            if (qrView == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.mobNative;
            HandyNativeView mobNative = ViewBindings.findChildViewById(rootView, id);
            if (mobNative == null) {
                break missingId;
            }

            id = R.id.layoutMobView;
            FrameLayout layoutMobView = ViewBindings.findChildViewById(rootView, id);
            if (layoutMobView == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new CardResultBinding((LinearLayout) rootView, btnBack, qrView, btnSave,
                    btnShare, btnCopy, mobNative, layoutMobView);
        }
        // The message shows the id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
