/*
 * Each test inflates one bound layout with DataBindingUtil, gives it a view model, drains the main
 * looper so the pending bindings run, and checks the views. Three tests then change an observable
 * field and drain again to check that the view follows the change. The rating test also checks the
 * write from an edit field back into the view model. The search test reads the image request that
 * Glide left on the view.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.viewmodel.RateConcertViewModel;
import app.viewmodel2.DownloadItemViewModel;
import app.viewmodel2.LanguageItemViewModel;
import app.viewmodel2.SearchResultViewModel;

/**
 * Bound layouts inflated through DataBindingUtil and the app's mapper: the views show the view
 * model's values once the bindings have run, and follow its fields after a rebind.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** Runs the rebinds that the bindings posted to the main thread. */
    private static void settle() {
        // idle() runs every task already queued on the main looper. Without it, an assertion made
        // right after setting the model or a field would still see the old view state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itemLayoutShowsTheNameAndFollowsItsField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LanguageItemViewModel model = new LanguageItemViewModel(
                Collections.singletonList(new LanguagesRespModel(1, "English")), 0);

        // With a null parent and attachToRoot false, the row stays detached from any window, but
        // its bindings still run on the looper.
        LanguageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.language_item, null, false);
        // Index 0 picks the only entry in the list, so the label should read English.
        binding.setItemModel(model);
        settle();
        assertEquals("English", binding.label.getText().toString());

        // Setting the observable field notifies the binding, which queues a rebind; the settle
        // below runs it.
        model.languageName.set("Arabic");
        settle();
        assertEquals("Arabic", binding.label.getText().toString());
    }

    @Test
    public void activityLayoutBindsItsIncludedForm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateConcertViewModel model = new RateConcertViewModel(null, null, null);
        model.title.set("Rate the concert");

        // setContentView makes this layout the activity's content, so ids inside the included form
        // can be found from the binding's root.
        ActivityRatingBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_rating);
        binding.setViewModel(model);
        settle();
        View root = binding.getRoot();
        // The included layout's root carries this id, so its own views are looked up under it
        // rather than under the whole root.
        View form = root.findViewById(R.id.ratingIncludeBinding);
        assertEquals("Rate the concert", ((TextView) form.findViewById(R.id.titleText)).getText().toString());
        // While isDone is false, the form shows and contentLayout stays hidden.
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.contentLayout).getVisibility());

        // typing in the included form reaches the view model
        ((EditText) form.findViewById(R.id.editText)).setText("Great show");
        // No settle comes before this check, so the write from the edit field into comment must
        // happen inside setText.
        assertEquals("Great show", model.comment.get());

        // Flipping isDone swaps the states checked above: the form goes, the cancel button becomes
        // invisible, and the content shows.
        model.isDone.set(true);
        settle();
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.INVISIBLE, binding.cancelButton.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.contentLayout).getVisibility());
    }

    @Test
    public void searchRowShowsTheTitleAndLoadsTheThumbnail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchResultViewModel model = new SearchResultViewModel();
        // The fields are replaced before setViewModel, so the first bind already reads these
        // values.
        model.title = new ObservableField<>("Songs of the Road");
        model.thumbnail = new ObservableField<>("https://img.example/road.jpg");

        SearchAdapterRowBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.search_adapter_row, null, false);
        binding.setViewModel(model);
        settle();
        assertEquals("Songs of the Road",
                ((TextView) binding.getRoot().findViewById(R.id.titleText)).getText().toString());
        // the image request (Glide's, on the view) loads the thumbnail
        Object request = binding.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request), String.valueOf(request).contains("model=https://img.example/road"));
    }

    @Test
    public void downloadedPlaylistRowShowsItsSubtitleWhileItHasASize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CachingModelWithEpisode playlist = new CachingModelWithEpisode();
        playlist.cachingDownloadModel = new CachingDownloadModel(5, "{\"id\":5,\"name\":\"Road trip\"}", new Date(), null,
                15, "", true, false, false, 0, 0, "", 100, 0, 1, 1, 0, "", "");
        // An empty episode list gives the row no episodes to count.
        playlist.episodes = new ArrayList<>();
        DownloadItemViewModel model = new DownloadItemViewModel(activity, activity, new ArrayList<>(), false, false,
                playlist, Collections.singletonList(playlist), false, false, false, 0, null, false);

        ItemDownloadMusicAlbumPlayListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_download_music_album_play_list, null, false);
        binding.setViewModel(model);
        settle();
        // The subtitle stays gone until sizeLabel has a value; setting one below makes it visible.
        assertEquals(View.GONE, binding.subtitleText.getVisibility());

        model.sizeLabel.set(" | 5 MB");
        settle();
        assertEquals(View.VISIBLE, binding.subtitleText.getVisibility());
    }
}
