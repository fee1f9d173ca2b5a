/*
 * Holds typed references to the views of the activity_main layout. The inflate overloads build the
 * layout and pass its root to bind, which looks up each required child by ID in a fixed order and
 * throws NullPointerException naming the first one not found. On success it returns an instance
 * whose fields never change afterwards. The root must be a LinearLayout, which also serves as
 * parentlayout.
 */
package com.zalralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalralor.AutoCompleteLoading;
import com.zalralor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnShoppingCart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView fullLogo;

  @NonNull
  public final TextView lblmyshoppinglist;

  /**
   * Same object as rootView; bind casts the root rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final ProgressBar sugesstionProgressBar;

  @NonNull
  public final TextView txtBelowLogo;

  @NonNull
  public final AutoCompleteLoading txtSugesstions;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnShoppingCart,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView fullLogo,
      @NonNull TextView lblmyshoppinglist, @NonNull LinearLayout parentlayout,
      @NonNull ProgressBar sugesstionProgressBar, @NonNull TextView txtBelowLogo,
      @NonNull AutoCompleteLoading txtSugesstions) {
    this.rootView = rootView;
    this.btnShoppingCart = btnShoppingCart;
    this.constraintLayout = constraintLayout;
    this.fullLogo = fullLogo;
    this.lblmyshoppinglist = lblmyshoppinglist;
    this.parentlayout = parentlayout;
    this.sugesstionProgressBar = sugesstionProgressBar;
    this.txtBelowLogo = txtBelowLogo;
    this.txtSugesstions = txtSugesstions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when asked; attachToParent true with a null
    // parent throws on the addView call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.btnShoppingCart;
      ImageButton btnShoppingCart = rootView.findViewById(id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fullLogo;
      ImageView fullLogo = rootView.findViewById(id);
      if (fullLogo == null) {
        break missingId;
      }

      id = R.id.lblmyshoppinglist;
      TextView lblmyshoppinglist = rootView.findViewById(id);
      if (lblmyshoppinglist == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout parentlayout = (LinearLayout) rootView;

      id = R.id.sugesstionProgressBar;
      ProgressBar sugesstionProgressBar = rootView.findViewById(id);
      if (sugesstionProgressBar == null) {
        break missingId;
      }

      id = R.id.txtBelowLogo;
      TextView txtBelowLogo = rootView.findViewById(id);
      if (txtBelowLogo == null) {
        break missingId;
      }

      id = R.id.txtSugesstions;
      AutoCompleteLoading txtSugesstions = rootView.findViewById(id);
      if (txtSugesstions == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btnShoppingCart, constraintLayout,
          fullLogo, lblmyshoppinglist, parentlayout, sugesstionProgressBar, txtBelowLogo,
          txtSugesstions);
    }
    // getResourceName returns the full name of the missing ID, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
