/*
 * Keeps a helper screen's views in step with its view model. A dirty-flag word records what
 * changed, and requestRebind schedules executeBindings, which reads the flags once, clears them
 * and pushes only the affected values to the bottom text and the included toolbar binding. The
 * view model's error LiveData is watched through slot 1 and the toolbar binding through slot 0.
 * Both reach onFieldChange, which sets a flag bit and returns true so that a rebind follows.
 * Lifecycle owner, invalidation and pending checks are forwarded to the toolbar so the two
 * bindings act as one.
 */
package com.talraren.p406.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyPlantHelperH016ViewModel;

public class VerifyPlantHelperH016FragmentBindingImpl extends VerifyPlantHelperH016FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total; the root at slot 0 contains the step_toolbar
        // include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"step_toolbar"},
            new int[] {2},
            new int[] {R.layout.step_toolbar});
        // Views that have ids but no expressions get the slots after the tagged views: the top
        // text at 3 and the image at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_h017_top, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyPlantHelperH016FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-entry array by slot, so every
        // cast in the private constructor depends on these slot numbers matching the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerifyPlantHelperH016FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the toolbar binding and 1 for the error
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.talraren.p406.databinding.StepToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were needed only for mapping; the bottom text is cleared too
        // because it carries an expression.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        this.txtH017Bottom.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, so the all-ones starting mask is
        // replaced by the single invalidate bit 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x8 falls inside both the 0xe and 0xc
                // masks, so the next pass rebuilds the text and rebinds the toolbar.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, as the view model; any other id returns false and leaves
        // the binding as it was.
        if (9 == variableId) {
            setViewModel((VerifyPlantHelperH016ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyPlantHelperH016ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside both masks, so a new view model, including null, refreshes the
            // text and the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot; ids with no case return false, so no rebind is
        // scheduled for them.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talraren.p406.databinding.StepToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMInterfaceContactHasErrorFw((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talraren.p406.databinding.StepToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMInterfaceContactHasErrorFw(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMInterfaceContactHasErrorFw, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x2. That bit is in 0xe but not in 0xc,
        // so a new LiveData value rewrites the text without touching the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so changes that arrive during the pass
            // stay set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTxtH017BottomHelpScreenWirelessNodesDetailsTextUnreachbleTxtH017BottomHelpScreenWirelessNodesDetailsText = null;
        boolean viewModelMInterfaceContactHasErrorFwGetValue = false;
        java.lang.Boolean viewModelMInterfaceContactHasErrorFwValue = null;
        com.talraren.p406.wizard.verifyplant.VerifyPlantHelperH016ViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMInterfaceContactHasErrorFw = null;

        // 0xe covers the LiveData (0x2), the view model (0x4) and full invalidation (0x8); a
        // toolbar-only change (0x1) skips the text work.
        if ((dirtyFlags & 0xeL) != 0) {



                // With no view model, both the LiveData and its value stay null, and safeUnbox
                // turns null into false, so the normal details string is shown.
                if (viewModel != null) {
                    // read viewModel.mInterfaceContactHasErrorFw
                    viewModelMInterfaceContactHasErrorFw = viewModel.getMInterfaceContactHasErrorFw();
                }
                // Points slot 1 at the current LiveData on each pass, so swapping view models
                // drops the old observer; with no view model the slot gets null.
                updateLiveDataRegistration(1, viewModelMInterfaceContactHasErrorFw);
                if (viewModelMInterfaceContactHasErrorFw != null) {
                    // read viewModel.mInterfaceContactHasErrorFw.getValue()
                    viewModelMInterfaceContactHasErrorFwValue = viewModelMInterfaceContactHasErrorFw.getValue();
                }


                // read ViewModel.mInterfaceContactHasErrorFw.getValue()
                viewModelMInterfaceContactHasErrorFwGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMInterfaceContactHasErrorFwValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelMInterfaceContactHasErrorFwGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModel.mInterfaceContactHasErrorFw.getValue() ? @string/help_screen_wireless_nodes_details_text_unreachble : @string/help_screen_wireless_nodes_details_text
                textTxtH017BottomHelpScreenWirelessNodesDetailsTextUnreachbleTxtH017BottomHelpScreenWirelessNodesDetailsText = ((viewModelMInterfaceContactHasErrorFwGetValue) ? (txtH017Bottom.getResources().getString(R.string.help_screen_wireless_nodes_details_text_unreachble)) : (txtH017Bottom.getResources().getString(R.string.help_screen_wireless_nodes_details_text)));
        }
        // 0xc fires only for a new view model or a full invalidation. For example, a LiveData flip
        // gives flags 0x2, and 0x2 & 0xc is 0, so the toolbar keeps its model.
        if ((dirtyFlags & 0xcL) != 0) {

                this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtH017Bottom, textTxtH017BottomHelpScreenWirelessNodesDetailsTextUnreachbleTxtH017BottomHelpScreenWirelessNodesDetailsText);
        }
        // Runs the toolbar's pending bindings in this same pass, after its view model may have
        // been set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.mInterfaceContactHasErrorFw
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.mInterfaceContactHasErrorFw.getValue() ? @string/help_screen_wireless_nodes_details_text_unreachble : @string/help_screen_wireless_nodes_details_text
        flag 5 (0x20L): viewModel.mInterfaceContactHasErrorFw.getValue() ? @string/help_screen_wireless_nodes_details_text_unreachble : @string/help_screen_wireless_nodes_details_text
    flag mapping end*/
}
