/*
 * Declares the views of a category item layout and the ThumbnailItem variable bound to it; a
 * concrete subclass fills in the views and implements setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ThumbnailItem;

public abstract class ItemShowCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ThumbnailItem item;

    protected ItemShowCategoriesBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable ThumbnailItem item);

}
