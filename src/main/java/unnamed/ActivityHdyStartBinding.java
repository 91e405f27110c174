/*
 * Wraps an inflated activity_hdy_start layout and exposes its splashView and progressBar. bind
 * finds both by ID in that order. It throws NullPointerException naming the first one missing, and
 * otherwise builds the binding with the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;

/**
 * Hand-written view binding for res/layout/activity_hdy_start.xml.
 */
public final class ActivityHdyStartBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Typed as plain View, so whatever view class the layout uses under this ID is accepted.
     */
    @NonNull
    public final View splashView;

    @NonNull
    public final ProgressBar progressBar;

    public ActivityHdyStartBinding(@NonNull LinearLayout root, @NonNull View splashView,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.splashView = splashView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHdyStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHdyStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_hdy_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHdyStartBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks to the throw after this block, with id holding the ID that was
        // looked up.
        missingId: {
            id = R.id.splashView;
            View splashView = ViewBindings.findChildViewById(rootView, id);
            if (splashView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ActivityHdyStartBinding((LinearLayout) rootView, splashView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
