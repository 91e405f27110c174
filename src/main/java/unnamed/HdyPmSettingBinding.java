/*
 * Typed fields for the hdy_pm_setting layout. inflate builds the tree, then bind looks up four
 * children by id and passes them to the constructor, which only stores them. A missing child stops
 * bind with a NullPointerException naming its id; the top view has to be a LinearLayout for the
 * cast to succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

/**
 * Hand-written view binding for res/layout/hdy_pm_setting.xml.
 */
public final class HdyPmSettingBinding implements ViewBinding {

    /**
     * The view bind was given, returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final AppCompatButton allowCameraButton;

    @NonNull
    public final FrameLayout layoutMobView;

    @NonNull
    public final HandyNativeView mobNative;

    /**
     * Assignment only; bind has already found each view.
     */
    public HdyPmSettingBinding(@NonNull LinearLayout root, @NonNull TextView backButton,
            @NonNull AppCompatButton allowCameraButton, @NonNull FrameLayout layoutMobView,
            @NonNull HandyNativeView mobNative) {
        this.root = root;
        this.backButton = backButton;
        this.allowCameraButton = allowCameraButton;
        this.layoutMobView = layoutMobView;
        this.mobNative = mobNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HdyPmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, the top view takes no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HdyPmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's top view for bind; the parent is used for
        // layout params, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.hdy_pm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HdyPmSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id on the first view not found,
        // checked in the order backButton, allowCameraButton, layoutMobView, mobNative.
        missingId: {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.allowCameraButton;
            // A view under this id that is not an AppCompatButton fails here with
            // ClassCastException.
            AppCompatButton allowCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (allowCameraButton == null) {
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

            // Reached only after all four lookups succeeded.
            return new HdyPmSettingBinding((LinearLayout) rootView, backButton, allowCameraButton,
                    layoutMobView, mobNative);
        }
        // The message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
