/*
 * Declares a binding that only holds three non-null views, fixed at construction: a loading
 * animation, a toolbar and a web view. It has no bindable variable, so callers drive these views
 * directly.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final GifImageView loadingGif;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    protected ActivityWebviewBinding(Object bindingComponent, View root, int localFieldCount, GifImageView loadingGif, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingGif = loadingGif;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
