/*
 * Wraps an inflated activity_hdy_main layout and exposes seven TextView entries (more, scan,
 * create, history, card, sms, wifi), a HandyNativeView and a FrameLayout. inflate creates the tree
 * and defers to bind. bind resolves each of the nine children by ID in the order the fields are
 * declared. It constructs the binding only when all are present, and throws NullPointerException
 * with the first missing view's resource name otherwise. The class attaches no listeners and holds
 * no state beyond these references.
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
 * Hand-written view binding for res/layout/activity_hdy_main.xml.
 */
public final class ActivityHdyMainBinding implements ViewBinding {

    /**
     * All fields are final references set once in the constructor. Nothing checks them for null at
     * run time, despite the annotations.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView mainMore;

    @NonNull
    public final TextView mainScan;

    @NonNull
    public final TextView mainCreate;

    @NonNull
    public final TextView mainHistory;

    @NonNull
    public final TextView mainCard;

    @NonNull
    public final TextView mainSms;

    @NonNull
    public final TextView mainWifi;

    @NonNull
    public final HandyNativeView mainNative;

    @NonNull
    public final FrameLayout mainBanner;

    public ActivityHdyMainBinding(@NonNull LinearLayout root, @NonNull TextView mainMore,
            @NonNull TextView mainScan, @NonNull TextView mainCreate, @NonNull TextView mainHistory,
            @NonNull TextView mainCard, @NonNull TextView mainSms, @NonNull TextView mainWifi,
            @NonNull HandyNativeView mainNative, @NonNull FrameLayout mainBanner) {
        this.root = root;
        this.mainMore = mainMore;
        this.mainScan = mainScan;
        this.mainCreate = mainCreate;
        this.mainHistory = mainHistory;
        this.mainCard = mainCard;
        this.mainSms = mainSms;
        this.mainWifi = mainWifi;
        this.mainNative = mainNative;
        this.mainBanner = mainBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHdyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHdyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so the root's layout params are built for that
        // parent. Attachment is then done by addView only when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_hdy_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHdyMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that finds nothing breaks out of this labelled block, skipping the return,
        // and id is left at that lookup's ID. Because the block stops at the first failure, a
        // layout lacking both mainSms and mainBanner reports only mainSms.
        missingId: {
            id = R.id.mainMore;
            TextView mainMore = ViewBindings.findChildViewById(rootView, id);
            if (mainMore == null) {
                break missingId;
            }

            id = R.id.mainScan;
            TextView mainScan = ViewBindings.findChildViewById(rootView, id);
            if (mainScan == null) {
                break missingId;
            }

            id = R.id.mainCreate;
            TextView mainCreate = ViewBindings.findChildViewById(rootView, id);
            if (mainCreate == null) {
                break missingId;
            }

            id = R.id.mainHistory;
            TextView mainHistory = ViewBindings.findChildViewById(rootView, id);
            if (mainHistory == null) {
                break missingId;
            }

            id = R.id.mainCard;
            TextView mainCard = ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }

            id = R.id.mainSms;
            TextView mainSms = ViewBindings.findChildViewById(rootView, id);
            if (mainSms == null) {
                break missingId;
            }

            id = R.id.mainWifi;
            TextView mainWifi = ViewBindings.findChildViewById(rootView, id);
            if (mainWifi == null) {
                break missingId;
            }

            id = R.id.mainNative;
            HandyNativeView mainNative = ViewBindings.findChildViewById(rootView, id);
            if (mainNative == null) {
                break missingId;
            }

            id = R.id.mainBanner;
            FrameLayout mainBanner = ViewBindings.findChildViewById(rootView, id);
            if (mainBanner == null) {
                break missingId;
            }

            // The seven TextViews are passed by position. Swapping two of them here would compile
            // but bind the wrong views, and the cast needs a LinearLayout root.
            return new ActivityHdyMainBinding((LinearLayout) rootView, mainMore, mainScan,
                    mainCreate, mainHistory, mainCard, mainSms, mainWifi, mainNative, mainBanner);
        }
        // The message is built from getResourceName, which returns the package:type/entry name. An
        // ID with no resource name throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
