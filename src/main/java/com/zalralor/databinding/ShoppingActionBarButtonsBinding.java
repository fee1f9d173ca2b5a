/*
 * Binds a ConstraintLayout holding two ImageViews, one per id. Both inflate overloads inflate the
 * layout and call bind, which looks the two icons up in order. It returns a binding with them, or
 * throws naming the first id that was not found.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.R;

@SuppressWarnings("all")
public final class ShoppingActionBarButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listActionbarIcon;

  @NonNull
  public final ImageView shareActionbarIcon;

  private ShoppingActionBarButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listActionbarIcon, @NonNull ImageView shareActionbarIcon) {
    this.rootView = rootView;
    this.listActionbarIcon = listActionbarIcon;
    this.shareActionbarIcon = shareActionbarIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingActionBarButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingActionBarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout params; attachToParent true adds the view below and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_action_bar_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingActionBarButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so when neither icon exists the exception names list_actionbar_icon.
      id = R.id.list_actionbar_icon;
      ImageView listActionbarIcon = rootView.findViewById(id);
      if (listActionbarIcon == null) {
        break missingId;
      }

      id = R.id.share_actionbar_icon;
      ImageView shareActionbarIcon = rootView.findViewById(id);
      if (shareActionbarIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShoppingActionBarButtonsBinding((ConstraintLayout) rootView, listActionbarIcon,
          shareActionbarIcon);
    }
    // When only share_actionbar_icon is missing, id was reassigned before its lookup, so the
    // message names it rather than the first icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
