/*
 * Typed fields for the hdy_scan layout, including the camera PreviewView. inflate turns the layout
 * into a view tree and bind finds six children by id, in a fixed order, before the constructor
 * stores them. The first one not found makes bind throw a NullPointerException with that id's
 * name. A top view that is not a LinearLayout fails at the cast in bind.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

/**
 * Hand-written view binding for res/layout/hdy_scan.xml.
 */
public final class HdyScanBinding implements ViewBinding {

    /**
     * Holds the view passed to bind; getRoot returns it as is.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TextView ivGallery;

    @NonNull
    public final ImageView ivTorch;

    @NonNull
    public final FrameLayout layoutMobView;

    @NonNull
    public final HandyNativeView mobNative;

    /**
     * Stores the views without checks; bind is what guarantees each was found.
     */
    public HdyScanBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
            @NonNull PreviewView previewView, @NonNull TextView ivGallery,
            @NonNull ImageView ivTorch, @NonNull FrameLayout layoutMobView,
            @NonNull HandyNativeView mobNative) {
        this.root = root;
        this.ivBack = ivBack;
        this.previewView = previewView;
        this.ivGallery = ivGallery;
        this.ivTorch = ivTorch;
        this.layoutMobView = layoutMobView;
        this.mobNative = mobNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HdyScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HdyScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so it hands back the layout's top view, which bind expects; the
        // parent still shapes the layout params, and attaching is done just below.
        View root = inflater.inflate(R.layout.hdy_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HdyScanBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves it on the first missing view; with
        // previewView and ivTorch both absent, the message names previewView.
        missingId: {
            id = R.id.ivBack;
            // Only descendants of rootView are searched, so an id on rootView itself is never
            // found here.
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.previewView;
            // A view with this id of another class fails here with ClassCastException, not the
            // missing-view error.
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.ivGallery;
            TextView ivGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            id = R.id.ivTorch;
            ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
            if (ivTorch == null) {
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

            // Reached only when all six views were found.
            return new HdyScanBinding((LinearLayout) rootView, ivBack, previewView, ivGallery,
                    ivTorch, layoutMobView, mobNative);
        }
        // The message gives the full resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
