/*
 * Binds a layout made of a title label and a RecyclerView. inflate loads the layout and passes its
 * root to bind, which finds both children by ID. bind returns a binding holding direct references
 * to them, or throws a NullPointerException naming the first one missing.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsListCarrouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemDetailNewsLabelTitle;

    /**
     * Only the view is held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView itemDetailNewsListCarrouselRecyclerContent;

    private ItemDetailNewsListCarrouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemDetailNewsLabelTitle,
            @NonNull RecyclerView itemDetailNewsListCarrouselRecyclerContent) {
        this.rootView = rootView;
        this.itemDetailNewsLabelTitle = itemDetailNewsLabelTitle;
        this.itemDetailNewsListCarrouselRecyclerContent = itemDetailNewsListCarrouselRecyclerContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailNewsListCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailNewsListCarrouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout params from parent but
        // returns the root itself rather than parent. A true attachToParent needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.item_detail_news_list_carrousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if bind throws, the root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemDetailNewsListCarrouselBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "itemDetailNewsLabelTitle";
            // The title is looked up first, so if both children are missing, the exception names
            // itemDetailNewsLabelTitle.
            TextView itemDetailNewsLabelTitle = rootView.findViewById(R.id.item_detail_news__label__title);
            if (itemDetailNewsLabelTitle == null) {
                break missingId;
            }

            missingId = "itemDetailNewsListCarrouselRecyclerContent";
            // The assignment to RecyclerView casts the result, so a view of another class with
            // this ID throws ClassCastException rather than taking the null branch.
            RecyclerView itemDetailNewsListCarrouselRecyclerContent = rootView.findViewById(R.id.item_detail_news_list_carrousel__recycler__content);
            if (itemDetailNewsListCarrouselRecyclerContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a ConstraintLayout or the
            // cast throws.
            return new ItemDetailNewsListCarrouselBinding((ConstraintLayout) rootView,
                    itemDetailNewsLabelTitle, itemDetailNewsListCarrouselRecyclerContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
