/*
 * Shows the landing screen: a pager with a line indicator, plus a spinner of language names that
 * switches the app language. onCreate runs initLandingPage, which handles the closeApp and
 * ACCOUNT_DELETED extras, builds the pager for the stored language id, registers a callback on
 * viewModel.languageId and fills the spinner from the shared DrawerMenuBuilder.languages list.
 * Language lists from the view model replace that shared list, this activity's copy and the
 * spinner names, then reselect the entry whose id matches selectedLanguageId. viewModel.languageId
 * holds a list index, not a language id, and onDestroy removes the callback.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.SnackS;

import app.base.BaseActivity;
import app.binding.ActivityMainBinding;
import app.config.DrawerMenuBuilder;
import app.rails.DetailPagerAdapter;
import app.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
    /**
     * Parallel to languages by index; the spinner adapter is built over this list, so edits to it
     * appear after notifyDataSetChanged.
     */
    public final ArrayList<String> languageNames = new ArrayList<>();
    public final List<LanguagesRespModel> languages = new ArrayList<>();
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * A language id, not a spinner index; it is compared against getId() values.
     */
    public long selectedLanguageId = 0;
    private Observable.OnPropertyChangedCallback languageChangeCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }
    private void handleLanguagesEvent(Event event) {
        // Only events whose content has not yet been taken are applied, and the content is then
        // read with peekContent.
        if (event.getContentIfNotHandled() != null) {
            List<LanguagesRespModel> languages = (List<LanguagesRespModel>) event.peekContent();
            updateLanguages(languages);
        }
    }
    private void observeLanguages() {
        viewModel.getLanguagesLiveData().observe(this,event->{
            handleLanguagesEvent(event);
        });
    }
    private void initLandingPage() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("closeApp")) {
                if (getIntent().getExtras().getBoolean("closeApp")) {
                    // The rest of initLandingPage still runs after finishAffinity, because nothing
                    // returns here.
                    finishAffinity();
                }
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ACCOUNT_DELETED")) {
                if (getIntent().getExtras().getBoolean("ACCOUNT_DELETED")) {
                    SnackS.snackSucsess(this, getString(R.string.your_account_has_been_deleted), false);
                }
            }
        }
        selectedLanguageId = viewModel.getCurrentLanguage();
        DetailPagerAdapter adapter = new DetailPagerAdapter(MainActivity.this, selectedLanguageId);
        binding.pager.setAdapter(adapter);
        binding.lineIndicator.setViewPager(binding.pager);
        // Ids above 1 swap in a different logo and reset the pager to page 0.
        if (selectedLanguageId > 1) {
            binding.avatarImage.setImageResource(R.drawable.tentime_logo_ar);
            binding.pager.setCurrentItem(0);
        }

        // a different language picked in the spinner restarts from the launcher
        languageChangeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                List<LanguagesRespModel> languages = DrawerMenuBuilder.languages;
                 // The index is mapped back to an id, and nothing happens while it equals
                 // selectedLanguageId. So the set(i) calls that reselect the current language at
                 // startup and in updateLanguages never restart the app; requireNonNull throws if
                 // no index was ever set.
                 if (selectedLanguageId != languages.get(Objects.requireNonNull(viewModel.languageId.get())).getId()) {
                     viewModel.changeLanguage(languages.get(Objects.requireNonNull(viewModel.languageId.get())).getId());
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("closeExploreActvity", true);
                    // Waits 200 ms on the main thread, then opens the launcher with
                    // closeExploreActvity set.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> navigateToLauncher(arguments), 200);
                }
            }
        };
        viewModel.languageId.addOnPropertyChangedCallback(languageChangeCallback);


        // The adapter exists before observeLanguages, so a list delivered by the view model can
        // refresh it with notifyDataSetChanged.
        setupSpinnerAdapter();
        observeLanguages();
        // Fills from the cached list, e.g. three cached languages with selectedLanguageId 2 at
        // index 1 set languageId to 1 and add three names. The names are appended without
        // clearing, and a new adapter is then built at 112.
        if (DrawerMenuBuilder.languages.size() > 0) {
            for (int i = 0; i < DrawerMenuBuilder.languages.size(); i++) {
                if (selectedLanguageId == DrawerMenuBuilder.languages.get(i).getId()) {
                    viewModel.languageId.set(i);
                }

                languageNames.add(DrawerMenuBuilder.languages.get(i).getName());
            }
            setupSpinnerAdapter();
        }
    }

    private void navigateToLauncher(Bundle arguments) {
        onNavigate(LauncherActivity.class, true, true, arguments);
    }

    public void setupSpinnerAdapter() {
        // Only the closed spinner view is restyled (text size 19, white); dropdown rows keep the
        // default look.
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, languageNames) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setTextSize(19);
                tv.setTextColor(getColor((R.color.colorWhite)));
                return view;
            }
        };

        binding.spinner.setAdapter(spinnerAdapter);
    }

    public void updateLanguages(List<LanguagesRespModel> languagesRespModels) {
        // All three lists are cleared before copying, and DrawerMenuBuilder.languages is static,
        // so the shared list also ends up holding only the new languages.
        languages.clear();
        languageNames.clear();
        DrawerMenuBuilder.languages.clear();
        DrawerMenuBuilder.languages.addAll(languagesRespModels);
        this.languages.addAll(languagesRespModels);
        for (int i = 0; i < this.languages.size(); i++) {

            if (selectedLanguageId == this.languages.get(i).getId()) {
                viewModel.languageId.set(i);
            }
            languageNames.add(this.languages.get(i).getName());
        }
        // The adapter is null only if this runs before setupSpinnerAdapter.
        if (spinnerAdapter != null) spinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLandingPage();
        FireBaseEventUtils.fireScreenEvent(this, "landing page");
    }

    @Override
    protected void onDestroy() {
        // Removes the callback so the view model, which can outlive the activity, stops holding
        // this screen.
        if (languageChangeCallback != null) {
            viewModel.languageId.removeOnPropertyChangedCallback(languageChangeCallback);
            languageChangeCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void initViews() {
        binding.setPagerModel(viewModel);
    }
}
