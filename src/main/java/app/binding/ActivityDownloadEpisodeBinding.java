/*
 * Declares the typed view references and the bindable SerieViewModel slot for an episode-download
 * screen. A subclass locates the views, hands them to the constructor, and implements setViewModel
 * to store the model and schedule a rebind. Every view field is final and assigned once, so a
 * layout change means changing the constructor parameters and the subclass's slot casts together.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SerieViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public abstract class ActivityDownloadEpisodeBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it binds and when it writes checkbox changes back; it stays null
     * until setViewModel is called.
     */
    @Bindable
    protected SerieViewModel viewModel;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ReadMoreThreeDotsTextView description;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    /**
     * localFieldCount goes straight to ViewDataBinding and must equal the number of observable
     * fields the subclass registers; the views arrive already found and cast, in this parameter
     * order.
     */
    protected ActivityDownloadEpisodeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView coverImage,
            ConstraintLayout headerLayout,
            ImageButton closeButton,
            ConstraintLayout bottomBar,
            LinearLayout actionsLayout,
            LinearLayout tagsLayout,
            ConstraintLayout contentLayout,
            RecyclerView itemsList,
            ImageView shareIcon,
            ImageView moreIcon,
            ReadMoreThreeDotsTextView description,
            Toolbar toolbar,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.actionsLayout = actionsLayout;
        this.tagsLayout = tagsLayout;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.description = description;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * The implementation below accepts null, stores the model, flags it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SerieViewModel item);
}
