/*
 * Holds typed references to the widgets of the fragment_search layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind,
 * which finds the eleven child views by ID and passes them to the private constructor. A root
 * inflated elsewhere can also go straight to bind. Every field is set once and points into the
 * tree returned by getRoot. A missing child stops binding with a NullPointerException instead of
 * producing a partly filled object.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout this is.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Outermost view of the tree; bind casts whatever root it receives to FrameLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton fragmentSearchBtnShowMore;

  @NonNull
  public final LinearLayout fragmentSearchContainerOrder;

  @NonNull
  public final AppCompatImageView fragmentSearchImgClear;

  @NonNull
  public final AppCompatEditText fragmentSearchInputQuery;

  @NonNull
  public final AppCompatTextView fragmentSearchLabelArtists;

  @NonNull
  public final AppCompatTextView fragmentSearchLabelCancel;

  @NonNull
  public final AppCompatTextView fragmentSearchLabelResults;

  @NonNull
  public final ProgressBar fragmentSearchPbLoading;

  @NonNull
  public final RecyclerView fragmentSearchRvArtists;

  @NonNull
  public final RecyclerView fragmentSearchRvResults;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatButton fragmentSearchBtnShowMore,
      @NonNull LinearLayout fragmentSearchContainerOrder,
      @NonNull AppCompatImageView fragmentSearchImgClear,
      @NonNull AppCompatEditText fragmentSearchInputQuery,
      @NonNull AppCompatTextView fragmentSearchLabelArtists,
      @NonNull AppCompatTextView fragmentSearchLabelCancel,
      @NonNull AppCompatTextView fragmentSearchLabelResults,
      @NonNull ProgressBar fragmentSearchPbLoading,
      @NonNull RecyclerView fragmentSearchRvArtists, @NonNull RecyclerView fragmentSearchRvResults) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.fragmentSearchBtnShowMore = fragmentSearchBtnShowMore;
    this.fragmentSearchContainerOrder = fragmentSearchContainerOrder;
    this.fragmentSearchImgClear = fragmentSearchImgClear;
    this.fragmentSearchInputQuery = fragmentSearchInputQuery;
    this.fragmentSearchLabelArtists = fragmentSearchLabelArtists;
    this.fragmentSearchLabelCancel = fragmentSearchLabelCancel;
    this.fragmentSearchLabelResults = fragmentSearchLabelResults;
    this.fragmentSearchPbLoading = fragmentSearchPbLoading;
    this.fragmentSearchRvArtists = fragmentSearchRvArtists;
    this.fragmentSearchRvResults = fragmentSearchRvResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element have no container
   * to be resolved against, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; passing parent still lets it build layout parameters that suit that container.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching happens by hand after inflation; a true flag needs a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingName;
    // Each successful lookup falls through to the next; the first null breaks out of this labeled
    // block, skipping the return, so control reaches the throw with missingName holding that
    // view's field name.
    missingId: {
      id = R.id.appCompatImageView;
      missingName = "appCompatImageView";
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.fragment_search__btn__show_more;
      missingName = "fragmentSearchBtnShowMore";
      AppCompatButton fragmentSearchBtnShowMore = rootView.findViewById(id);
      if (fragmentSearchBtnShowMore == null) {
        break missingId;
      }

      id = R.id.fragment_search__container__order;
      missingName = "fragmentSearchContainerOrder";
      LinearLayout fragmentSearchContainerOrder = rootView.findViewById(id);
      if (fragmentSearchContainerOrder == null) {
        break missingId;
      }

      // For example, if the four lookups above succeed but this one returns null, the message
      // reads "Missing required view with ID: fragmentSearchImgClear" and the remaining six views
      // are never searched.
      id = R.id.fragment_search__img__clear;
      missingName = "fragmentSearchImgClear";
      AppCompatImageView fragmentSearchImgClear = rootView.findViewById(id);
      if (fragmentSearchImgClear == null) {
        break missingId;
      }

      id = R.id.fragment_search__input__query;
      missingName = "fragmentSearchInputQuery";
      AppCompatEditText fragmentSearchInputQuery = rootView.findViewById(id);
      if (fragmentSearchInputQuery == null) {
        break missingId;
      }

      id = R.id.fragment_search__label__artists;
      missingName = "fragmentSearchLabelArtists";
      AppCompatTextView fragmentSearchLabelArtists = rootView.findViewById(id);
      if (fragmentSearchLabelArtists == null) {
        break missingId;
      }

      id = R.id.fragment_search__label__cancel;
      missingName = "fragmentSearchLabelCancel";
      AppCompatTextView fragmentSearchLabelCancel = rootView.findViewById(id);
      if (fragmentSearchLabelCancel == null) {
        break missingId;
      }

      id = R.id.fragment_search__label__results;
      missingName = "fragmentSearchLabelResults";
      AppCompatTextView fragmentSearchLabelResults = rootView.findViewById(id);
      if (fragmentSearchLabelResults == null) {
        break missingId;
      }

      id = R.id.fragment_search__pb__loading;
      missingName = "fragmentSearchPbLoading";
      ProgressBar fragmentSearchPbLoading = rootView.findViewById(id);
      if (fragmentSearchPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_search__rv__artists;
      missingName = "fragmentSearchRvArtists";
      RecyclerView fragmentSearchRvArtists = rootView.findViewById(id);
      if (fragmentSearchRvArtists == null) {
        break missingId;
      }

      id = R.id.fragment_search__rv__results;
      missingName = "fragmentSearchRvResults";
      RecyclerView fragmentSearchRvResults = rootView.findViewById(id);
      if (fragmentSearchRvResults == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root given to bind is not a FrameLayout.
      return new FragmentSearchBinding((FrameLayout) rootView, appCompatImageView,
          fragmentSearchBtnShowMore, fragmentSearchContainerOrder, fragmentSearchImgClear,
          fragmentSearchInputQuery, fragmentSearchLabelArtists, fragmentSearchLabelCancel,
          fragmentSearchLabelResults, fragmentSearchPbLoading, fragmentSearchRvArtists,
          fragmentSearchRvResults);
    }
    // Runs only after a break; the message names the field, not the numeric resource ID kept in
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
