/*
 * Wraps an inflated activity_hdy_create1 layout and exposes its back icon, a RecyclerView and two
 * more views. bind finds the four children by ID in a fixed order. It throws NullPointerException
 * naming the first one absent; otherwise it builds the binding with the root. The RecyclerView is
 * returned without an adapter or layout manager, so the caller must set both.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

/**
 * Binding for activity_hdy_create1.xml (create-type picker grid).
 */
public final class ActivityHdyCreate1Binding implements ViewBinding {

    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivBack;
    /**
     * Only the reference is held here; no adapter or layout manager is attached by this class.
     */
    @NonNull public final RecyclerView rvList;
    @NonNull public final HandyNativeView mobNative;
    @NonNull public final FrameLayout layoutMobView;

    public ActivityHdyCreate1Binding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvList, @NonNull HandyNativeView mobNative,
            @NonNull FrameLayout layoutMobView) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.mobNative = mobNative;
        this.layoutMobView = layoutMobView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHdyCreate1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHdyCreate1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout-param inflation only. addView below runs only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_hdy_create1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ActivityHdyCreate1Binding bind(@NonNull View rootView) {
        int id;
        // Every lookup that fails jumps out of this block to the throw, and id names the view that
        // was not found.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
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
            return new ActivityHdyCreate1Binding((LinearLayout) rootView, ivBack, rvList,
                    mobNative, layoutMobView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
