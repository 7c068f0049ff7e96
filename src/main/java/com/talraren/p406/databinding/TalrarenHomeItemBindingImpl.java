/*
 * Binds a HomePageItemModel to the home item views by tracking changed inputs in a bit mask and
 * applying them in one pass. setViewModel and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind; when executeBindings later runs, it takes and clears the
 * mask, reads the model's title, subtitle, enabled state, animation flag and item type, derives
 * images, background, subtitle visibility and alpha, and writes them to the views. With a null
 * model the read values stay at null or false, and a null item type is passed to the Utils
 * helpers.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talraren.p406.home.adapters.HomePageItemModel;

public class TalrarenHomeItemBindingImpl extends TalrarenHomeItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so mapBindings collects only the views marked for
    // binding.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the
   * invalidate-all bit.
   */
  private long mDirtyFlags = -1L;

  public TalrarenHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a seven-slot array from the inflated tree; slots 0 to 6 match the casts in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TalrarenHomeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed local fields; nothing here is observed, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing tags removes the markers mapBindings used to find these views.
    this.containerImage.setTag(null);
    this.imageView.setTag(null);
    this.imageView2.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.textViewSubTitle.setTag(null);
    this.textViewTitle.setTag(null);
    // Links the root back to this binding so a later lookup on the same view can find it.
    setRootTag(root);
    // Makes the first executeBindings write every view even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; plain assignment drops older bits because a full pass
        // covers them anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 9 is the variable id this layout uses for viewModel; any other id returns false so the
    // caller knows it was not applied.
    if (9 == variableId) {
      setViewModel((com.talraren.p406.home.adapters.HomePageItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomePageItemModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 is the model bit; either it or 0x2 falls inside the 0x3 mask that gates all work in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Listeners of the viewModel property hear of the change now, while the view update itself
    // waits for the requested rebind.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a setViewModel arriving during this pass
    // sets fresh bits and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelSelectedTextViewTitleVisibility = 0;
    android.graphics.drawable.Drawable viewModelItemTypeImageJavaLangObjectNullTypeView = null;
    java.lang.String viewModelSubtitle = null;
    float viewModelIsEnabledAlpha1Alpha07f = 0;
    boolean viewModelAnimated = false;
    android.graphics.drawable.Drawable viewModelArrowIcon = null;
    android.graphics.drawable.Drawable viewModelBackground = null;
    com.talraren.p406.wizard.generic.ItemType viewModelItemType = null;
    // Read once into a local so the whole pass uses one model even if the field is replaced
    // meanwhile.
    com.talraren.p406.home.adapters.HomePageItemModel viewModel = mViewModel;
    boolean viewModelIsEnabled = false;
    java.lang.String viewModelTitle = null;
    boolean viewModelSelectedTextViewTitleJavaLangStringIsEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // All five reads are skipped for a null model, leaving null strings, false flags and a
        // null item type.
        if (viewModel != null) {
          // read viewModel.animated
          viewModelAnimated = viewModel.isAnimated();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.isEnabled
          viewModelIsEnabled = viewModel.isEnabled();
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.getSubtitle();
          // read viewModel.itemType
          viewModelItemType = viewModel.getItemType();
        }
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelIsEnabled) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read viewModel.isEnabled ? 1.0f : .2f
        viewModelIsEnabledAlpha1Alpha07f = (viewModelIsEnabled) ? 1.0f : .2f;
        // read Utils.getItemTypeImage(getRoot().getContext(), viewModel.itemType)
        viewModelItemTypeImageJavaLangObjectNullTypeView = com.talraren.p406.utils.Utils.getItemTypeImage(getRoot().getContext(), viewModelItemType);
        // read Utils.getItemTypeBackgroundHome(getRoot().getContext(), viewModel.itemType)
        viewModelBackground = com.talraren.p406.utils.Utils.getItemTypeBackgroundHome(getRoot().getContext(), viewModelItemType);
        // read Utils.getItemTypeArrowIcon(getRoot().getContext(), viewModel.itemType)
        viewModelArrowIcon = com.talraren.p406.utils.Utils.getItemTypeArrowIcon(getRoot().getContext(), viewModelItemType);
        // read viewModel.subtitle.isEmpty()
        viewModelSelectedTextViewTitleJavaLangStringIsEmpty = (viewModelSubtitle != null) ? viewModelSubtitle.isEmpty() : false;
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelSelectedTextViewTitleJavaLangStringIsEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read  viewModel.subtitle.isEmpty() ? View.GONE : View.VISIBLE
        viewModelSelectedTextViewTitleVisibility = ((viewModelSelectedTextViewTitleJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerImage, viewModelBackground);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelItemTypeImageJavaLangObjectNullTypeView);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView2, viewModelArrowIcon);
        // The animation flag is applied to the root layout, not to the inner container that
        // receives the alpha.
        com.talraren.p406.utils.DataBindingAdapters.homeItemAnimation(this.mboundView0, viewModelAnimated);
        this.textViewSubTitle.setVisibility(viewModelSelectedTextViewTitleVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSubTitle, viewModelSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, viewModelTitle);
        // On runtime SDK levels below 11 the enabled state has no visual effect, since alpha is
        // not set.
        if(getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(viewModelIsEnabledAlpha1Alpha07f);
        }
    }
  }
}
