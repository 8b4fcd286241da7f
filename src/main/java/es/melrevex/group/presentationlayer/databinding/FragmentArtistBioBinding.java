/*
 * Binds the fragment_artist_bio layout, whose root is a NestedScrollView, to sixteen typed fields:
 * one LinearLayout container, four image views and eleven text views. The two inflate overloads
 * create the view tree and pass it to bind, and bind can also be called on a tree inflated some
 * other way. bind checks each ID in turn and stops at the first one it cannot find, so an instance
 * exists only when every one of the sixteen views is present. The fields are public and final and
 * are never reassigned, so callers read them directly for as long as the binding lives.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * ViewBinding layout fragment_artist_bio
 */
public final class FragmentArtistBioBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView, which getRoot returns without a cast. bind casts the view it
     * receives to this type, so binding a layout with a different root throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Held as a LinearLayout; this class only stores the reference and adds or removes no
     * children.
     */
    @NonNull
    public final LinearLayout fragmentArtistBioContainerSocialNetworks;

    /**
     * The four image views are separate required fields; removing any one of them from the layout
     * makes bind throw, even if the other three are present.
     */
    @NonNull
    public final ImageView fragmentArtistBioImgFacebook;

    @NonNull
    public final ImageView fragmentArtistBioImgInstagram;

    @NonNull
    public final ImageView fragmentArtistBioImgTwitter;

    @NonNull
    public final ImageView fragmentArtistBioImgYoutube;

    /**
     * The awards text and its header have distinct IDs and are both required. bind checks this
     * label before its header, so if both are absent the error names fragmentArtistBioLabelAwards.
     */
    @NonNull
    public final TextView fragmentArtistBioLabelAwards;

    @NonNull
    public final TextView fragmentArtistBioLabelAwardsHeader;

    @NonNull
    public final TextView fragmentArtistBioLabelBio;

    @NonNull
    public final TextView fragmentArtistBioLabelBirthday;

    @NonNull
    public final TextView fragmentArtistBioLabelBirthplace;

    @NonNull
    public final TextView fragmentArtistBioLabelGenres;

    @NonNull
    public final TextView fragmentArtistBioLabelMembers;

    @NonNull
    public final TextView fragmentArtistBioLabelRealName;

    @NonNull
    public final TextView fragmentArtistBioLabelRecordLabel;

    @NonNull
    public final TextView fragmentArtistBioLabelTitle;

    @NonNull
    public final TextView fragmentArtistBioLabelWebsite;

    /**
     * Private and called only from bind after all sixteen lookups succeed, so no field can be null
     * once an instance exists. The argument order must match the order bind passes them in; every
     * parameter except the root is a plain View subtype, and swapping two TextView arguments would
     * compile without error.
     */
    private FragmentArtistBioBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout fragmentArtistBioContainerSocialNetworks, @NonNull ImageView fragmentArtistBioImgFacebook,
            @NonNull ImageView fragmentArtistBioImgInstagram, @NonNull ImageView fragmentArtistBioImgTwitter,
            @NonNull ImageView fragmentArtistBioImgYoutube, @NonNull TextView fragmentArtistBioLabelAwards,
            @NonNull TextView fragmentArtistBioLabelAwardsHeader, @NonNull TextView fragmentArtistBioLabelBio,
            @NonNull TextView fragmentArtistBioLabelBirthday, @NonNull TextView fragmentArtistBioLabelBirthplace,
            @NonNull TextView fragmentArtistBioLabelGenres, @NonNull TextView fragmentArtistBioLabelMembers,
            @NonNull TextView fragmentArtistBioLabelRealName, @NonNull TextView fragmentArtistBioLabelRecordLabel,
            @NonNull TextView fragmentArtistBioLabelTitle, @NonNull TextView fragmentArtistBioLabelWebsite) {
        this.rootView = rootView;
        this.fragmentArtistBioContainerSocialNetworks = fragmentArtistBioContainerSocialNetworks;
        this.fragmentArtistBioImgFacebook = fragmentArtistBioImgFacebook;
        this.fragmentArtistBioImgInstagram = fragmentArtistBioImgInstagram;
        this.fragmentArtistBioImgTwitter = fragmentArtistBioImgTwitter;
        this.fragmentArtistBioImgYoutube = fragmentArtistBioImgYoutube;
        this.fragmentArtistBioLabelAwards = fragmentArtistBioLabelAwards;
        this.fragmentArtistBioLabelAwardsHeader = fragmentArtistBioLabelAwardsHeader;
        this.fragmentArtistBioLabelBio = fragmentArtistBioLabelBio;
        this.fragmentArtistBioLabelBirthday = fragmentArtistBioLabelBirthday;
        this.fragmentArtistBioLabelBirthplace = fragmentArtistBioLabelBirthplace;
        this.fragmentArtistBioLabelGenres = fragmentArtistBioLabelGenres;
        this.fragmentArtistBioLabelMembers = fragmentArtistBioLabelMembers;
        this.fragmentArtistBioLabelRealName = fragmentArtistBioLabelRealName;
        this.fragmentArtistBioLabelRecordLabel = fragmentArtistBioLabelRecordLabel;
        this.fragmentArtistBioLabelTitle = fragmentArtistBioLabelTitle;
        this.fragmentArtistBioLabelWebsite = fragmentArtistBioLabelWebsite;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument overload when the view will be placed inside one.
     */
    @NonNull
    public static FragmentArtistBioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, with attaching
        // forced off; addView below does the attaching. If attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_artist_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view inflated by any means, not only by the inflate methods above; it inflates
     * nothing itself and only reads the tree it is given.
     */
    @NonNull
    public static FragmentArtistBioBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId:
        {
            // Each findViewById searches rootView and its descendants and returns null rather than
            // throwing when the ID is absent; the first null ends the labeled block.
            id = R.id.fragment_artist_bio__container__social_networks;
            LinearLayout fragmentArtistBioContainerSocialNetworks = rootView.findViewById(id);
            if (fragmentArtistBioContainerSocialNetworks == null) {
                missingId = "fragmentArtistBioContainerSocialNetworks";
                break missingId;
            }

            id = R.id.fragment_artist_bio__img__facebook;
            ImageView fragmentArtistBioImgFacebook = rootView.findViewById(id);
            if (fragmentArtistBioImgFacebook == null) {
                missingId = "fragmentArtistBioImgFacebook";
                break missingId;
            }

            id = R.id.fragment_artist_bio__img__instagram;
            ImageView fragmentArtistBioImgInstagram = rootView.findViewById(id);
            if (fragmentArtistBioImgInstagram == null) {
                missingId = "fragmentArtistBioImgInstagram";
                break missingId;
            }

            id = R.id.fragment_artist_bio__img__twitter;
            ImageView fragmentArtistBioImgTwitter = rootView.findViewById(id);
            if (fragmentArtistBioImgTwitter == null) {
                missingId = "fragmentArtistBioImgTwitter";
                break missingId;
            }

            id = R.id.fragment_artist_bio__img__youtube;
            ImageView fragmentArtistBioImgYoutube = rootView.findViewById(id);
            if (fragmentArtistBioImgYoutube == null) {
                missingId = "fragmentArtistBioImgYoutube";
                break missingId;
            }

            // Lookups run in the same order as the constructor parameters, which is also the order
            // in which a missing view gets reported: with several views absent, only the first in
            // this sequence is named.
            id = R.id.fragment_artist_bio__label__awards;
            TextView fragmentArtistBioLabelAwards = rootView.findViewById(id);
            if (fragmentArtistBioLabelAwards == null) {
                missingId = "fragmentArtistBioLabelAwards";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__awards_header;
            TextView fragmentArtistBioLabelAwardsHeader = rootView.findViewById(id);
            if (fragmentArtistBioLabelAwardsHeader == null) {
                missingId = "fragmentArtistBioLabelAwardsHeader";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__bio;
            TextView fragmentArtistBioLabelBio = rootView.findViewById(id);
            if (fragmentArtistBioLabelBio == null) {
                missingId = "fragmentArtistBioLabelBio";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__birthday;
            TextView fragmentArtistBioLabelBirthday = rootView.findViewById(id);
            if (fragmentArtistBioLabelBirthday == null) {
                missingId = "fragmentArtistBioLabelBirthday";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__birthplace;
            TextView fragmentArtistBioLabelBirthplace = rootView.findViewById(id);
            if (fragmentArtistBioLabelBirthplace == null) {
                missingId = "fragmentArtistBioLabelBirthplace";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__genres;
            TextView fragmentArtistBioLabelGenres = rootView.findViewById(id);
            if (fragmentArtistBioLabelGenres == null) {
                missingId = "fragmentArtistBioLabelGenres";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__members;
            TextView fragmentArtistBioLabelMembers = rootView.findViewById(id);
            if (fragmentArtistBioLabelMembers == null) {
                missingId = "fragmentArtistBioLabelMembers";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__real_name;
            TextView fragmentArtistBioLabelRealName = rootView.findViewById(id);
            if (fragmentArtistBioLabelRealName == null) {
                missingId = "fragmentArtistBioLabelRealName";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__record_label;
            TextView fragmentArtistBioLabelRecordLabel = rootView.findViewById(id);
            if (fragmentArtistBioLabelRecordLabel == null) {
                missingId = "fragmentArtistBioLabelRecordLabel";
                break missingId;
            }

            id = R.id.fragment_artist_bio__label__title;
            TextView fragmentArtistBioLabelTitle = rootView.findViewById(id);
            if (fragmentArtistBioLabelTitle == null) {
                missingId = "fragmentArtistBioLabelTitle";
                break missingId;
            }

            // The website label is the last check; reaching the return below means all sixteen
            // views were found.
            id = R.id.fragment_artist_bio__label__website;
            TextView fragmentArtistBioLabelWebsite = rootView.findViewById(id);
            if (fragmentArtistBioLabelWebsite == null) {
                missingId = "fragmentArtistBioLabelWebsite";
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // NestedScrollView, even when all sixteen children were found.
            return new FragmentArtistBioBinding((NestedScrollView) rootView, fragmentArtistBioContainerSocialNetworks,
                    fragmentArtistBioImgFacebook, fragmentArtistBioImgInstagram, fragmentArtistBioImgTwitter,
                    fragmentArtistBioImgYoutube, fragmentArtistBioLabelAwards, fragmentArtistBioLabelAwardsHeader,
                    fragmentArtistBioLabelBio, fragmentArtistBioLabelBirthday, fragmentArtistBioLabelBirthplace,
                    fragmentArtistBioLabelGenres, fragmentArtistBioLabelMembers, fragmentArtistBioLabelRealName,
                    fragmentArtistBioLabelRecordLabel, fragmentArtistBioLabelTitle, fragmentArtistBioLabelWebsite);
        }
        // The name reported is the Java field name: an absent
        // fragment_artist_bio__label__real_name gives "Missing required view with ID:
        // fragmentArtistBioLabelRealName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
