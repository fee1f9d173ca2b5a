/*
 * Binds a ConstraintLayout row with three ImageViews and two TextViews. The inflate overloads
 * inflate the layout and pass the result to bind, which also works on an already inflated view.
 * bind checks the five children in a fixed order and tracks the id of the one being checked. It
 * throws on the first one not found, and otherwise returns a binding whose public final fields
 * give direct access to each view.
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
public final class MarketsMultipleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView marketsMultipleAddres;

  @NonNull
  public final ImageView marketsMultipleDelete;

  @NonNull
  public final TextView marketsMultipleDistance;

  @NonNull
  public final ImageView marketsMultipleLocationIcon;

  @NonNull
  public final ImageView marketsMultipleLogo;

  private MarketsMultipleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView marketsMultipleAddres, @NonNull ImageView marketsMultipleDelete,
      @NonNull TextView marketsMultipleDistance, @NonNull ImageView marketsMultipleLocationIcon,
      @NonNull ImageView marketsMultipleLogo) {
    this.rootView = rootView;
    this.marketsMultipleAddres = marketsMultipleAddres;
    this.marketsMultipleDelete = marketsMultipleDelete;
    this.marketsMultipleDistance = marketsMultipleDistance;
    this.marketsMultipleLocationIcon = marketsMultipleLocationIcon;
    this.marketsMultipleLogo = marketsMultipleLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketsMultipleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketsMultipleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params; when attachToParent is true
    // the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.markets_multiple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketsMultipleRowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // A lookup that returns null leaves the block here with id still set, so no later views are
      // searched.
      id = R.id.markets_multiple_addres;
      TextView marketsMultipleAddres = rootView.findViewById(id);
      if (marketsMultipleAddres == null) {
        break missingId;
      }

      // The ImageView type is checked by the assignment: a view of another type under this id
      // fails with ClassCastException rather than breaking out.
      id = R.id.markets_multiple_delete;
      ImageView marketsMultipleDelete = rootView.findViewById(id);
      if (marketsMultipleDelete == null) {
        break missingId;
      }

      id = R.id.markets_multiple_distance;
      TextView marketsMultipleDistance = rootView.findViewById(id);
      if (marketsMultipleDistance == null) {
        break missingId;
      }

      id = R.id.markets_multiple_locationIcon;
      ImageView marketsMultipleLocationIcon = rootView.findViewById(id);
      if (marketsMultipleLocationIcon == null) {
        break missingId;
      }

      id = R.id.markets_multiple_logo;
      ImageView marketsMultipleLogo = rootView.findViewById(id);
      if (marketsMultipleLogo == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, so every field of the binding is
      // set; the root itself must be a ConstraintLayout.
      return new MarketsMultipleRowBinding((ConstraintLayout) rootView, marketsMultipleAddres,
          marketsMultipleDelete, marketsMultipleDistance, marketsMultipleLocationIcon,
          marketsMultipleLogo);
    }
    // For example, with only markets_multiple_logo absent, the four earlier checks pass, id is
    // R.id.markets_multiple_logo, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
