/*
 * Typed fields for the history layout: a back control, two tab views, the list and two more views.
 * inflate builds the tree and bind finds the six children by id before the constructor stores
 * them. The first child not found makes bind throw a NullPointerException naming it. The top view
 * must be a LinearLayout, or the cast in bind throws ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

/**
 * Hand-written view binding for res/layout/history.xml.
 */
public final class HistoryBinding implements ViewBinding {

    /**
     * The view handed to bind, returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tabScan;

    @NonNull
    public final TextView tabCreate;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final FrameLayout layoutMobView;

    @NonNull
    public final HandyNativeView mobNative;

    /**
     * Assigns fields only; bind has already checked that every view exists.
     */
    public HistoryBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
            @NonNull TextView tabScan, @NonNull TextView tabCreate, @NonNull RecyclerView rvHistory,
            @NonNull FrameLayout layoutMobView, @NonNull HandyNativeView mobNative) {
        this.root = root;
        this.ivBack = ivBack;
        this.tabScan = tabScan;
        this.tabCreate = tabCreate;
        this.rvHistory = rvHistory;
        this.layoutMobView = layoutMobView;
        this.mobNative = mobNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the top view gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own top view for bind, while the parent still
        // supplies layout params; attaching is done below.
        View root = inflater.inflate(R.layout.history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the first view missing in this
        // order; if tabCreate and rvHistory were both absent, tabCreate would be named.
        missingId: {
            id = R.id.ivBack;
            // The lookup covers views beneath rootView only.
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tabScan;
            TextView tabScan = ViewBindings.findChildViewById(rootView, id);
            if (tabScan == null) {
                break missingId;
            }

            id = R.id.tabCreate;
            TextView tabCreate = ViewBindings.findChildViewById(rootView, id);
            if (tabCreate == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            // A view under this id that is not a RecyclerView fails here with ClassCastException.
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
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

            // Reached only after all six lookups succeeded.
            return new HistoryBinding((LinearLayout) rootView, ivBack, tabScan, tabCreate,
                    rvHistory, layoutMobView, mobNative);
        }
        // The message holds the failing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
