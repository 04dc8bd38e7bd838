/*
 * Concrete binding for activity_search that sends clicks on ivSearch to the bound SearchActivity.
 * setActivity stores the activity, raises flag 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock. When flag 0x1 or 0x2 is set, it retargets one cached
 * OnClickListenerImpl at the activity and installs it. A null activity gives a null listener,
 * which clears the click handler.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 come from ids; slot 1 is left for ivSearch, the one view with an
        // expression, and slot 0 holds the root.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnClickListenerActivityClickSearch;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Only ivSearch and the root have their layout tags cleared.
        this.ivSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag; since 0x2 & 0x3L is nonzero, the first pass
                // installs the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.pelnotra.modules.search.SearchActivity) variable);
        }
        else {
            // Any id other than BR.activity is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.pelnotra.modules.search.SearchActivity Activity) {
        // The value is stored first and flag 0x1 raised after, so the scheduled pass reads the new
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered for BR.activity on this binding.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.search.SearchActivity activity = mActivity;
        OnClickListenerImpl androidViewViewOnClickListenerActivityClickSearch = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the local stays null, and the block below passes null to
                // setOnClickListener, removing any earlier handler.
                if (activity != null) {
                    // read SearchActivity::clickSearch
                    androidViewViewOnClickListenerActivityClickSearch = (((mAndroidViewViewOnClickListenerActivityClickSearch == null) ? (mAndroidViewViewOnClickListenerActivityClickSearch = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerActivityClickSearch).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivSearch.setOnClickListener(androidViewViewOnClickListenerActivityClickSearch);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelnotra.modules.search.SearchActivity value;
        public OnClickListenerImpl setValue(com.pelnotra.modules.search.SearchActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener holding null is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because only a listener retargeted at a non-null activity is
            // installed.
            this.value.clickSearch(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
