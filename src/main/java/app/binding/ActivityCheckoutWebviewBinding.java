/*
 * Declares a binding that exposes a Toolbar and a WebView as final fields, each set once at
 * construction, with a bindable TextViewModel held in 'item'. Subclasses assign it through
 * setItem, which decides how the change reaches the views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextViewModel;

public abstract class ActivityCheckoutWebviewBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    @Bindable
    protected TextViewModel item;

    protected ActivityCheckoutWebviewBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setItem(@Nullable TextViewModel item);

}
