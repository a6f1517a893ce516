/*
 * Declares the binding base for a layout whose only referenced view is a RecyclerView; the
 * subclass supplies it through the protected constructor, and the field is never reassigned
 * afterwards.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLocalMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView musicRecycler;

  protected ActivityLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView musicRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicRecycler = musicRecycler;
  }
}
