/*
 * Holds the three views of a web page screen and the bindable BankPaymentViewModel. The subclass
 * supplies the views to the constructor and stores the model through setWebModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.BankPaymentViewModel;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

    @NonNull
    public final GifImageView gifView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @Bindable
    protected BankPaymentViewModel mWebModel;

    /**
     * The subclass passes 3 as _localFieldCount, one slot for each observable field of the model
     * it watches.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, GifImageView gifView, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifView = gifView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setWebModel(@Nullable BankPaymentViewModel webModel);

}
