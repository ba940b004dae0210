/*
 * Keeps direct references to the EPG view and the container around it, plus a bindable view model
 * slot, so binding code reaches them without view lookups. The constructor hands the root and the
 * observed-field count to ViewDataBinding before storing the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.epg.view.EPGView;

import app.viewmodel3.EpgViewModel;

/**
 * Base binding for a layout with an EPGView inside a LinearLayout. Subclasses bind the
 * EpgViewModel through setEpgItem.
 */
public abstract class ActivityEpgTestingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout epgContainer;
    @NonNull
    public final EPGView epgView;
    /**
     * Protected so the subclass setter can write it and its bind pass can read it; null is
     * allowed.
     */
    @Bindable
    protected EpgViewModel epgItem;

    protected ActivityEpgTestingBinding(Object _bindingComponent, View _root, int _localFieldCount, EPGView epgView, LinearLayout epgContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgView = epgView;
        this.epgContainer = epgContainer;
    }

    public abstract void setEpgItem(@Nullable EpgViewModel epgModel);

}
