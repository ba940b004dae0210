/*
 * Declares a dagger-android injector; Builder, as an AndroidInjector.Factory, yields the injector
 * that fills this fragment's injected members.
 */
package app.di;

import app.ui.fragment.ConcertViewAllFragment;
import dagger.android.AndroidInjector;

/**
 * Targets ConcertViewAllFragment.
 */
public interface ConcertViewAllComponent extends AndroidInjector<ConcertViewAllFragment> {
    public interface Builder extends AndroidInjector.Factory<ConcertViewAllFragment> {}
}
