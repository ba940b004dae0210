/*
 * Data-binding holder for the epg_layout screen: it keeps final references to that layout's title,
 * date, logo, divider, retry button and three lists, and carries a bindable EPGView. Callers
 * obtain an instance through inflate, which routes through inflateWithComponent to the framework's
 * inflateInternal, and a concrete subclass supplies setEpgView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.epg.view.EPGView;

public abstract class EpgLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView timelineList;
    @NonNull
    public final RecyclerView programList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RecyclerView channelList;
    @NonNull
    public final Button retryButton;
    /**
     * Marked bindable so the data-binding framework can track it; its value comes in through
     * setEpgView.
     */
    @Bindable
    protected EPGView epg;

    /**
     * Parameter order differs from field order, so callers must pass views in this order,
     * channelList first and logoImage last, or views land in the wrong fields.
     */
    protected EpgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView channelList, TextView titleText, TextView dateText, View divider, RecyclerView programList, Button retryButton, RecyclerView timelineList, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelList = channelList;
        this.titleText = titleText;
        this.dateText = dateText;
        this.divider = divider;
        this.programList = programList;
        this.retryButton = retryButton;
        this.timelineList = timelineList;
        this.logoImage = logoImage;
    }

    @NonNull
    public static EpgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EpgLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for epg_layout is not an
        // EpgLayoutBinding.
        return (EpgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.epg_layout, root, attachToRoot, component);
    }

    public abstract void setEpgView(@Nullable EPGView epg);

}
