/*
 * Base binding for the collect screen: eleven views, among them a RecyclerView, text views, image
 * views and linear layouts, exposed as final public fields and assigned once by the constructor.
 * The generated subclass finds each view by id and passes it in; fields and parameters run in name
 * order, so the subclass alone knows which layout slot feeds which parameter. Adding a view to the
 * layout means changing this constructor and the subclass together.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView finishButton;

  /**
   * The one list view of the layout; the binding only holds it and sets no adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllLayout;

  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout,
      TextView addCard,
      LinearLayout bottomLayout,
      ImageView cancelIcon,
      LinearLayout dataLayout,
      LinearLayout deleteLayout,
      TextView editText,
      LinearLayout emptyLayout,
      ImageView finishButton,
      RecyclerView recyclerView,
      LinearLayout selectAllLayout) {
    // _localFieldCount is the number of observed fields; the subclass passes 0, as the layout has
    // no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.addCard = addCard;
    this.bottomLayout = bottomLayout;
    this.cancelIcon = cancelIcon;
    this.dataLayout = dataLayout;
    this.deleteLayout = deleteLayout;
    this.editText = editText;
    this.emptyLayout = emptyLayout;
    this.finishButton = finishButton;
    this.recyclerView = recyclerView;
    this.selectAllLayout = selectAllLayout;
  }
}
