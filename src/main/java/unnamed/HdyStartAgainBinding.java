/*
 * Typed fields for the hdy_start_again layout. inflate builds the tree and bind checks for the
 * progress bar, the only child looked up by id. root and container end up as the same
 * LinearLayout, since container is the top view itself.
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
 * Hand-written view binding for res/layout/hdy_start_again.xml.
 */
public final class HdyStartAgainBinding implements ViewBinding {

    /**
     * Same object as container.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    public HdyStartAgainBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull ProgressBar progressBar) {
        // root and container are passed the same view by bind.
        this.root = root;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HdyStartAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HdyStartAgainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's top view as the return value; addView below attaches it when
        // requested.
        View root = inflater.inflate(R.layout.hdy_start_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HdyStartAgainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The top view serves as container directly, so no id lookup is needed and a
            // non-LinearLayout top view fails here with ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.progressBar;
            // Only descendants of rootView are searched; a missing progress bar breaks out with id
            // set to its id.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The same cast view fills both root and container.
            return new HdyStartAgainBinding((LinearLayout) rootView, container, progressBar);
        }
        // Turns the progress bar's id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
