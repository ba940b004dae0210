package app.di;

import app.ui.fragment.BuyTicketDetailsFragment;
import z5.b_2;

/**
 * Targets BuyTicketDetailsFragment; the type argument, not the interface name, decides this.
 */
public interface ArticleComponent extends b_2<BuyTicketDetailsFragment> {
    public interface Builder extends b_2.a_2<BuyTicketDetailsFragment> {}
}
