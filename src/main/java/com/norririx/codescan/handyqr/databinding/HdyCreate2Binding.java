/*
 * Keeps typed references to the views of the hdy_create2 layout: the root, a back button, the type
 * gallery, one LinearLayout group with its inputs per code type, a create button and the native ad
 * views. inflate turns the layout resource into a view tree and hands its root to bind. bind looks
 * up each required id under that root in a fixed order and builds the binding from the results. If
 * any lookup finds nothing, bind throws instead of returning, so an instance only comes out of
 * bind with every reference set. The class keeps no other state and does no work with the views.
 */
package com.norririx.codescan.handyqr.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

/**
 * Binding for hdy_create2.xml (type gallery and one input form per code type).
 */
public final class HdyCreate2Binding implements ViewBinding {

    /**
     * Top view of the layout and the value of getRoot; bind gets it by casting the view it is
     * given, so the layout's outermost element has to be a LinearLayout.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView backButton;
    /**
     * Gallery list of code types; this class sets neither its adapter nor its layout manager.
     */
    @NonNull public final RecyclerView recyclerView;
    /**
     * Each LinearLayout named with Group wraps the inputs of one code type; the binding itself
     * changes no visibility.
     */
    @NonNull public final LinearLayout textGroup;
    @NonNull public final EditText textInput;
    @NonNull public final LinearLayout emailGroup;
    @NonNull public final EditText emailTo;
    @NonNull public final EditText emailSubject;
    @NonNull public final EditText emailBody;
    @NonNull public final LinearLayout wifiGroup;
    @NonNull public final EditText wifiSsid;
    /**
     * The three security choices are TextViews, which have no checked state, so this class does
     * not record which one is selected.
     */
    @NonNull public final TextView wpaButton;
    @NonNull public final TextView wepButton;
    @NonNull public final TextView noPassButton;
    @NonNull public final EditText editWifiPassword;
    @NonNull public final LinearLayout smsGroup;
    @NonNull public final EditText smsNumber;
    @NonNull public final EditText smsMessage;
    @NonNull public final LinearLayout positionGroup;
    @NonNull public final EditText positionLat;
    @NonNull public final EditText positionLng;
    @NonNull public final LinearLayout phoneGroup;
    @NonNull public final EditText phoneNumber;
    @NonNull public final LinearLayout contactGroup;
    @NonNull public final EditText contactFirstName;
    @NonNull public final EditText contactLastName;
    @NonNull public final EditText contactPhone;
    @NonNull public final EditText contactEmail;
    @NonNull public final LinearLayout defaultGroup;
    @NonNull public final EditText contentText;
    @NonNull public final TextView createButton;
    /**
     * Native ad view of the app's own HandyNativeView class; layoutMobView is a separate
     * FrameLayout reference looked up by its own id.
     */
    @NonNull public final HandyNativeView mobNative;
    @NonNull public final FrameLayout layoutMobView;

