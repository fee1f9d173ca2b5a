/*
 * Binds a ConstraintLayout item row with four ImageViews, three TextViews, and the root itself
 * exposed as shoppingrow. Both inflate overloads inflate the layout and call bind. bind looks up
 * the seven children in a fixed order, storing each id before its lookup so that the first null
 * can be reported by name. When all are found, the root is cast once more for shoppingrow and the
 * binding is built with every view.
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
public final class ShoppingitemsRowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shDelete;

  @NonNull
  public final ImageView shEdit;

  @NonNull
  public final ImageView shImgitem;

  @NonNull
  public final TextView shItemname;

  @NonNull
  public final ImageView shItemstatus;

  @NonNull
  public final TextView shTxtaisleno;

  @NonNull
  public final TextView shTxtmarketname;

  @NonNull
  public final ConstraintLayout shoppingrow;

  private ShoppingitemsRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shDelete, @NonNull ImageView shEdit, @NonNull ImageView shImgitem,
      @NonNull TextView shItemname, @NonNull ImageView shItemstatus,
      @NonNull TextView shTxtaisleno, @NonNull TextView shTxtmarketname,
      @NonNull ConstraintLayout shoppingrow) {
    this.rootView = rootView;
    this.shDelete = shDelete;
    this.shEdit = shEdit;
    this.shImgitem = shImgitem;
    this.shItemname = shItemname;
    this.shItemstatus = shItemstatus;
    this.shTxtaisleno = shTxtaisleno;
    this.shTxtmarketname = shTxtmarketname;
    this.shoppingrow = shoppingrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingitemsRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingitemsRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params; when attachToParent is true
    // the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shoppingitems_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingitemsRowsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Each missing child exits the block at once and later children are not searched, so only
      // one missing id is reported per call.
      id = R.id.sh_delete;
      ImageView shDelete = rootView.findViewById(id);
      if (shDelete == null) {
        break missingId;
      }

      id = R.id.sh_edit;
      ImageView shEdit = rootView.findViewById(id);
      if (shEdit == null) {
        break missingId;
      }

      id = R.id.sh_imgitem;
      ImageView shImgitem = rootView.findViewById(id);
      if (shImgitem == null) {
        break missingId;
      }

      id = R.id.sh_itemname;
      TextView shItemname = rootView.findViewById(id);
      if (shItemname == null) {
        break missingId;
      }

      id = R.id.sh_itemstatus;
      ImageView shItemstatus = rootView.findViewById(id);
      if (shItemstatus == null) {
        break missingId;
      }

      id = R.id.sh_txtaisleno;
      TextView shTxtaisleno = rootView.findViewById(id);
      if (shTxtaisleno == null) {
        break missingId;
      }

      id = R.id.sh_txtmarketname;
      TextView shTxtmarketname = rootView.findViewById(id);
      if (shTxtmarketname == null) {
        break missingId;
      }

      // shoppingrow is not looked up by id: it is the root view, so it and getRoot() return the
      // same object.
      ConstraintLayout shoppingrow = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order; several share a type, so a swapped
      // pair would compile but bind the wrong view.
      return new ShoppingitemsRowsBinding((ConstraintLayout) rootView, shDelete, shEdit, shImgitem,
          shItemname, shItemstatus, shTxtaisleno, shTxtmarketname, shoppingrow);
    }
    // Example: if sh_delete, sh_edit and sh_imgitem exist but sh_itemname does not, id equals
    // R.id.sh_itemname here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
