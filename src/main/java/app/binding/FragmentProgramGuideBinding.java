/*
 * Declares the typed view references and the bindable ProgramGuideViewModel slot for the program
 * guide layout. A subclass passes the views it finds in the inflated tree to the constructor, and
 * implements setViewModel to store the model and request a rebind. Callers reach views through the
 * public final fields, which are fixed once construction ends.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.ProgramGuideViewModel;

/**
 * Holds a search box with a query field, a clear control and a loading gif, bound to a
 * ProgramGuideViewModel.
 */
public abstract class FragmentProgramGuideBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called. The subclass reads it on every binding pass and on every
     * tap.
     */
    @Bindable
    protected ProgramGuideViewModel viewModel;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout searchBox;

    @NonNull
    public final EditText queryField;

    @NonNull
    public final RelativeLayout clearLayout;

    @NonNull
    public final GifImageView loadingGif;

    @NonNull
    public final View divider;

    /**
     * localFieldCount is the number of observable slots the subclass may register; the subclass
     * passes 8.
     */
    protected FragmentProgramGuideBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container,
            LinearLayout searchBox,
            EditText queryField,
            RelativeLayout clearLayout,
            GifImageView loadingGif,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.searchBox = searchBox;
        this.queryField = queryField;
        this.clearLayout = clearLayout;
        this.loadingGif = loadingGif;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable ProgramGuideViewModel item);
}
