/*
 * Maps the hdy_more layout onto typed fields. inflate builds the tree and passes its top view to
 * bind, which looks up seven children by id and gives them to the constructor. If any of them is
 * absent, bind throws a NullPointerException naming that id instead of returning a binding with a
 * null field. The top view must be a LinearLayout, or the cast in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

/**
 * Hand-written view binding for res/layout/hdy_more.xml.
 */
public final class HdyMoreBinding implements ViewBinding {

    /**
     * Same object that was passed to bind, returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView rateButton;

    @NonNull
    public final TextView privacyButton;

    @NonNull
    public final TextView umpPrivacySettings;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final FrameLayout layoutMobView;

    @NonNull
    public final HandyNativeView mobNative;

    /**
     * Only assigns fields; bind is the path that checks every view exists first.
     */
    public HdyMoreBinding(@NonNull LinearLayout root, @NonNull TextView backButton,
            @NonNull TextView rateButton, @NonNull TextView privacyButton,
            @NonNull TextView umpPrivacySettings, @NonNull TextView versionText,
            @NonNull FrameLayout layoutMobView, @NonNull HandyNativeView mobNative) {
        this.root = root;
        this.backButton = backButton;
        this.rateButton = rateButton;
        this.privacyButton = privacyButton;
        this.umpPrivacySettings = umpPrivacySettings;
        this.versionText = versionText;
        this.layoutMobView = layoutMobView;
        this.mobNative = mobNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HdyMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the top view is inflated without container layout params and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HdyMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own top view, which bind requires;
        // the parent only lends layout params, and attachment happens by hand below.
        View root = inflater.inflate(R.layout.hdy_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HdyMoreBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves the first missing id in this order;
        // if privacyButton and mobNative were both absent, privacyButton would be named.
        missingId: {
            id = R.id.backButton;
            // The search covers views below rootView, not rootView itself.
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rateButton;
            TextView rateButton = ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.privacyButton;
            TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            // A view found under an id but of another class fails at this assignment with
            // ClassCastException, not with the missing-view error.
            id = R.id.umpPrivacySettings;
            TextView umpPrivacySettings = ViewBindings.findChildViewById(rootView, id);
            if (umpPrivacySettings == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.layoutMobView;
            FrameLayout layoutMobView = ViewBindings.findChildViewById(rootView, id);
            if (layoutMobView == null) {
                break missingId;
            }

            id = R.id.mobNative;
            HandyNativeView mobNative = ViewBindings.findChildViewById(rootView, id);
            if (mobNative == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new HdyMoreBinding((LinearLayout) rootView, backButton, rateButton,
                    privacyButton, umpPrivacySettings, versionText, layoutMobView, mobNative);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
