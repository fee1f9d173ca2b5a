/*
 * Holds typed references to the views of the activity_marketdetails layout, with a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds each of the eight child views by ID in turn and returns a holder with
 * unchanging fields, or throws NullPointerException naming the first ID not found.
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

public final class ActivityMarketdetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgdirectionicon;

  @NonNull
  public final ImageView imgoutgoingcall;

  @NonNull
  public final ImageView marketLogo;

  @NonNull
  public final TextView txtaddress;

  @NonNull
  public final TextView txtdirection;

  @NonNull
  public final TextView txtmarketaddress;

  @NonNull
  public final TextView txtmarketdistance;

  @NonNull
  public final TextView txtoutgoingcall;

  private ActivityMarketdetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgdirectionicon, @NonNull ImageView imgoutgoingcall,
      @NonNull ImageView marketLogo, @NonNull TextView txtaddress, @NonNull TextView txtdirection,
      @NonNull TextView txtmarketaddress, @NonNull TextView txtmarketdistance,
      @NonNull TextView txtoutgoingcall) {
    this.rootView = rootView;
    this.imgdirectionicon = imgdirectionicon;
    this.imgoutgoingcall = imgoutgoingcall;
    this.marketLogo = marketLogo;
    this.txtaddress = txtaddress;
    this.txtdirection = txtdirection;
    this.txtmarketaddress = txtmarketaddress;
    this.txtmarketdistance = txtmarketdistance;
    this.txtoutgoingcall = txtoutgoingcall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument form with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the view is added only once, by the addView call below
    // when attachToParent is true; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_marketdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketdetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID just searched for.
    missingId: {
      id = R.id.imgdirectionicon;
      // findViewById searches the whole tree under the root, so these views may sit at any depth
      // in the layout.
      ImageView imgdirectionicon = rootView.findViewById(id);
      if (imgdirectionicon == null) {
        break missingId;
      }

      id = R.id.imgoutgoingcall;
      ImageView imgoutgoingcall = rootView.findViewById(id);
      if (imgoutgoingcall == null) {
        break missingId;
      }

      id = R.id.marketLogo;
      ImageView marketLogo = rootView.findViewById(id);
      if (marketLogo == null) {
        break missingId;
      }

      id = R.id.txtaddress;
      TextView txtaddress = rootView.findViewById(id);
      if (txtaddress == null) {
        break missingId;
      }

      id = R.id.txtdirection;
      TextView txtdirection = rootView.findViewById(id);
      if (txtdirection == null) {
        break missingId;
      }

      id = R.id.txtmarketaddress;
      TextView txtmarketaddress = rootView.findViewById(id);
      if (txtmarketaddress == null) {
        break missingId;
      }

      id = R.id.txtmarketdistance;
      TextView txtmarketdistance = rootView.findViewById(id);
      if (txtmarketdistance == null) {
        break missingId;
      }

      id = R.id.txtoutgoingcall;
      TextView txtoutgoingcall = rootView.findViewById(id);
      if (txtoutgoingcall == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new ActivityMarketdetailsBinding((ConstraintLayout) rootView, imgdirectionicon,
          imgoutgoingcall, marketLogo, txtaddress, txtdirection, txtmarketaddress,
          txtmarketdistance, txtoutgoingcall);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
