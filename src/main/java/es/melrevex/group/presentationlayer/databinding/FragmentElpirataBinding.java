/*
 * Binds the fragment_elpirata layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the two required children by id and wraps them, together with the
 * root, in an immutable holder, throwing when either child is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentElpirataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView fragmentPirataTvElpirata;

  private FragmentElpirataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView fragmentPirataTvElpirata) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentPirataTvElpirata = fragmentPirataTvElpirata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElpirataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElpirataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params; the
    // attach, if requested, is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_elpirata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElpirataBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that returns null records the field name and breaks out of this labeled block;
    // the return inside is the only other exit, so reaching the throw means a lookup failed.
    missingId: {
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      AppCompatTextView fragmentPirataTvElpirata = rootView.findViewById(R.id.fragment_pirata__tv__elpirata);
      if (fragmentPirataTvElpirata == null) {
        missingId = "fragmentPirataTvElpirata";
        break missingId;
      }
      return new FragmentElpirataBinding((ConstraintLayout) rootView, content,
          fragmentPirataTvElpirata);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
