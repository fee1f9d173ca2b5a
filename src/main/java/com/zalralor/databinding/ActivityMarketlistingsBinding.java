/*
 * Holds typed references to the views of the activity_marketlistings layout: its ConstraintLayout
 * root, a list view and a TextViewWithImages. inflate builds the layout and optionally attaches
 * it, then bind checks the two child IDs in order and throws NullPointerException naming the first
 * one not found.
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
import com.zalralor.functions.TextViewWithImages;

public final class ActivityMarketlistingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root itself.
   */
  @NonNull
  public final ConstraintLayout clMarketlisting;

  @NonNull
  public final ListView marketlistview;

  @NonNull
  public final TextViewWithImages txtnoitems;

  private ActivityMarketlistingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarketlisting, @NonNull ListView marketlistview,
      @NonNull TextViewWithImages txtnoitems) {
    this.rootView = rootView;
    this.clMarketlisting = clMarketlisting;
    this.marketlistview = marketlistview;
    this.txtnoitems = txtnoitems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketlistingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketlistingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_marketlistings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketlistingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast needs no ID check, so only the two lookups below can reach the error path.
      ConstraintLayout clMarketlisting = (ConstraintLayout) rootView;

      id = R.id.marketlistview;
      ListView marketlistview = rootView.findViewById(id);
      if (marketlistview == null) {
        break missingId;
      }

      id = R.id.txtnoitems;
      TextViewWithImages txtnoitems = rootView.findViewById(id);
      if (txtnoitems == null) {
        break missingId;
      }

      return new ActivityMarketlistingsBinding((ConstraintLayout) rootView, clMarketlisting,
          marketlistview, txtnoitems);
    }
    // id still holds the ID of the lookup that broke out of the block, which names the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
