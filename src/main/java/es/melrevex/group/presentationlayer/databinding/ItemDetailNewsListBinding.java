/*
 * Binds a news list row layout holding a media image and a title label. inflate loads the layout
 * and passes its root to bind, which looks up both children by ID. bind returns a binding with
 * direct references to them, or throws a NullPointerException naming the first child not found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemDetailNewsListImgMedia;

    @NonNull
    public final TextView itemDetailNewsListLabelTitle;

    private ItemDetailNewsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemDetailNewsListImgMedia,
            @NonNull TextView itemDetailNewsListLabelTitle) {
        this.rootView = rootView;
        this.itemDetailNewsListImgMedia = itemDetailNewsListImgMedia;
        this.itemDetailNewsListLabelTitle = itemDetailNewsListLabelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater does not apply the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the row root itself. When
        // attachToParent is true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_detail_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, the row stays added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemDetailNewsListBinding bind(@NonNull View rootView) {
        String missingId;
        // The image is checked before the title, so if both are missing, the message names
        // itemDetailNewsListImgMedia.
        missingId: {
            missingId = "itemDetailNewsListImgMedia";
            ImageView itemDetailNewsListImgMedia = rootView.findViewById(R.id.item_detail_news_list__img__media);
            if (itemDetailNewsListImgMedia == null) {
                break missingId;
            }

            missingId = "itemDetailNewsListLabelTitle";
            TextView itemDetailNewsListLabelTitle = rootView.findViewById(R.id.item_detail_news_list__label__title);
            if (itemDetailNewsListLabelTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view exception.
            return new ItemDetailNewsListBinding((ConstraintLayout) rootView,
                    itemDetailNewsListImgMedia, itemDetailNewsListLabelTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
