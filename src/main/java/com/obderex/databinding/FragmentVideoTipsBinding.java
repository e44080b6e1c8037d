package com.obderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;

/**
 * The view fields are filled only through the constructor, from the slots the implementation maps;
 * they are never reassigned.
 */
public abstract class FragmentVideoTipsBinding extends ViewDataBinding {

  @NonNull
  public final TextView notFound;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the implementation passes
   * 0.
   */
  protected FragmentVideoTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notFound, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notFound = notFound;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static FragmentVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_tips, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the view is added to root only
    // when it is true.
    return ViewDataBinding.<FragmentVideoTipsBinding>inflateInternal(inflater, R.layout.fragment_video_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_tips, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the view is never attached, so the root's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentVideoTipsBinding>inflateInternal(inflater, R.layout.fragment_video_tips, null, false, component);
  }

  public static FragmentVideoTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideoTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_video_tips layout.
    return (FragmentVideoTipsBinding)bind(component, view, R.layout.fragment_video_tips);
  }
}
