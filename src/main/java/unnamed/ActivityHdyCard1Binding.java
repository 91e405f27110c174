/*
 * Wraps an inflated activity_hdy_card1 layout and gives typed references to its back and history
 * icons, three VCardView cards and two more views. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by ID and throws at the first one that is missing; when
 * all are found, it passes them with the root to the constructor. Each VCardView is built during
 * inflation, so its init has already read cardTypeValue before bind sees it, and when that value
 * is non-zero the card has already drawn its template with sample texts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;
import com.norririx.codescan.handyqr.v.VCardView;

/**
 * Binding for activity_hdy_card1.xml (business-card template picker).
 */
public final class ActivityHdyCard1Binding implements ViewBinding {

    /**
     * Each field is set once by the constructor. The NonNull annotations are not checked at run
     * time, so a direct caller of the constructor must pass real views itself.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivHistory;
    @NonNull public final VCardView vcard1;
    @NonNull public final VCardView vcard2;
    @NonNull public final VCardView vcard3;
    @NonNull public final HandyNativeView mobNative;
    @NonNull public final FrameLayout layoutMobView;

    public ActivityHdyCard1Binding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
            @NonNull ImageView ivHistory, @NonNull VCardView vcard1, @NonNull VCardView vcard2,
            @NonNull VCardView vcard3, @NonNull HandyNativeView mobNative,
            @NonNull FrameLayout layoutMobView) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivHistory = ivHistory;
        this.vcard1 = vcard1;
        this.vcard2 = vcard2;
        this.vcard3 = vcard3;
        this.mobNative = mobNative;
        this.layoutMobView = layoutMobView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHdyCard1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHdyCard1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater resolve the root's layout_
        // attributes against parent, while the attach is left to the next step. When
        // attachToParent is true, parent must be non-null, because addView on null throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_hdy_card1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ActivityHdyCard1Binding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below, and id still
        // holds the ID just tried. Lookups run in the order written, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHistory;
            ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) {
                break missingId;
            }

            id = R.id.vcard1;
            VCardView vcard1 = ViewBindings.findChildViewById(rootView, id);
            if (vcard1 == null) {
                break missingId;
            }

            id = R.id.vcard2;
            VCardView vcard2 = ViewBindings.findChildViewById(rootView, id);
            if (vcard2 == null) {
                break missingId;
            }

            id = R.id.vcard3;
            VCardView vcard3 = ViewBindings.findChildViewById(rootView, id);
            if (vcard3 == null) {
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

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityHdyCard1Binding((LinearLayout) rootView, ivBack, ivHistory, vcard1,
                    vcard2, vcard3, mobNative, layoutMobView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
