/*
 * Holds a typed reference to the single list view of the activity_markets_multiple layout, whose
 * root must be a ConstraintLayout. inflate builds the layout and passes its root to bind, which
 * throws NullPointerException naming the list view's ID when it is not found.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.R;

public final class ActivityMarketsMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvMarketsMultiple;

  private ActivityMarketsMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvMarketsMultiple) {
    this.rootView = rootView;
    this.lvMarketsMultiple = lvMarketsMultiple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketsMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketsMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_markets_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketsMultipleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID lv_markets_multiple is exposed as the field lvMarketsMultiple.
      id = R.id.lv_markets_multiple;
      ListView lvMarketsMultiple = rootView.findViewById(id);
      if (lvMarketsMultiple == null) {
        break missingId;
      }

      return new ActivityMarketsMultipleBinding((ConstraintLayout) rootView, lvMarketsMultiple);
    }
    // Reached only when the list view lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
