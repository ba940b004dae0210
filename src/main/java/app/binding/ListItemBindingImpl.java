/*
 * Binds a drawer menu row to a DrawerMenuItemViewModel and forwards row taps to the model's
 * onClick. Each of the model's five observables (avatar, name, categoryTitle, icon, isCategory)
 * has a registration slot and a dirty bit from 0x1 to 0x10. Setting the model sets 0x20, and a
 * full invalidation sets 0x40. executeBindings re-reads only the dirty fields and updates the
 * right-hand avatar image, the title, the subtitle and the left icon. Using isCategory, it also
 * picks the row background and the visibility of the left and bottom containers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.binding.BindingAdapters;
import app.viewmodel2.DrawerMenuItemViewModel;
import app.handlers.ClickHandler;

@SuppressWarnings("unchecked")
public class ListItemBindingImpl extends ListItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header container and the separator carry no layout tags, so mapBindings places them
        // at indexes 7 and 8 by id.
        sViewsWithIds.put(R.id.header_container, 7);
        sViewsWithIds.put(R.id.seperator_view, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    @NonNull
    private final android.widget.LinearLayout bottomContainer;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    public ListItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine views are mapped: seven through tags and two through the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching slots 0 to 4 registered in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.leftContainer.setTag(null);
        this.leftIcon.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.bottomContainer = (android.widget.LinearLayout) bindings[4];
        this.bottomContainer.setTag(null);
        this.titleView.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 belongs to every mask below, so this rebinds every view and attaches the click
            // listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 avatar, 1 name, 2 categoryTitle, 3 icon, 4
        // isCategory; the handler names do not match these fields, and only the slot and bit
        // matter.
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDescriptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeSelectedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Only field id 0 marks the slot dirty; other ids return false with no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionField(androidx.databinding.ObservableField<java.lang.String> DescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Integer> CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedField(androidx.databinding.ObservableField<java.lang.Boolean> SelectedField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DrawerMenuItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x20 is in every field mask, so a new item re-reads all five observables and
            // moves their registrations to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (26 == variableId) {
            // 26 is the only accepted variable id; for it, the value is cast to
            // DrawerMenuItemViewModel.
            setItem((DrawerMenuItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int level, android.view.View __) {
        // Reads the item into a local once so the null check and the call see the same object;
        // with no item, a tap does nothing.
        DrawerMenuItemViewModel item = this.item;
        if (item != null) {
            item.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so later changes set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerMenuItemViewModel item = this.item;

        java.lang.String avatarGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> avatar = null;
        java.lang.String nameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        java.lang.Integer iconGetValue = null;
        java.lang.String subtitleViewJavaLangStringCategoryTitle = null;
        int iconResultSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.String> categoryTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> icon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isCategory = null;
        java.lang.Boolean isCategoryGetValue = null;
        boolean isCategorySafeUnboxIsCategoryGetV = false;
        android.graphics.drawable.Drawable rootContainerBackground = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Masks combine a field bit with 0x20 and 0x40; for example, a name change sets 0x2,
            // and only blocks whose mask includes 0x2 (here 0x62) run.
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.avatar
                    avatar = item.avatar;
                }
                updateRegistration(0, avatar);
                if (avatar != null) {
                    // read item.avatar.get()
                    avatarGetValue = avatar.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (item != null) {
                    // read item.name
                    name = item.name;
                }
                updateRegistration(1, name);
                if (name != null) {
                    // read item.name.get()
                    nameGetValue = name.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (item != null) {
                    // read item.categoryTitle
                    categoryTitle = item.categoryTitle;
                }
                updateRegistration(2, categoryTitle);
                if (categoryTitle != null) {
                    // read item.categoryTitle.get()
                    subtitleViewJavaLangStringCategoryTitle = categoryTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (item != null) {
                    // read item.icon
                    icon = item.icon;
                }
                updateRegistration(3, icon);
                if (icon != null) {
                    // read item.icon.get()
                    iconGetValue = icon.get();
                }

                // A null item, field or value unboxes to 0, so setImageResourceId receives 0.
                iconResultSafeUnbox = ViewDataBinding.safeUnbox(iconGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (item != null) {
                    // read item.isCategory
                    isCategory = item.isCategory;
                }
                updateRegistration(4, isCategory);
                if (isCategory != null) {
                    // read item.isCategory.get()
                    isCategoryGetValue = isCategory.get();
                }
                // read !item.isCategory.get()
                isCategorySafeUnboxIsCategoryGetV = !ViewDataBinding.safeUnbox(isCategoryGetValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (isCategorySafeUnboxIsCategoryGetV) {
                        // The branch is recorded in the local flags as 0x100 for not a category
                        // and 0x80 for a category.
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read !item.isCategory.get() ? @drawable/custom_ripple_transparent : @drawable/selector_gray_on_whole_app
                rootContainerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootContainer.getContext(), isCategorySafeUnboxIsCategoryGetV ? R.drawable.custom_ripple_transparent : R.drawable.selector_gray_on_whole_app);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The left container gets the raw Boolean, which may be null, while the bottom
            // container gets its negation, so the two are always driven by opposite values.
            BindingAdapters.setVisibilityBinding(this.leftContainer, isCategoryGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootContainer, rootContainerBackground);
            BindingAdapters.setVisibilityBinding(this.bottomContainer, isCategorySafeUnboxIsCategoryGetV);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setImageResourceId(this.leftIcon, iconResultSafeUnbox);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only on full invalidation; replacing the item keeps the existing listener, which
            // reads the current item at tap time.
            this.rootContainer.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The right icon loads the avatar URL with no progress view; a null avatar is passed
            // through as null.
            BindingAdapters.loadImage(this.rightIcon, avatarGetValue, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The subtitle shows categoryTitle and the title shows name, each null when the item
            // or field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewJavaLangStringCategoryTitle);
        }
    }
}
