/*
 * Holds observable display state for a content item or detail screen, mostly flags and strings
 * that callers set and a layout reads. Several fields are not new objects but second names for
 * existing ones, so a write through either name reaches the same observers. The only behaviour is
 * toggleExpanded, which derives displayText from fullText and the expanded flag.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ExpandableTextViewModel {
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public final ObservableField<Integer> count = new ObservableField<>(0);
    /**
     * Fields created without a value, such as title, subtitle, description and the url fields,
     * hold null until set, so bindings must cope with null.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> highlighted = new ObservableField<>(false);
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> summary = new ObservableField<>("");
    /**
     * duration and songCount are Long values starting at 0L, and count and progressWidth are
     * Integer values starting at 0, so numeric bindings see 0 rather than null; rating has no
     * starting value.
     */
    public final ObservableField<Long> duration = new ObservableField<>(0L);
    public final ObservableField<Boolean> bookmarked = new ObservableField<>(false);
    public final ObservableField<Boolean> enabled = new ObservableField<>(false);
    public final ObservableField<Boolean> visible = new ObservableField<>(false);
    /**
     * ObservableBoolean returns a primitive, and every ObservableField<Boolean> here is also given
     * a starting value, so unboxing its get() does not meet null.
     */
    public final ObservableBoolean active = new ObservableBoolean(true);
    public final ObservableBoolean ready = new ObservableBoolean(true);
    public final ObservableField<Boolean> showDetails = new ObservableField<>(false);
    public final ObservableField<Boolean> showRating = new ObservableField<>(false);
    public final ObservableField<Boolean> showPrice = new ObservableField<>(false);
    public final ObservableField<Boolean> showDate = new ObservableField<>(false);
    public final ObservableField<Boolean> showBadge = new ObservableField<>(false);
    public final ObservableField<Boolean> showRemove = new ObservableField<>(false);
    public final ObservableField<Boolean> showShare = new ObservableField<>(false);
    public final ObservableField<Boolean> showPlay = new ObservableField<>(false);
    public final ObservableField<Boolean> showMenu = new ObservableField<>(false);
    /**
     * expandable and available start true, unlike the other show and has flags; toggleExpanded
     * does not consult expandable.
     */
    public final ObservableField<Boolean> expandable = new ObservableField<>(true);
    public final ObservableField<String> sku = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> url = new ObservableField<>();
    /**
     * Starts false, so the first toggleExpanded call expands.
     */
    public final ObservableField<Boolean> expanded = new ObservableField<>(false);
    public final ObservableField<Boolean> truncated = new ObservableField<>(false);
    /**
     * Stays null until toggleExpanded first runs; nothing else here assigns it.
     */
    public final ObservableField<String> displayText = new ObservableField<>();
    public final ObservableField<String> header = new ObservableField<>();
    public final ObservableField<String> footer = new ObservableField<>();
    public final ObservableField<Integer> rating = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<Boolean> available = new ObservableField<>(true);
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> note = new ObservableField<>();
    public final ObservableField<String> tag = new ObservableField<>();
    public final ObservableField<String> extra = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();
    public final ObservableField<String> currency = new ObservableField<>();
    // The film, series or album shown on the detail screen.
    public final ObservableField<Boolean> showProgress = new ObservableField<>(false);
    public final ObservableField<Boolean> isInProgress = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoaded = new ObservableField<>(false);
    public final ObservableField<Boolean> hasStarring = new ObservableField<>(false);
    public final ObservableField<Boolean> hasLogo = new ObservableField<>(false);
    public final ObservableField<Boolean> hasLabelIndicator = new ObservableField<>(false);
    public final ObservableField<Boolean> hasDirector = new ObservableField<>(false);
    public final ObservableField<Boolean> isMovie = new ObservableField<>(false);
    public final ObservableField<Boolean> isSerie = new ObservableField<>(false);
    public final ObservableField<Boolean> hasTrailer = new ObservableField<>(false);
    // The answer's flags are the view model's own: liked showDate, disliked showBadge, reminder
    // visible, in my list showRemove, coming soon enabled.
    public final ObservableField<Boolean> isLiked = showDate;
    /**
     * These lines alias rather than copy: isLiked, showDate and showRelease are one object, and a
     * set on isComingSoon also changes enabled.
     */
    public final ObservableField<Boolean> isComingSoon = enabled;
    public final ObservableField<Boolean> isReminderSet = visible;
    public final ObservableField<Boolean> isDisliked = showBadge;
    public final ObservableField<Boolean> isAddedToList = showRemove;
    /**
     * Not derived from fullText; callers must set it themselves.
     */
    public final ObservableField<Boolean> isDescriptionLong = new ObservableField<>(false);
    public final ObservableField<Boolean> hasSimilar = new ObservableField<>(false);
    public final ObservableField<Boolean> hasMoreSongs = new ObservableField<>(false);
    public final ObservableField<Boolean> showDownload = new ObservableField<>(false);
    public final ObservableField<String> releaseYear = new ObservableField<>("");
    public final ObservableField<String> categories = new ObservableField<>("");
    public final ObservableField<String> infoLine = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> thumbnail = new ObservableField<>();
    public final ObservableField<String> labelIndicatorThumbnail = new ObservableField<>();
    public final ObservableField<String> logoThumbnail = new ObservableField<>();
    public final ObservableField<String> shortDescription = new ObservableField<>("");
    public final ObservableField<String> albumName = new ObservableField<>("");
    public final ObservableField<String> albumThumbnail = new ObservableField<>();
    public final ObservableField<String> directorLabel = new ObservableField<>("");
    public final ObservableField<String> directors = new ObservableField<>("");
    public final ObservableField<String> starringLabel = new ObservableField<>("");
    public final ObservableField<String> starring = new ObservableField<>("");
    public final ObservableField<String> ratingText = new ObservableField<>("");
    public final ObservableField<String> durationText = new ObservableField<>("");
    public final ObservableField<Integer> progressWidth = new ObservableField<>(0);
    // The detail screen's binding reads some of these under its own names.
    public final ObservableField<String> infoText = infoLine;
    /**
     * badgeVisible follows hasLabelIndicator and coverVisible follows isLoaded, so setting either
     * name changes the other.
     */
    public final ObservableField<Boolean> badgeVisible = hasLabelIndicator;
    public final ObservableField<Boolean> showRelease = showDate;
    public final ObservableField<Boolean> coverVisible = isLoaded;
    /**
     * This field and selected, checked and pending below are plain fields, not observable, so
     * changing them does not refresh bound views.
     */
    public boolean showOverlay;
    public final ObservableField<String> headline = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> btnText = new ObservableField<>("");
    public final ObservableField<Long> songCount = new ObservableField<>(0L);
    public boolean selected = false;
    public boolean checked = false;
    public boolean pending = false;
    public long lastUpdated = 0L;
    /**
     * Source text for displayText. It must not be null because toggleExpanded calls length() on
     * it, and assigning it does not refresh displayText until the next toggle.
     */
    public String fullText = "";

    /**
     * With a 350-character fullText, starting collapsed: the first call sets expanded true and
     * shows all 350 characters, and the second shows the first 200 plus "...", 203 in total. Text
     * of 200 characters or fewer is always shown whole.
     */
    public void toggleExpanded() {
        expanded.set(!expanded.get());
        // Collapsed state shows only the first 200 characters.
        displayText.set(expanded.get() || fullText.length() <= 200 ? fullText : fullText.substring(0, 200) + "...");
    }
}
