/*
 * Binds the views of the result layout. Both inflate overloads inflate R.layout.result without
 * attaching it, and add the view to the parent only on request. bind() then looks up every
 * required child by id and builds the binding. If any child is missing, bind() throws instead, and
 * the message names the first id that was not found. The fields are final, and getRoot() returns
 * the LinearLayout at the top of the layout.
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
 * Hand-written view binding for res/layout/result.xml.
 */
public final class ResultBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivCreate;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final FrameLayout layoutMobView;

    @NonNull
    public final HandyNativeView mobNative;

    /**
     * All ten views are required. bind() does not construct the binding until each one has been
     * found.
     */
    public ResultBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
            @NonNull TextView ivCreate, @NonNull ImageView ivQrCode, @NonNull TextView tvContent,
            @NonNull TextView tvDownload, @NonNull TextView tvOpen, @NonNull TextView tvCopy,
            @NonNull FrameLayout layoutMobView, @NonNull HandyNativeView mobNative) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivCreate = ivCreate;
        this.ivQrCode = ivQrCode;
        this.tvContent = tvContent;
        this.tvDownload = tvDownload;
        this.tvOpen = tvOpen;
        this.tvCopy = tvCopy;
        this.layoutMobView = layoutMobView;
        this.mobNative = mobNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate() returning the layout's own root, not the parent. The
        // parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.result, parent, false);
        if (attachToParent) {
            // A caller that passes true for attachToParent must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        // The id is written before each lookup, so after a break it still holds the id that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Only when all
        // nine children are found does the return inside the block run.
        missingId: {
            id = R.id.ivBack;
            // findChildViewById searches the root's children but not the root itself.
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCreate;
            TextView ivCreate = ViewBindings.findChildViewById(rootView, id);
            if (ivCreate == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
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

            id = R.id.tvOpen;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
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

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException.
            return new ResultBinding((LinearLayout) rootView, ivBack, ivCreate, ivQrCode, tvContent,
                    tvDownload, tvOpen, tvCopy, layoutMobView, mobNative);
        }
        // getResourceName returns the full package:type/entry form, so the message identifies the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
