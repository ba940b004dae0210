/*
 * Dagger-android injector type; its Builder is the AndroidInjector.Factory that makes the injector
 * filling the fragment's injected members.
 */
package app.di;

import app.ui.fragment.BuyTicketDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Targets BuyTicketDetailsFragment.
 */
public interface BuyTicketDetailsComponent extends AndroidInjector<BuyTicketDetailsFragment> {
    public interface Builder extends AndroidInjector.Factory<BuyTicketDetailsFragment> {}
}
