/*
 * Binds the two views of the URL layout in the same way as the other bindings. inflate() creates
 * R.layout.url_view unattached and adds it to the parent only when asked. bind() then finds both
 * children by id, or throws with the name of the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;

/**
 * Hand-written view binding for res/layout/url_view.xml.
 */
public final class UrlViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final WebView webView;

    public UrlViewBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
            @NonNull WebView webView) {
        this.root = root;
        this.ivBack = ivBack;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UrlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UrlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is never attached here, so the returned root is always the inflated layout
        // and never the parent.
        View root = inflater.inflate(R.layout.url_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UrlViewBinding bind(@NonNull View rootView) {
        int id;
        // The WebView is looked up only after the other child has been found. A missing first
        // child is therefore the one reported.
        missingId: {
            id = R.id.ivBack;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout at the top of the layout.
            return new UrlViewBinding((LinearLayout) rootView, ivBack, webView);
        }
        // The id still holds the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
