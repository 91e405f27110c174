/*
 * Holds typed references to the views of the history screen layout and builds them either by
 * inflating that layout or by looking up each required child in an existing view. Both inflate
 * overloads end in bind, which checks the six required child ids in a fixed order. It stops at the
 * first id it cannot find and throws with that id's resource name, so a binding never holds a null
 * view. getRoot returns the top container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView;

public final class CardHistoryBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * 历史记录列表
     */
    @NonNull
    public final RecyclerView historyList;

    /**
     * 返回按钮
     */
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * 删除按钮
     */
    @NonNull
    public final AppCompatImageView deleteButton;

    /**
     * mob视图容器
     */
    @NonNull
    public final FrameLayout mobViewLayout;

    /**
     * mob原生视图
     */
    @NonNull
    public final HandyNativeView nativeView;

    /**
     * 标题名称
     */
    @NonNull
    public final AppCompatTextView nameTitle;

    /**
     * Only stores the references; bind is the path that checks each view and casts the root before
     * calling this.
     */
    public CardHistoryBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView historyList, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView deleteButton, @NonNull FrameLayout mobViewLayout,
            @NonNull HandyNativeView nativeView, @NonNull AppCompatTextView nameTitle) {
        this.root = root;
        this.historyList = historyList;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.mobViewLayout = mobViewLayout;
        this.nativeView = nativeView;
        this.nameTitle = nameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here so the returned view is the layout root itself;
        // attaching happens separately below, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.a_hd_card_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, for the error message.
        int id;
        // Success returns from inside this block, so reaching the code after it always means one
        // lookup came back null.
        missingId: {
            id = R.id.card_history_list;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.ibt_back;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ibt_delete;
            AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.layout_mob_view;
            FrameLayout mobViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobViewLayout == null) {
                break missingId;
            }

            id = R.id.mob_native;
            HandyNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missingId;
            }

            id = R.id.name_title;
            AppCompatTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a view whose root is not a
            // ConstraintLayout throws ClassCastException.
            return new CardHistoryBinding((ConstraintLayout) rootView, historyList, backButton,
                    deleteButton, mobViewLayout, nativeView, nameTitle);
        }
        // Turns the failed id into its full resource name, so a missing back button gives a
        // message ending in "id/ibt_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
