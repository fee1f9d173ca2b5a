/*
 * Binds a row layout with a ConstraintLayout root holding one TextView found by id. Both inflate
 * overloads lead into bind, which looks the child up and either returns a binding or throws naming
 * the missing id.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.R;

@SuppressWarnings("all")
public final class CartsearchsuggesstionrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SugesstionName;

  private CartsearchsuggesstionrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SugesstionName) {
    this.rootView = rootView;
    this.SugesstionName = SugesstionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartsearchsuggesstionrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartsearchsuggesstionrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot stays false; the view is
    // added below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cartsearchsuggesstionrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartsearchsuggesstionrowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.SugesstionName;
      TextView SugesstionName = rootView.findViewById(id);
      if (SugesstionName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new CartsearchsuggesstionrowBinding((ConstraintLayout) rootView, SugesstionName);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
