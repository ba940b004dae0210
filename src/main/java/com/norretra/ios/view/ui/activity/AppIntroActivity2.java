/*
 * Shows an intro slideshow of five remote images chosen by device type and app language, with a
 * page indicator. The back button is blocked through allowBackPress. Scrolling while on the last
 * slide triggers viewModel.fetchProfilesOnce through a counter kept in the page listener.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityAppIntro2Binding;
import app.rails.SlidingImagesAdapter;
import app.viewmodel.MyProfilesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.slides.SlideImage;
import app.logging.Logger;

public class AppIntroActivity2 extends BaseActivity<MyProfilesViewModel, ActivityAppIntro2Binding> {
    private String languageCode;
    private String devicePath;
    /**
     * Set to false in onCreate and never changed here, so onBackPressed ignores the back button.
     */
    private boolean allowBackPress;
    /**
     * Counts onPageScrolled callbacks received while the last slide is the current position.
     * Moving to an earlier page resets it to 0.
     */
    int lastPageScrollCount = 0;

    final List<SlideImage> slides = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_intro2;
    }

    @Override
    protected Class<MyProfilesViewModel> getViewModelClass() {
        return MyProfilesViewModel.class;
    }

    @Override
    public void onBackPressed() {
        if (allowBackPress)
            super.onBackPressed();
    }

    private void loadSlides() {
        final SlideImage slide1 = new SlideImage();
        final SlideImage slide2 = new SlideImage();
        final SlideImage slide3 = new SlideImage();
        final SlideImage slide4 = new SlideImage();
        final SlideImage slide5 = new SlideImage();

        // Each URL is the base path, then devicePath, then languageCode, then the slide file. For
        // a tablet in Arabic this gives ".../Intros/tablet/android/ar/intro1.jpg".
        slide1.setImageUrl("https://img.cdn.example/Images/Intros/" + devicePath + languageCode + "/intro1.jpg");
        slide2.setImageUrl("https://img.cdn.example/Images/Intros/" + devicePath + languageCode + "/intro2.jpg");
        slide3.setImageUrl("https://img.cdn.example/Images/Intros/" + devicePath + languageCode + "/intro3.jpg");
        slide4.setImageUrl("https://img.cdn.example/Images/Intros/" + devicePath + languageCode + "/intro4.jpg");
        slide5.setImageUrl("https://img.cdn.example/Images/Intros/" + devicePath + languageCode + "/intro5.jpg");

        slides.add(slide1);
        slides.add(slide2);
        slides.add(slide3);
        slides.add(slide4);
        slides.add(slide5);
    }

    private void setupPager() {
        binding.pager.setAdapter(new SlidingImagesAdapter(this, slides));
        binding.indicator.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first callback on the last page raises the counter to 1. The second raises
                // it to 2, which resets it to 1 and calls fetchProfilesOnce. After that, every
                // further scroll callback on that page calls it again.
                if (position == slides.size() - 1) {
                    lastPageScrollCount++;
                    if (lastPageScrollCount == 2) {
                        lastPageScrollCount = 1;
                        viewModel.fetchProfilesOnce();
                    }
                } else
                    lastPageScrollCount = 0;
            }

            @Override
            public void onPageSelected(int position) {
                if (position == slides.size() - 1) {
                    Logger.log(String.valueOf(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before userSessionManager is read two lines below.
        initViewModel();
        this.devicePath = Helper.getIsTablet(this) ? "tablet/android/" : "mobile/android/";
        // A language value of 2L selects "ar"; any other value falls back to "en".
        this.languageCode = this.viewModel.userSessionManager.getCurrentLanguage() == 2L ? "ar" : "en";
        this.allowBackPress = false;
        loadSlides();
        setupPager();
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }
}
