/*
 * Holds typed references to the views of the activity_marketshopping layout: an
 * AutoCompleteLoading search box, two list views and an expandable list view under a
 * ConstraintLayout root. inflate builds the layout and optionally attaches it to a parent before
 * calling bind. bind looks up the four children by ID in order and returns a holder with
 * unchanging fields, or throws NullPointerException naming the first ID not found.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.AutoCompleteLoading;
import com.zalralor.R;

public final class ActivityMarketshoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteLoading cartsearch;

  @NonNull
  public final ListView cartsearchsugesstions;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ListView shoppinglistview;

  private ActivityMarketshoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteLoading cartsearch, @NonNull ListView cartsearchsugesstions,
      @NonNull ExpandableListView expandableListView, @NonNull ListView shoppinglistview) {
    this.rootView = rootView;
    this.cartsearch = cartsearch;
    this.cartsearchsugesstions = cartsearchsugesstions;
    this.expandableListView = expandableListView;
    this.shoppinglistview = shoppinglistview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketshoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketshoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the root is added only by the addView below; passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_marketshopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketshoppingBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so breaking out of this block leaves id set to the
    // view that could not be found.
    missingId: {
      id = R.id.cartsearch;
      AutoCompleteLoading cartsearch = rootView.findViewById(id);
      if (cartsearch == null) {
        break missingId;
      }

      id = R.id.cartsearchsugesstions;
      ListView cartsearchsugesstions = rootView.findViewById(id);
      if (cartsearchsugesstions == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.shoppinglistview;
      ListView shoppinglistview = rootView.findViewById(id);
      if (shoppinglistview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new ActivityMarketshoppingBinding((ConstraintLayout) rootView, cartsearch,
          cartsearchsugesstions, expandableListView, shoppinglistview);
    }
    // The resource name of the failing ID is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
