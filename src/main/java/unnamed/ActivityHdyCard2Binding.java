/*
 * Wraps an inflated activity_hdy_card2 layout and exposes its back icon, four EditText fields for
 * name, organization, phone and email, a create control and two more views. inflate builds the
 * tree and hands it to bind. bind checks the nine views in a fixed order and either constructs the
 * binding or throws with the resource name of the first view it could not find. Nothing here reads
 * or checks the text in the fields; the binding only holds references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for activity_hdy_card2.xml (business-card details form).
 */
public final class ActivityHdyCard2Binding implements ViewBinding {

    /**
     * These final fields are assigned only in the constructor, which trusts its arguments: the
     * NonNull annotations do not stop a null from being stored.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivBack;
    @NonNull public final EditText etName;
    @NonNull public final EditText etOrganization;
    @NonNull public final EditText etPhone;
    @NonNull public final EditText etEmail;
    @NonNull public final TextView btnCreate;
    @NonNull public final HandyNativeView mobNative;
    @NonNull public final FrameLayout layoutMobView;

    public ActivityHdyCard2Binding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
            @NonNull EditText etName, @NonNull EditText etOrganization, @NonNull EditText etPhone,
            @NonNull EditText etEmail, @NonNull TextView btnCreate,
            @NonNull HandyNativeView mobNative, @NonNull FrameLayout layoutMobView) {
        this.root = root;
        this.ivBack = ivBack;
        this.etName = etName;
        this.etOrganization = etOrganization;
        this.etPhone = etPhone;
        this.etEmail = etEmail;
        this.btnCreate = btnCreate;
        this.mobNative = mobNative;
        this.layoutMobView = layoutMobView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHdyCard2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHdyCard2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so the root's layout params fit that parent.
        // Attaching happens separately below, which means a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_hdy_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ActivityHdyCard2Binding bind(@NonNull View rootView) {
        int id;
        // A break from any check below skips the return and lands on the throw, with id left at
        // the ID that failed. Because checks stop at the first miss, a layout missing both etPhone
        // and etEmail reports only etPhone.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etOrganization;
            EditText etOrganization = ViewBindings.findChildViewById(rootView, id);
            if (etOrganization == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.btnCreate;
            // The field type is TextView, so any TextView subclass placed under this ID in the
            // layout is accepted here.
            TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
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

            // The cast fails with ClassCastException unless the inflated root is a LinearLayout.
            return new ActivityHdyCard2Binding((LinearLayout) rootView, ivBack, etName,
                    etOrganization, etPhone, etEmail, btnCreate, mobNative, layoutMobView);
        }
        // getResourceName gives the full name in package:type/entry form, for example ending in
        // id/etEmail; an ID with no resource name throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
