/*
 * Holds typed references to the root ConstraintLayout, the selected-indicator ImageView and the
 * province TextView of the item_uniconpaynumber_province layout. Both inflate overloads expand the
 * layout and then delegate to bind. bind looks up each child by id and builds the instance only
 * when both are found; otherwise it throws with the resource name of the first missing id.
 * Instances come only from inflate or bind, since the constructor is private.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

/**
 * 省份列表项布局的ViewBinding类
 * 
 * 这是一个ViewBinding类，用于安全地访问item_uniconpaynumber_province.xml布局文件中的视图。
 * ViewBinding提供了类型安全的视图访问方式，避免了findViewById的强制类型转换和空指针风险。
 */
public final class ItemUniconpaynumberProvinceBinding implements ViewBinding {
  /** 根布局视图 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 选中状态指示器ImageView */
  @NonNull
  public final ImageView ivSelectedIndicator;

  /** 省份名称显示TextView */
  @NonNull
  public final TextView tvProvince;

  /**
   * 私有构造函数，只能通过bind方法创建实例
   * 
   * @param rootView 根布局视图
   * @param ivSelectedIndicator 选中状态指示器
   * @param tvProvince 省份名称显示
   */
  private ItemUniconpaynumberProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedIndicator, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.tvProvince = tvProvince;
  }

  /**
   * 获取根视图
   * 
   * @return 根布局视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建布局文件对应的ViewBinding实例
   * 
   * @param inflater LayoutInflater实例
   * @return ItemUniconpaynumberProvinceBinding实例
   */
  @NonNull
  public static ItemUniconpaynumberProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * 创建布局文件对应的ViewBinding实例
   * 
   * @param inflater LayoutInflater实例
   * @param parent   父视图
   * @param attachToParent 是否立即添加到父视图
   * @return ItemUniconpaynumberProvinceBinding实例
   */
  @NonNull
  public static ItemUniconpaynumberProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params; attaching is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_uniconpaynumber_province, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent here raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将布局文件中的视图绑定到ViewBinding实例
   * 
   * @param rootView 布局文件的根视图
   * @return ItemUniconpaynumberProvinceBinding实例
   * @throws NullPointerException 当必需的视图未找到时抛出异常
   */
  @NonNull
  public static ItemUniconpaynumberProvinceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // not found, so one throw site reports it; e.g. if tvProvince is absent, id equals
    // R.id.tvProvince when the block exits.
    missingId: {
      id = R.id.ivSelectedIndicator;
      ImageView ivSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other view type raises
      // ClassCastException.
      return new ItemUniconpaynumberProvinceBinding((ConstraintLayout) rootView, ivSelectedIndicator,
          tvProvince);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
