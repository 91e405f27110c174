/*
 * Wraps an inflated activity_hdy_create_result layout and exposes eleven views: three images
 * including ivQrCode and ivTypeIcon, a content text, four action texts for scan, download, share
 * and copy, and two more views. inflate builds the tree and calls bind. bind fetches each child by
 * ID in declaration order and returns the binding only if all ten are present. Otherwise it throws
 * with the resource name of the first missing one. The binding sets no images, text or click
 * listeners; callers fill ivQrCode and tvContent and wire the actions.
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

/**
 * Binding for activity_hdy_create_result.xml (created QR code and its actions).
 */
public final class ActivityHdyCreateResultBinding implements ViewBinding {

    /**
     * One final field per view, all set by the constructor in the same order as its parameters.
     * Reordering the parameters without reordering the argument list in bind would silently swap
     * views of the same type, such as the four TextViews.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivScan;
    @NonNull public final ImageView ivQrCode;
    @NonNull public final ImageView ivTypeIcon;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvDownload;
    @NonNull public final TextView tvShare;
    @NonNull public final TextView tvCopy;
    @NonNull public final HandyNativeView mobNative;
    @NonNull public final FrameLayout layoutMobView;

    public ActivityHdyCreateResultBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
            @NonNull ImageView ivScan, @NonNull ImageView ivQrCode, @NonNull ImageView ivTypeIcon,
            @NonNull TextView tvContent, @NonNull TextView tvDownload, @NonNull TextView tvShare,
            @NonNull TextView tvCopy, @NonNull HandyNativeView mobNative,
            @NonNull FrameLayout layoutMobView) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivScan = ivScan;
        this.ivQrCode = ivQrCode;
        this.ivTypeIcon = ivTypeIcon;
        this.tvContent = tvContent;
        this.tvDownload = tvDownload;
        this.tvShare = tvShare;
        this.tvCopy = tvCopy;
        this.mobNative = mobNative;
        this.layoutMobView = layoutMobView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHdyCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHdyCreateResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the root's layout_ attributes
        // meaningful, and the optional addView then attaches it. With attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_hdy_create_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ActivityHdyCreateResultBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks to the throw after the block, leaving id at the ID that failed. Checks
        // run top to bottom, so when several views are absent only the earliest in this order,
        // such as ivScan before tvCopy, is reported.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivScan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ivTypeIcon;
            ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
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

            // Arguments are matched by position, not by name. The first cast requires the inflated
            // root to be a LinearLayout.
            return new ActivityHdyCreateResultBinding((LinearLayout) rootView, ivBack, ivScan,
                    ivQrCode, ivTypeIcon, tvContent, tvDownload, tvShare, tvCopy, mobNative,
                    layoutMobView);
        }
        // The message carries the name from getResourceName, in package:type/entry form. An ID
        // with no resource name throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
