/*
 * Binds the header layout of a news detail item to typed references for its author area, media
 * area, text labels, dividers and an included goals section. inflate loads the layout resource and
 * passes its root to bind. bind looks up each child by ID in a fixed order, wraps the goals view
 * in its own binding, and hands every reference to the private constructor. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming that field, so no binding is
 * ever built with a missing child.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views found when bind ran; binding a different root needs another call to bind.
 */
public final class ItemDetailNewsHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three author images come from three separate IDs ending in 1, 2 and 3, and each is held
     * in its own field.
     */
    @NonNull
    public final ImageView fragmentDetailAuthorImg1;

    @NonNull
    public final ImageView fragmentDetailAuthorImg2;

    @NonNull
    public final ImageView fragmentDetailAuthorImg3;

    /**
     * Container fields use concrete layout classes. bind assigns each lookup result to its field
     * type, so a view with the right ID but another class fails with ClassCastException instead of
     * the missing-view exception.
     */
    @NonNull
    public final LinearLayout fragmentDetailAuthorLayoutIcons;

    @NonNull
    public final LinearLayout fragmentDetailContainerAuthor;

    @NonNull
    public final LinearLayout fragmentDetailContainerAuthorDivider;

    /**
     * The play container is the only FrameLayout field; any other class with this ID fails the
     * cast in bind.
     */
    @NonNull
    public final FrameLayout fragmentDetailContainerPlay;

    @NonNull
    public final LinearLayout fragmentDetailContainerPlayInfo;

    @NonNull
    public final LinearLayout fragmentDetailContainerResults;

    @NonNull
    public final ImageView fragmentDetailImgAuthor;

    /**
     * The media image, type, next and previous images are four separate lookups, and all four must
     * exist in the layout for bind to succeed.
     */
    @NonNull
    public final ImageView fragmentDetailImgMedia;

    @NonNull
    public final ImageView fragmentDetailImgMediaType;

    @NonNull
    public final ImageView fragmentDetailImgNextMedia;

    @NonNull
    public final ImageView fragmentDetailImgPreviousMedia;

    /**
     * Labels are typed as either TextView or AppCompatTextView. An AppCompatTextView field needs
     * the element with that ID to be that class or a subclass.
     */
    @NonNull
    public final TextView fragmentDetailLabelAuthorLead;

    @NonNull
    public final TextView fragmentDetailLabelAuthorName;

    @NonNull
    public final AppCompatTextView fragmentDetailLabelDate;

    @NonNull
    public final AppCompatTextView fragmentDetailLabelHeading;

    @NonNull
    public final TextView fragmentDetailLabelMediaDuration;

    @NonNull
    public final AppCompatTextView fragmentDetailLabelMediaInfo;

    @NonNull
    public final AppCompatTextView fragmentDetailLabelSubtitle;

    @NonNull
    public final AppCompatTextView fragmentDetailLabelTimeReader;

    @NonNull
    public final AppCompatTextView fragmentDetailLabelTitle;

    /**
     * Holds the binding returned by ViewNewsGoalsBinding.bind for the goals view, not the view
     * itself.
     */
    @NonNull
    public final ViewNewsGoalsBinding fragmentDetailLayoutGoals;

    /**
     * Divider fields are plain View, so a view of any class with the divider ID satisfies the
     * lookup.
     */
    @NonNull
    public final View fragmentDetailViewDividerAuthor;

    @NonNull
    public final View fragmentDetailViewDividerFoot;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The parameter order follows the order in which bind looks the views up.
     */
    private ItemDetailNewsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView fragmentDetailAuthorImg1, @NonNull ImageView fragmentDetailAuthorImg2,
            @NonNull ImageView fragmentDetailAuthorImg3,
            @NonNull LinearLayout fragmentDetailAuthorLayoutIcons,
            @NonNull LinearLayout fragmentDetailContainerAuthor,
            @NonNull LinearLayout fragmentDetailContainerAuthorDivider,
            @NonNull FrameLayout fragmentDetailContainerPlay,
            @NonNull LinearLayout fragmentDetailContainerPlayInfo,
            @NonNull LinearLayout fragmentDetailContainerResults,
            @NonNull ImageView fragmentDetailImgAuthor, @NonNull ImageView fragmentDetailImgMedia,
            @NonNull ImageView fragmentDetailImgMediaType,
            @NonNull ImageView fragmentDetailImgNextMedia,
            @NonNull ImageView fragmentDetailImgPreviousMedia,
            @NonNull TextView fragmentDetailLabelAuthorLead,
            @NonNull TextView fragmentDetailLabelAuthorName,
            @NonNull AppCompatTextView fragmentDetailLabelDate,
            @NonNull AppCompatTextView fragmentDetailLabelHeading,
            @NonNull TextView fragmentDetailLabelMediaDuration,
            @NonNull AppCompatTextView fragmentDetailLabelMediaInfo,
            @NonNull AppCompatTextView fragmentDetailLabelSubtitle,
            @NonNull AppCompatTextView fragmentDetailLabelTimeReader,
            @NonNull AppCompatTextView fragmentDetailLabelTitle,
            @NonNull ViewNewsGoalsBinding fragmentDetailLayoutGoals,
            @NonNull View fragmentDetailViewDividerAuthor,
            @NonNull View fragmentDetailViewDividerFoot) {
        // These assignments do no checks of their own; the non-null guarantee comes entirely from
        // the lookups in bind.
        this.rootView = rootView;
        this.fragmentDetailAuthorImg1 = fragmentDetailAuthorImg1;
        this.fragmentDetailAuthorImg2 = fragmentDetailAuthorImg2;
        this.fragmentDetailAuthorImg3 = fragmentDetailAuthorImg3;
        this.fragmentDetailAuthorLayoutIcons = fragmentDetailAuthorLayoutIcons;
        this.fragmentDetailContainerAuthor = fragmentDetailContainerAuthor;
        this.fragmentDetailContainerAuthorDivider = fragmentDetailContainerAuthorDivider;
        this.fragmentDetailContainerPlay = fragmentDetailContainerPlay;
        this.fragmentDetailContainerPlayInfo = fragmentDetailContainerPlayInfo;
        this.fragmentDetailContainerResults = fragmentDetailContainerResults;
        this.fragmentDetailImgAuthor = fragmentDetailImgAuthor;
        this.fragmentDetailImgMedia = fragmentDetailImgMedia;
        this.fragmentDetailImgMediaType = fragmentDetailImgMediaType;
        this.fragmentDetailImgNextMedia = fragmentDetailImgNextMedia;
        this.fragmentDetailImgPreviousMedia = fragmentDetailImgPreviousMedia;
        this.fragmentDetailLabelAuthorLead = fragmentDetailLabelAuthorLead;
        this.fragmentDetailLabelAuthorName = fragmentDetailLabelAuthorName;
        this.fragmentDetailLabelDate = fragmentDetailLabelDate;
        this.fragmentDetailLabelHeading = fragmentDetailLabelHeading;
        this.fragmentDetailLabelMediaDuration = fragmentDetailLabelMediaDuration;
        this.fragmentDetailLabelMediaInfo = fragmentDetailLabelMediaInfo;
        this.fragmentDetailLabelSubtitle = fragmentDetailLabelSubtitle;
        this.fragmentDetailLabelTimeReader = fragmentDetailLabelTimeReader;
        this.fragmentDetailLabelTitle = fragmentDetailLabelTitle;
        this.fragmentDetailLayoutGoals = fragmentDetailLayoutGoals;
        this.fragmentDetailViewDividerAuthor = fragmentDetailViewDividerAuthor;
        this.fragmentDetailViewDividerFoot = fragmentDetailViewDividerFoot;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater does not apply the root's layout_ attributes, so the
        // caller sets layout params before adding the root anywhere that needs them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false because inflating with true would return the parent,
        // while bind needs the layout root. Passing parent still lets the root get layout params
        // generated from it.
        View root = inflater.inflate(R.layout.item_detail_news_header, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs after the attach, so if bind throws, the inflated root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemDetailNewsHeaderBinding bind(@NonNull View rootView) {
        // missingId is reassigned before every lookup, so at a break it names the lookup that just
        // failed.
        String missingId;
        // Labelled block: each break skips the construction at its end and falls through to the
        // throw after the block.
        missingId: {
            // Lookups run in alphabetical order of field name, and only the first missing view is
            // reported. If both the date and title labels are absent, the message names
            // fragmentDetailLabelDate.
            missingId = "fragmentDetailAuthorImg1";
            // findViewById searches rootView and all its descendants, so a child with this ID
            // anywhere below the root satisfies the lookup.
            ImageView fragmentDetailAuthorImg1 = rootView.findViewById(R.id.fragment_detail_author__img__1);
            if (fragmentDetailAuthorImg1 == null) {
                break missingId;
            }

            missingId = "fragmentDetailAuthorImg2";
            ImageView fragmentDetailAuthorImg2 = rootView.findViewById(R.id.fragment_detail_author__img__2);
            if (fragmentDetailAuthorImg2 == null) {
                break missingId;
            }

            missingId = "fragmentDetailAuthorImg3";
            ImageView fragmentDetailAuthorImg3 = rootView.findViewById(R.id.fragment_detail_author__img__3);
            if (fragmentDetailAuthorImg3 == null) {
                break missingId;
            }

            missingId = "fragmentDetailAuthorLayoutIcons";
            LinearLayout fragmentDetailAuthorLayoutIcons = rootView.findViewById(R.id.fragment_detail_author__layout__icons);
            if (fragmentDetailAuthorLayoutIcons == null) {
                break missingId;
            }

            missingId = "fragmentDetailContainerAuthor";
            LinearLayout fragmentDetailContainerAuthor = rootView.findViewById(R.id.fragment_detail__container__author);
            if (fragmentDetailContainerAuthor == null) {
                break missingId;
            }

            missingId = "fragmentDetailContainerAuthorDivider";
            LinearLayout fragmentDetailContainerAuthorDivider = rootView.findViewById(R.id.fragment_detail__container__author_divider);
            if (fragmentDetailContainerAuthorDivider == null) {
                break missingId;
            }

            missingId = "fragmentDetailContainerPlay";
            FrameLayout fragmentDetailContainerPlay = rootView.findViewById(R.id.fragment_detail__container__play);
            if (fragmentDetailContainerPlay == null) {
                break missingId;
            }

            missingId = "fragmentDetailContainerPlayInfo";
            LinearLayout fragmentDetailContainerPlayInfo = rootView.findViewById(R.id.fragment_detail__container__play_info);
            if (fragmentDetailContainerPlayInfo == null) {
                break missingId;
            }

            missingId = "fragmentDetailContainerResults";
            LinearLayout fragmentDetailContainerResults = rootView.findViewById(R.id.fragment_detail__container__results);
            if (fragmentDetailContainerResults == null) {
                break missingId;
            }

            missingId = "fragmentDetailImgAuthor";
            ImageView fragmentDetailImgAuthor = rootView.findViewById(R.id.fragment_detail__img__author);
            if (fragmentDetailImgAuthor == null) {
                break missingId;
            }

            missingId = "fragmentDetailImgMedia";
            ImageView fragmentDetailImgMedia = rootView.findViewById(R.id.fragment_detail__img__media);
            if (fragmentDetailImgMedia == null) {
                break missingId;
            }

            missingId = "fragmentDetailImgMediaType";
            ImageView fragmentDetailImgMediaType = rootView.findViewById(R.id.fragment_detail__img__media_type);
            if (fragmentDetailImgMediaType == null) {
                break missingId;
            }

            missingId = "fragmentDetailImgNextMedia";
            ImageView fragmentDetailImgNextMedia = rootView.findViewById(R.id.fragment_detail__img__next_media);
            if (fragmentDetailImgNextMedia == null) {
                break missingId;
            }

            missingId = "fragmentDetailImgPreviousMedia";
            ImageView fragmentDetailImgPreviousMedia = rootView.findViewById(R.id.fragment_detail__img__previous_media);
            if (fragmentDetailImgPreviousMedia == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelAuthorLead";
            TextView fragmentDetailLabelAuthorLead = rootView.findViewById(R.id.fragment_detail__label__author_lead);
            if (fragmentDetailLabelAuthorLead == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelAuthorName";
            TextView fragmentDetailLabelAuthorName = rootView.findViewById(R.id.fragment_detail__label__author_name);
            if (fragmentDetailLabelAuthorName == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelDate";
            // The assignment to AppCompatTextView casts the found view, so a plain TextView with
            // this ID would throw ClassCastException here.
            AppCompatTextView fragmentDetailLabelDate = rootView.findViewById(R.id.fragment_detail__label__date);
            if (fragmentDetailLabelDate == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelHeading";
            AppCompatTextView fragmentDetailLabelHeading = rootView.findViewById(R.id.fragment_detail__label__heading);
            if (fragmentDetailLabelHeading == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelMediaDuration";
            TextView fragmentDetailLabelMediaDuration = rootView.findViewById(R.id.fragment_detail__label__media_duration);
            if (fragmentDetailLabelMediaDuration == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelMediaInfo";
            AppCompatTextView fragmentDetailLabelMediaInfo = rootView.findViewById(R.id.fragment_detail__label__media_info);
            if (fragmentDetailLabelMediaInfo == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelSubtitle";
            AppCompatTextView fragmentDetailLabelSubtitle = rootView.findViewById(R.id.fragment_detail__label__subtitle);
            if (fragmentDetailLabelSubtitle == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelTimeReader";
            AppCompatTextView fragmentDetailLabelTimeReader = rootView.findViewById(R.id.fragment_detail__label__time_reader);
            if (fragmentDetailLabelTimeReader == null) {
                break missingId;
            }

            missingId = "fragmentDetailLabelTitle";
            AppCompatTextView fragmentDetailLabelTitle = rootView.findViewById(R.id.fragment_detail__label__title);
            if (fragmentDetailLabelTitle == null) {
                break missingId;
            }

            missingId = "fragmentDetailLayoutGoals";
            // The null check comes before the nested bind call, so a missing goals view is
            // reported under this field name.
            View fragmentDetailLayoutGoals = rootView.findViewById(R.id.fragment_detail__layout__goals);
            if (fragmentDetailLayoutGoals == null) {
                break missingId;
            }
            // The nested binding is built in the middle of the sequence, so if this call throws,
            // the two divider lookups are never attempted.
            ViewNewsGoalsBinding binding_fragmentDetailLayoutGoals = ViewNewsGoalsBinding.bind(fragmentDetailLayoutGoals);

            missingId = "fragmentDetailViewDividerAuthor";
            View fragmentDetailViewDividerAuthor = rootView.findViewById(R.id.fragment_detail__view__divider_author);
            if (fragmentDetailViewDividerAuthor == null) {
                break missingId;
            }

            missingId = "fragmentDetailViewDividerFoot";
            View fragmentDetailViewDividerFoot = rootView.findViewById(R.id.fragment_detail__view__divider_foot);
            if (fragmentDetailViewDividerFoot == null) {
                break missingId;
            }

            // Reached only after all 26 lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ItemDetailNewsHeaderBinding((ConstraintLayout) rootView,
                    fragmentDetailAuthorImg1, fragmentDetailAuthorImg2, fragmentDetailAuthorImg3,
                    fragmentDetailAuthorLayoutIcons, fragmentDetailContainerAuthor,
                    fragmentDetailContainerAuthorDivider, fragmentDetailContainerPlay,
                    fragmentDetailContainerPlayInfo, fragmentDetailContainerResults,
                    fragmentDetailImgAuthor, fragmentDetailImgMedia, fragmentDetailImgMediaType,
                    fragmentDetailImgNextMedia, fragmentDetailImgPreviousMedia,
                    fragmentDetailLabelAuthorLead, fragmentDetailLabelAuthorName,
                    fragmentDetailLabelDate, fragmentDetailLabelHeading,
                    fragmentDetailLabelMediaDuration, fragmentDetailLabelMediaInfo,
                    fragmentDetailLabelSubtitle, fragmentDetailLabelTimeReader,
                    fragmentDetailLabelTitle, binding_fragmentDetailLayoutGoals,
                    fragmentDetailViewDividerAuthor, fragmentDetailViewDividerFoot);
        }
        // The message contains the field name, not the resource name: a missing
        // fragment_detail__img__media view gives "Missing required view with ID:
        // fragmentDetailImgMedia".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
