/*
 * Binds a ConstraintLayout row with two ImageViews and one TextView, each found by id under the
 * root. The inflate overloads produce the view and hand it to bind. bind checks the three children
 * in a fixed order and keeps the id of the current lookup, so on the first miss the exception can
 * name that view. A full match returns a binding that exposes the three views as final fields.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.R;

@SuppressWarnings("all")
public final class ListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgcartsearchadd;

  @NonNull
  public final ImageView imgcartsearchmarket;

  @NonNull
  public final TextView txtcartsearchmarketname;

  private ListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgcartsearchadd, @NonNull ImageView imgcartsearchmarket,
      @NonNull TextView txtcartsearchmarketname) {
    this.rootView = rootView;
    this.imgcartsearchadd = imgcartsearchadd;
    this.imgcartsearchmarket = imgcartsearchmarket;
    this.txtcartsearchmarketname = txtcartsearchmarketname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: if imgcartsearchadd and txtcartsearchmarketname are
      // both missing, only imgcartsearchadd is reported.
      id = R.id.imgcartsearchadd;
      ImageView imgcartsearchadd = rootView.findViewById(id);
      if (imgcartsearchadd == null) {
        break missingId;
      }

      id = R.id.imgcartsearchmarket;
      ImageView imgcartsearchmarket = rootView.findViewById(id);
      if (imgcartsearchmarket == null) {
        break missingId;
      }

      id = R.id.txtcartsearchmarketname;
      TextView txtcartsearchmarketname = rootView.findViewById(id);
      if (txtcartsearchmarketname == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new ListItemsBinding((ConstraintLayout) rootView, imgcartsearchadd,
          imgcartsearchmarket, txtcartsearchmarketname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
