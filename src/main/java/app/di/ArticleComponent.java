package app.di;

import app.ui.fragment.BuyTicketDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets BuyTicketDetailsFragment; the type argument, not the interface name, decides this.
 */
public interface ArticleComponent extends AndroidInjector<BuyTicketDetailsFragment> {
    public interface Builder extends AndroidInjector.Factory<BuyTicketDetailsFragment> {}
}
