/*
 * Binds a LinearLayout that holds a back ImageButton and an AutoCompleteLoading view, both looked
 * up by id. The inflate overloads create the view and pass it to bind. bind checks each child in
 * turn and, on the first one not found, delegates to missingId, which throws with that view's
 * resource name. A successful bind returns a binding whose final fields keep these views for the
 * caller.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalralor.AutoCompleteLoading;
import com.zalralor.R;

@SuppressWarnings("all")
public final class CustomautocompletetextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final AutoCompleteLoading txtSugesstions;

  private CustomautocompletetextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBack, @NonNull AutoCompleteLoading txtSugesstions) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.txtSugesstions = txtSugesstions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomautocompletetextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomautocompletetextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; when attachToParent is
    // true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.customautocompletetextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomautocompletetextviewBinding bind(@NonNull View rootView) {
    // Lookups run in order, so if both views are absent the error names action_bar_back.
    ImageButton actionBarBack = rootView.findViewById(R.id.action_bar_back);
    if (actionBarBack == null) {
      return missingId(rootView, R.id.action_bar_back);
    }

    AutoCompleteLoading txtSugesstions = rootView.findViewById(R.id.txtSugesstions);
    if (txtSugesstions == null) {
      return missingId(rootView, R.id.txtSugesstions);
    }

    // The root is cast to LinearLayout; a layout with another root type fails here with
    // ClassCastException.
    return new CustomautocompletetextviewBinding((LinearLayout) rootView, actionBarBack,
        txtSugesstions);
  }

  // Always throws; the return type only lets callers write "return missingId(...)".
  private static CustomautocompletetextviewBinding missingId(@NonNull View rootView,
      int missingId) {
    // getResourceName gives the id's package:type/entry form, which becomes the exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
