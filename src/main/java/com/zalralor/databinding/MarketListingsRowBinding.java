/*
 * Binds a ConstraintLayout listing row made of two ImageButtons, an ImageView and three TextViews.
 * Both inflate overloads end in bind, which resolves the six children one by one under the root.
 * Before each lookup it stores that view's id, so the first null result breaks out of the labeled
 * block with id naming the missing view. The code after the block then throws with its resource
 * name. When all six are present, the binding is built with them in declaration order.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.R;

@SuppressWarnings("all")
public final class MarketListingsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addicon;

  @NonNull
  public final ImageButton imgMarketLogo;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView marketAisleNo;

  @NonNull
  public final TextView marketDistance;

  @NonNull
  public final TextView marketLocation;

  private MarketListingsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addicon, @NonNull ImageButton imgMarketLogo,
      @NonNull ImageView locationIcon, @NonNull TextView marketAisleNo,
      @NonNull TextView marketDistance, @NonNull TextView marketLocation) {
    this.rootView = rootView;
    this.addicon = addicon;
    this.imgMarketLogo = imgMarketLogo;
    this.locationIcon = locationIcon;
    this.marketAisleNo = marketAisleNo;
    this.marketDistance = marketDistance;
    this.marketLocation = marketLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketListingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketListingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_listings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketListingsRowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.addicon;
      // addicon and imgMarketLogo are typed as ImageButton, so the views under these ids must be
      // ImageButtons or subclasses, or the assignment fails with ClassCastException.
      ImageButton addicon = rootView.findViewById(id);
      if (addicon == null) {
        break missingId;
      }

      id = R.id.imgMarketLogo;
      ImageButton imgMarketLogo = rootView.findViewById(id);
      if (imgMarketLogo == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.marketAisleNo;
      TextView marketAisleNo = rootView.findViewById(id);
      if (marketAisleNo == null) {
        break missingId;
      }

      id = R.id.marketDistance;
      TextView marketDistance = rootView.findViewById(id);
      if (marketDistance == null) {
        break missingId;
      }

      id = R.id.marketLocation;
      TextView marketLocation = rootView.findViewById(id);
      if (marketLocation == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the three TextViews share a
      // type, so a swapped pair would still compile.
      return new MarketListingsRowBinding((ConstraintLayout) rootView, addicon, imgMarketLogo,
          locationIcon, marketAisleNo, marketDistance, marketLocation);
    }
    // Example: if addicon through marketAisleNo are found but marketDistance is not, id equals
    // R.id.marketDistance here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