    public HdyCreate2Binding(@NonNull LinearLayout root, @NonNull ImageView backButton,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout textGroup,
            @NonNull EditText textInput, @NonNull LinearLayout emailGroup,
            @NonNull EditText emailTo, @NonNull EditText emailSubject, @NonNull EditText emailBody,
            @NonNull LinearLayout wifiGroup, @NonNull EditText wifiSsid,
            @NonNull TextView wpaButton, @NonNull TextView wepButton,
            @NonNull TextView noPassButton, @NonNull EditText editWifiPassword,
            @NonNull LinearLayout smsGroup, @NonNull EditText smsNumber,
            @NonNull EditText smsMessage, @NonNull LinearLayout positionGroup,
            @NonNull EditText positionLat, @NonNull EditText positionLng,
            @NonNull LinearLayout phoneGroup, @NonNull EditText phoneNumber,
            @NonNull LinearLayout contactGroup, @NonNull EditText contactFirstName,
            @NonNull EditText contactLastName, @NonNull EditText contactPhone,
            @NonNull EditText contactEmail, @NonNull LinearLayout defaultGroup,
            @NonNull EditText contentText, @NonNull TextView createButton,
            @NonNull HandyNativeView mobNative, @NonNull FrameLayout layoutMobView) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.textGroup = textGroup;
        this.textInput = textInput;
        this.emailGroup = emailGroup;
        this.emailTo = emailTo;
        this.emailSubject = emailSubject;
        this.emailBody = emailBody;
        this.wifiGroup = wifiGroup;
        this.wifiSsid = wifiSsid;
        this.wpaButton = wpaButton;
        this.wepButton = wepButton;
        this.noPassButton = noPassButton;
        this.editWifiPassword = editWifiPassword;
        this.smsGroup = smsGroup;
        this.smsNumber = smsNumber;
        this.smsMessage = smsMessage;
        this.positionGroup = positionGroup;
        this.positionLat = positionLat;
        this.positionLng = positionLng;
        this.phoneGroup = phoneGroup;
        this.phoneNumber = phoneNumber;
        this.contactGroup = contactGroup;
        this.contactFirstName = contactFirstName;
        this.contactLastName = contactLastName;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
        this.defaultGroup = defaultGroup;
        this.contentText = contentText;
        this.createButton = createButton;
        this.mobNative = mobNative;
        this.layoutMobView = layoutMobView;
    }

    /**
     * Returns the same LinearLayout stored in root, meeting ViewBinding with the narrower type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so LayoutInflater applies none of the layout_ attributes of the
     * root element until the view is added to a parent.
     */
    @NonNull
    public static HdyCreate2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HdyCreate2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here because with true LayoutInflater would return the parent instead of
        // the layout's root, and bind would then search and cast the wrong view; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.hdy_create2, parent, false);
        // Attaching after inflation keeps the returned binding rooted at the layout's own view
        // while still placing that view in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so an inflated tree missing a required id fails the
        // same way as a direct bind call.
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static HdyCreate2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; because each step assigns it before searching,
        // after a break it names exactly the view that was not found.
        int id;
        // Labelled block: any break skips the constructor call and falls through to the throw
        // below, so one throw serves every lookup.
        missingId: {
            // Lookups run in field order and the first missing id ends the search; with both
            // backButton and createButton absent, the error names only backButton.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textGroup;
            LinearLayout textGroup = ViewBindings.findChildViewById(rootView, id);
            if (textGroup == null) {
                break missingId;
            }

            id = R.id.textInput;
            EditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.emailGroup;
            LinearLayout emailGroup = ViewBindings.findChildViewById(rootView, id);
            if (emailGroup == null) {
                break missingId;
            }

            id = R.id.emailTo;
            EditText emailTo = ViewBindings.findChildViewById(rootView, id);
            if (emailTo == null) {
                break missingId;
            }

            id = R.id.emailSubject;
            EditText emailSubject = ViewBindings.findChildViewById(rootView, id);
            if (emailSubject == null) {
                break missingId;
            }

            id = R.id.emailBody;
            EditText emailBody = ViewBindings.findChildViewById(rootView, id);
            if (emailBody == null) {
                break missingId;
            }

            id = R.id.wifiGroup;
            LinearLayout wifiGroup = ViewBindings.findChildViewById(rootView, id);
            if (wifiGroup == null) {
                break missingId;
            }

            id = R.id.wifiSsid;
            EditText wifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (wifiSsid == null) {
                break missingId;
            }

            id = R.id.wpaButton;
            // findChildViewById is generic, so the declared TextView type acts as a cast: a view
            // of an unrelated type under this id fails with ClassCastException rather than a null.
            TextView wpaButton = ViewBindings.findChildViewById(rootView, id);
            if (wpaButton == null) {
                break missingId;
            }

            id = R.id.wepButton;
            TextView wepButton = ViewBindings.findChildViewById(rootView, id);
            if (wepButton == null) {
                break missingId;
            }

            id = R.id.noPassButton;
            TextView noPassButton = ViewBindings.findChildViewById(rootView, id);
            if (noPassButton == null) {
                break missingId;
            }

            id = R.id.editWifiPassword;
            EditText editWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (editWifiPassword == null) {
                break missingId;
            }

            id = R.id.smsGroup;
            LinearLayout smsGroup = ViewBindings.findChildViewById(rootView, id);
            if (smsGroup == null) {
                break missingId;
            }

            id = R.id.smsNumber;
            EditText smsNumber = ViewBindings.findChildViewById(rootView, id);
            if (smsNumber == null) {
                break missingId;
            }

            id = R.id.smsMessage;
            EditText smsMessage = ViewBindings.findChildViewById(rootView, id);
            if (smsMessage == null) {
                break missingId;
            }

            id = R.id.positionGroup;
            LinearLayout positionGroup = ViewBindings.findChildViewById(rootView, id);
            if (positionGroup == null) {
                break missingId;
            }

            id = R.id.positionLat;
            EditText positionLat = ViewBindings.findChildViewById(rootView, id);
            if (positionLat == null) {
                break missingId;
            }

            id = R.id.positionLng;
            EditText positionLng = ViewBindings.findChildViewById(rootView, id);
            if (positionLng == null) {
                break missingId;
            }

            id = R.id.phoneGroup;
            LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
            if (phoneGroup == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            // The contact form's four fields are each looked up on their own, so a layout missing
            // any one of them fails bind whichever form the screen shows.
            id = R.id.contactGroup;
            LinearLayout contactGroup = ViewBindings.findChildViewById(rootView, id);
            if (contactGroup == null) {
                break missingId;
            }

            id = R.id.contactFirstName;
            EditText contactFirstName = ViewBindings.findChildViewById(rootView, id);
            if (contactFirstName == null) {
                break missingId;
            }

            id = R.id.contactLastName;
            EditText contactLastName = ViewBindings.findChildViewById(rootView, id);
            if (contactLastName == null) {
                break missingId;
            }

            id = R.id.contactPhone;
            EditText contactPhone = ViewBindings.findChildViewById(rootView, id);
            if (contactPhone == null) {
                break missingId;
            }

            id = R.id.contactEmail;
            EditText contactEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactEmail == null) {
                break missingId;
            }

            id = R.id.defaultGroup;
            LinearLayout defaultGroup = ViewBindings.findChildViewById(rootView, id);
            if (defaultGroup == null) {
                break missingId;
            }

            id = R.id.contentText;
            EditText contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.createButton;
            TextView createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }

            id = R.id.mobNative;
            // The same implicit cast holds here: the view under mobNative must be a
            // HandyNativeView or a subclass of it.
            HandyNativeView mobNative = ViewBindings.findChildViewById(rootView, id);
            if (mobNative == null) {
                break missingId;
            }

            id = R.id.layoutMobView;
            // Last lookup; reaching the return below means every id was found.
            FrameLayout layoutMobView = ViewBindings.findChildViewById(rootView, id);
            if (layoutMobView == null) {
                break missingId;
            }

            // The explicit cast makes the type of rootView itself a requirement too: a root of
            // another type throws ClassCastException after all lookups have succeeded.
            return new HdyCreate2Binding((LinearLayout) rootView, backButton, recyclerView,
                    textGroup, textInput, emailGroup, emailTo, emailSubject, emailBody, wifiGroup,
                    wifiSsid, wpaButton, wepButton, noPassButton, editWifiPassword, smsGroup,
                    smsNumber, smsMessage, positionGroup, positionLat, positionLng, phoneGroup,
                    phoneNumber, contactGroup, contactFirstName, contactLastName, contactPhone,
                    contactEmail, defaultGroup, contentText, createButton, mobNative,
                    layoutMobView);
        }
        // getResourceName gives the full name in the form package:type/entry, for example ending
        // in :id/createButton when the create button is missing; an id unknown to the resources
        // would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
