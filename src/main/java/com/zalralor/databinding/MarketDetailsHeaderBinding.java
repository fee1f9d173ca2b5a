/*
 * Binds a ConstraintLayout header layout holding two TextViews and two ImageViews. Each inflate
 * overload inflates the layout and calls bind, so bind is the single place where children are
 * resolved. bind looks the four views up in a fixed order, overwriting id before each lookup, and
 * throws with the name of the first one not found. Otherwise it returns a binding whose final
 * fields hold the views.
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
public final class MarketDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lbldistanceShopping;

  @NonNull
  public final TextView lbllocationShopping;

  @NonNull
  public final ImageView locationIconShopping;

  @NonNull
  public final ImageView marketLogoShoppinglist;

  private MarketDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lbldistanceShopping, @NonNull TextView lbllocationShopping,
      @NonNull ImageView locationIconShopping, @NonNull ImageView marketLogoShoppinglist) {
    this.rootView = rootView;
    this.lbldistanceShopping = lbldistanceShopping;
    this.lbllocationShopping = lbllocationShopping;
    this.locationIconShopping = locationIconShopping;
    this.marketLogoShoppinglist = marketLogoShoppinglist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the view when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.market_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Resource ids here use underscores while the fields are camelCase, so a search for a field
      // name will not find its id in the layout.
      id = R.id.lbldistance_shopping;
      TextView lbldistanceShopping = rootView.findViewById(id);
      if (lbldistanceShopping == null) {
        break missingId;
      }

      id = R.id.lbllocation_shopping;
      TextView lbllocationShopping = rootView.findViewById(id);
      if (lbllocationShopping == null) {
        break missingId;
      }

      id = R.id.locationIcon_shopping;
      ImageView locationIconShopping = rootView.findViewById(id);
      if (locationIconShopping == null) {
        break missingId;
      }

      id = R.id.marketLogo_shoppinglist;
      ImageView marketLogoShoppinglist = rootView.findViewById(id);
      if (marketLogoShoppinglist == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; a root that is not a ConstraintLayout
      // fails the cast.
      return new MarketDetailsHeaderBinding((ConstraintLayout) rootView, lbldistanceShopping,
          lbllocationShopping, locationIconShopping, marketLogoShoppinglist);
    }
    // id still holds the lookup that failed, e.g. R.id.locationIcon_shopping when the first two
    // lookups passed and the third returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
