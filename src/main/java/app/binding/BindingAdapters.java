/*
 * Static data binding adapters map layout attributes onto view setters: fonts, formatted text,
 * visibility, sizes, images, web pages, listeners and download progress. Several adapters write
 * user actions back into observable fields, such as the country picker, spinner position and phone
 * validity, so the layout's model sees changes made in the view. The shake and top-margin adapters
 * read a Boolean field and then reset it to false, so their effect runs once each time the model
 * sets the field. Image URLs that lack "sid" are passed through Helper.getImageWithSid before
 * loading. The unannotated static methods near the end forward to the annotated adapters, some of
 * them first turning a null Boolean into false.
 */
package app.binding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreTextView;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

import app.callback.ActionListener;
import app.logging.Logger;
import app.rails.PlaylistAdapter;
import app.rails.RailCarouselAdapter;

/**
 * Holds no state and every member is static, so any binding can call an adapter without an
 * instance.
 */
public class BindingAdapters {

    @BindingAdapter("android:fontBold")
    public static void setButtonFont(Button view, boolean fontBold) {
        // Both faces are resolved from the application context supplied by FacebookSdk, and the
        // flag only decides which one is applied.
        Typeface typeface = ResourcesCompat.getFont(FacebookSdk.getApplicationContext(), R.font.din_bold);
        Typeface typeface1 = ResourcesCompat.getFont(FacebookSdk.getApplicationContext(), R.font.din_regular);
        if (fontBold) {
            view.setTypeface(typeface);
        } else {
            view.setTypeface(typeface1);
        }
    }

    @BindingAdapter("android:setHtmlText")
    public static void setHtmlText(TextView view, String value) {
        if (value != null && !value.isEmpty()) {
            // Newlines become <br> first because HTML parsing treats plain line breaks as
            // whitespace. A null or empty value leaves the current text untouched.
            view.setText(Html.fromHtml(value.replace("\n", "<br>")));
        }
    }

    @BindingAdapter("android:setTextSpan")
    public static void setStyledText(TextView view, String value){
        // Starts as an empty builder, so a null or empty value clears the view instead of keeping
        // the old text.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("");
        String textValue = "";
        if(value != null && !value.isEmpty()) {
            textValue = value;
            spannableString = new SpannableStringBuilder(textValue);
            final StyleSpan bss = new StyleSpan(Typeface.BOLD);
            // The bold span covers as many leading characters as the performers string resource
            // has, so the value is expected to begin with that label. With a 10-character label,
            // indices 0 to 9 are bold.
            int performersTextIndexEnd = FacebookSdk.getApplicationContext().getString(R.string.performers).length();
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not pick up
            // the bold style.
            spannableString.setSpan(bss, 0, performersTextIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }

    @BindingAdapter("android:setTexTFirstCap")
    public static void setTextFirstCap(TextView view, String value){
        if(value != null && !value.isEmpty()) {
            // For example, "hELLO wORLD" becomes "Hello world". Only the first character is
            // uppercased and the rest are lowercased, both in the default locale.
            view.setText(value.substring(0, 1).toUpperCase() + value.substring(1).toLowerCase());
        }
    }

    @BindingAdapter("android:setText")
    public static void setReadMoreText(ReadMoreTextView view, String value) {
        if (value != null && !value.equals("")) {
            String readMore = ApplicationContext.getInstance().getString(R.string.read_more);
            String viewText = view.getText().toString();
            // Leaves the view alone once its current text contains the read-more string, so later
            // bindings do not overwrite text that already carries that label.
            if (!viewText.contains(readMore)) {
                view.setText(value);
                // Adds 8dp of extra line spacing, converted to pixels with the display metrics,
                // and keeps the multiplier at 1. At density 2.0 this adds 16 pixels.
                view.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ApplicationContext.getInstance().getResources().getDisplayMetrics()), 1);
            }
        }
    }

    @BindingAdapter("android:selectedBinding")
    public static void setSelectedState(ImageButton button, boolean value) {
        button.setSelected(value);
    }

    @BindingAdapter("android:setPasswordIcon")
    public static void setPasswordIcon(TextInputLayout passwordTextInputLayout, Boolean value) {
        passwordTextInputLayout.setEndIconDrawable(R.drawable.password_toggle_selector);
    }

    @BindingAdapter("android:setToggleIcon")
    public static void setToggleIcon(TextInputLayout passwordTextInputLayout, Boolean show) {
        // A null value counts as false and picks the not-shown selector.
        passwordTextInputLayout.setEndIconDrawable((show != null && show) ? R.drawable.show_password_selector : R.drawable.show_password_not_selector);
    }

    @BindingAdapter("android:onOkInSoftKeyboard")
    public static void setOnEditorAction(EditText view, final ActionListener listener) {
        if (listener == null) {
            // A null listener removes any earlier editor action listener, so a stale action cannot
            // fire.
            view.setOnEditorActionListener(null);
        } else {
            // The lambda leaves it to onEditorAction to decide which IME actions reach the
            // listener and whether the event is consumed.
            view.setOnEditorActionListener((v, actionId, event) -> onEditorAction(listener, v, actionId, event));
        }
    }

    @BindingAdapter("android:srcBinding")
    public static void setImageDrawable(ImageButton button, Drawable drawable) {
        button.setImageDrawable(drawable);
    }

    /**
     * This shares the "srcBinding" attribute with the ImageButton and Drawable adapter above. Data
     * binding picks between them by view type and value type.
     */
    @BindingAdapter("android:srcBinding")
    public static void setImageResourceId(ImageView imageView, int imageResourceId) {
        imageView.setImageResource(imageResourceId);
    }

    @BindingAdapter("android:setTextRes")
    public static void setTextRes(TextView textView, @StringRes int textRes) {
        // Resource id 0 would make setText(int) throw Resources.NotFoundException, so 0 is mapped
        // to empty text.
        if(textRes == 0){
            textView.setText("");
        } else {
            textView.setText(textRes);
        }

    }

    @BindingAdapter("android:onChangeCheck")
    public static void setOnCheckClick(final AppCompatCheckBox appCompatCheckBox, View.OnClickListener onClickListener){
        appCompatCheckBox.setOnClickListener(onClickListener);
    }

    @BindingAdapter("android:activated")
    public static void setActivated(View view, Boolean value) {
        // A null value counts as false, so the view ends up not activated.
        view.setActivated(value != null && value);
    }

    @BindingAdapter("android:refreshMarginTop")
    public static void setRefreshMarginTop(View view, ObservableField<Boolean> playPauseVisibility) {
        // Acts only while the field is true, and resets the field to false afterwards, so the
        // margin is applied once each time the model raises the flag.
        if (view != null && playPauseVisibility.get()) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Divides the dimension in pixels by the screen density and truncates the result. For
            // example, 48px at density 3.0 gives 16, which is then used as the top margin in
            // pixels.
            int marginToSet = (int) (ApplicationContext.getInstance().getResources().getDimension(R.dimen.audio_player_seekbar_margin_top) / ApplicationContext.getInstance().getResources().getDisplayMetrics().density);
            // The left, right and bottom margins are set to 0 at the same time.
            p.setMargins(0, marginToSet, 0, 0);
            playPauseVisibility.set(false);
        }
    }

    @BindingAdapter("android:refreshMarginBottom")
    public static void setRefreshMarginBottom(View view, Integer bottomMargin) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the bottom margin comes from the value; the left, top and right margins are reset
        // to 0.
        p.setMargins(0, 0, 0, bottomMargin);
    }

    @BindingAdapter("android:setTextNewLine")
    public static void setTextNewLine(TextView view, String value) {
        String lineSeparator = System.getProperty("line.separator");
        Objects.requireNonNull(lineSeparator);
        // replaceAll reads its first argument as a regex, where "\n" matches a newline. Each
        // newline is swapped for the platform line separator. A null value leaves the text
        // unchanged.
        if (value != null) view.setText(value.replaceAll("\n", lineSeparator));
    }

    @BindingAdapter("android:srcCompat")
    public static void setSrcCompat(ImageView imageView, int imageResourceId) {
        imageView.setImageResource(imageResourceId);
    }

    @BindingAdapter("android:setInvisible")
    public static void setInvisible(View view, Boolean show) {
        // INVISIBLE keeps the view's layout space, while the GONE-based adapters below drop it
        // from the layout.
        view.setVisibility((show != null && show) ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("android:setVisibility")
    public static void setVisibleOrGone(View view, Boolean show) {
        view.setVisibility((show != null && show) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:setWidth")
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        // The params are set back on the view so the new width triggers a layout pass.
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:setAlphaAnimation")
    public static void setAlphaAnimation(View view, Boolean show) {
        // When showing, the view jumps to half opacity and fades to full over 400 ms. When hiding,
        // it fades from full to half opacity over 400 ms and stays visible.
        if (show) {
            view.setAlpha(0.5f);
            view.setVisibility(View.VISIBLE);
            // setListener(null) clears any listener left on the shared ViewPropertyAnimator by
            // earlier animations.
            view.animate().alpha(1f)
                    .setDuration(400)
                    .setListener(null);
        } else {
            view.setAlpha(1.0f);
            view.animate().alpha(0.5f).setDuration(400).setListener(null);
        }
    }

    @BindingAdapter("android:visibility")
    public static void setVisibilityBinding(View view, Boolean show) {
        // Behaves the same as setVisibleOrGone, but it lets the standard android:visibility
        // attribute take a Boolean instead of a visibility constant.
        view.setVisibility((show != null && show) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:enabled")
    public static void setEnabledState(Button view, Boolean enable) {
        // Background and text color switch together with the enabled flag; null counts as false.
        enable = enable != null && enable;
        view.setEnabled(enable);
        view.setBackgroundResource(enable ? R.drawable.button_selector : R.drawable.button_blue_disable);
        view.setTextColor(enable ? ApplicationContext.getInstance().getColor(R.color.colorWhite) : ApplicationContext.getInstance().getColor(R.color.colorWhiteDisabled));
    }

    @BindingAdapter("android:focusButton")
    public static void setFocusBackground(Button view, ObservableField<Boolean> enabled) {
        if (enabled != null) {
            // The field's value chooses between the selected and the plain tab background. The
            // text is centered even when no field is bound.
            view.setBackgroundResource(enabled.get() ? R.drawable.liv_stream_tab_background_selected : R.drawable.liv_stream_tab_background);
        }
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    @BindingAdapter("imageUrlBlur")
    public static void loadBlurImage(ImageView view, String imageUrl) {
        if (imageUrl != null && !imageUrl.equals("")) {
            // The sid rewrite uses a plain substring check, so a URL containing "sid" anywhere is
            // passed through unchanged. This path always passes a percentage of 0.
            String url = !imageUrl.contains("sid") ? Helper.getImageWithSid(imageUrl, FacebookSdk.getApplicationContext(), 0) : imageUrl;
            Helper.loadBlurImage(view, url);
        }
    }

    /**
     * With requireAll false, attributes missing from a layout arrive as null, false or 0. For
     * example, a layout giving only imageUrl loads a landscape image with the 16:9 placeholder.
     */
    @BindingAdapter(value = {"imageUrl", "isPortrait", "isProfile", "progressView", "radius", "shadow", "withoutDefault", "isCircular", "percentage"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, boolean isPortrait, boolean isProfile, ProgressBar pb, int radius, View shadow, boolean withoutDefault, boolean isCircular, int percentage) {
        if (url != null && !url.equals("")) {
            url = !url.contains("sid") ? Helper.getImageWithSid(url, FacebookSdk.getApplicationContext(), percentage) : url;
            int defaultImage;
            if (isProfile) {
                // When withoutDefault is set, -1 replaces the placeholder id that is handed to
                // Helper.LoadImage.
                defaultImage = withoutDefault ? -1 : (isCircular ? R.drawable.default_circular : R.drawable.default_1_1_300);
                if (url.equals("")) {
                    if (!withoutDefault) {
                        imageView.setImageResource(R.drawable.add_profile);
                    }
                    return;
                }
                if (!withoutDefault) {
                    // For profiles, the placeholder is shown at once, before Helper starts the
                    // load.
                    imageView.setImageResource(isCircular ? R.drawable.default_circular : R.drawable.default_1_1_300);
                }
            } else if (isPortrait) {
                defaultImage = withoutDefault ? -1 : R.drawable.default_9_16;
            } else {
                defaultImage = withoutDefault ? -1 : R.drawable.default_16_9;
            }
            Helper.LoadImage(pb, imageView, url, defaultImage, radius, shadow);
        } else if (pb != null) {
            pb.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"webviewUrl"}, requireAll = false)
    public static void loadWebUrl(WebView view, String webUrl) {
        // UTF-8 becomes the fallback encoding for pages that do not declare their own.
        view.getSettings().setDefaultTextEncodingName("utf-8");
        view.loadUrl(webUrl);
    }

    @BindingAdapter(value = {"url", "progressView"}, requireAll = false)
    public static void loadWebUrlWithProgress(WebView webView, String webUrl, GifImageView loaderProgress) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(webUrl);
        // The client is attached right after loadUrl. When a page finishes, it reveals the WebView
        // and hides the loader.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                loaderProgress.setVisibility(View.GONE);
            }

        });
    }

    @BindingAdapter("android:setSeekBarTouch")
    public static void setSeekBarTouch(SeekBar seekBar, final ObservableBoolean seekBarTouchable) {
        // The listener returns the field's value. When the field is true, the touch is consumed
        // and the bar does not move. When it is false, the SeekBar handles the drag normally.
        seekBar.setOnTouchListener((v, event) -> handleTouch(seekBarTouchable, v, event));
    }

    @BindingAdapter("android:max")
    public static void setProgressMax(ProgressBar progressBar, int max) {
        progressBar.setMax(max);
    }

    @BindingAdapter("android:setAdapter")
    public static void setRailAdapter(RecyclerView recyclerView, @NonNull RailCarouselAdapter railCarouselAdapter) {
        recyclerView.setAdapter(railCarouselAdapter);
    }

    /**
     * The second "android:setAdapter" overload; data binding chooses between the two by the
     * adapter's type.
     */
    @BindingAdapter("android:setAdapter")
    public static void setPlaylistAdapter(RecyclerView recyclerView, @NonNull PlaylistAdapter playlistAdapter) {
        recyclerView.setAdapter(playlistAdapter);
    }

    @BindingAdapter("android:setRecyclerViewHeight")
    public static void setRecyclerHeight(RecyclerView recyclerView, Integer setHeight) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The Integer is unboxed into a height in pixels, and the params are reassigned so the
        // change lays out.
        layoutParams.height = setHeight;
        recyclerView.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"android:countryValue"})
    public static void bindCountryValue(CountryCodePicker countryCodePicker, final ObservableField<String> code) {
        // On each country change, the picker's selected country code is written into the field,
        // which is the view-to-model half of this binding.
        countryCodePicker.setOnCountryChangeListener(() -> setCountryCode(code, countryCodePicker));
    }

    @BindingAdapter(value = {"android:countryName"})
    public static void bindCountryName(CountryCodePicker countryCodePicker, final ObservableField<String> name) {
        countryCodePicker.setOnCountryChangeListener(() -> setCountryNameCode(name, countryCodePicker));
    }

    @BindingAdapter("android:setCountryValue")
    public static void setCountryForCode(CountryCodePicker countryCodePicker, String code) {
        // A null or empty code keeps whatever country the picker already shows.
        if (code != null && !code.equals("")) countryCodePicker.setCountryForNameCode(code);
    }

    private static void setCountryCode(ObservableField<String> code, CountryCodePicker countryCodePicker) {
        code.set(countryCodePicker.getSelectedCountryCode());
    }

    private static void setCountryNameCode(ObservableField<String> name, CountryCodePicker countryCodePicker) {
        name.set(countryCodePicker.getSelectedCountryNameCode());
    }

    @BindingAdapter("isBold")
    public static void setBoldText(TextView view, boolean fontBold) {
        Typeface typeface = ResourcesCompat.getFont(FacebookSdk.getApplicationContext(), R.font.din_bold);
        Typeface typeface1 = ResourcesCompat.getFont(FacebookSdk.getApplicationContext(), R.font.din_regular);
        if (fontBold) {
            view.setTypeface(typeface);
        } else {
            view.setTypeface(typeface1);
        }
    }

    @BindingAdapter({"android:shake"})
    public static void shakeView(View view, @NonNull ObservableField<Boolean> show) {
        Animation animShake = view.getAnimation();
        // Shakes only when the field is true and no animation is attached to the view, then sets
        // the field to false, so each raise of the flag gives a single shake.
        if (show.get() && animShake == null) {
            // Focus moves to the view first, so the field being shaken also receives input.
            view.requestFocus();
            animShake = AnimationUtils.loadAnimation(ApplicationContext.getInstance(), R.anim.shake);
            view.startAnimation(animShake);
            show.set(false);
        }
    }

    @BindingAdapter({"android:shakeView"})
    public static void shakeViewIfSet(@NonNull View view, @NonNull ObservableField<Boolean> show) {
        Animation animShake;
        // Unlike shakeView, this neither checks for a running animation nor resets the field, so
        // it shakes again on every rebinding while the field stays true.
        if (show.get()) {
            animShake = AnimationUtils.loadAnimation(ApplicationContext.getInstance(), R.anim.shake);
            view.startAnimation(animShake);
        }
    }

    @BindingAdapter("android:spanCount")
    public static void setSpanCount(RecyclerView recyclerView, int value) {
        // Installs a new GridLayoutManager on every call. A span count below 1 makes
        // GridLayoutManager throw IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(FacebookSdk.getApplicationContext(), value));
    }

    @BindingAdapter({"android:setDownloadListener"})
    public static void setDownloadListener(@NonNull DownloadButtonProgress downloadListener, DownloadButtonProgress.ButtonClickListener buttonClickListener) {
        downloadListener.setButtonClickListener(buttonClickListener);
    }

    @BindingAdapter("android:setProgress")
    public static void setDownloadProgress(@NonNull DownloadButtonProgress progressButton, int progress) {
        // Negative values mean error, 0 means idle, 100 means complete, and any other positive
        // value, including ones above 100, takes the downloading branch. For example, 45 puts the
        // button in the downloading state with max 100 and progress 45.
        if (progress < 0) {
            progressButton.setErrorState();
        } else if (progress == 0) {
            progressButton.setIdleState();
        } else if (progress == 100) {
            progressButton.setCompleteState();
        } else {
            // 3 is the downloading state
            if (progressButton.getCurrState() != 3) {
                progressButton.setDownloadingState();
                progressButton.setMaxProgress(100);
            }
            progressButton.setCurrentProgress(progress);
        }
    }

    @BindingAdapter("android:isValidNumber")
    public static void setNumberValid(CountryCodePicker countryCodePicker, ObservableField<Boolean> isValidNumber) {
        // Fails fast with a NullPointerException when no field is bound.
        Objects.requireNonNull(isValidNumber);
        // Phone validity changes from the picker are reported to a PhoneValidityListener built
        // around the field.
        countryCodePicker.setPhoneNumberValidityChangeListener(new PhoneValidityListener(isValidNumber));
    }

    // The adapters below are the names the bindings call for the adapters above: each hands its
    // value to the adapter of the same view and value types.

    public static void setVisible(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void setVisibility(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void bindVisibility(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void setVisibleIf(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void showWhen(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void setViewVisibility(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void setFlag(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void setShown(View view, Boolean show) {
        setVisibleOrGone(view, show);
    }

    /** A bar drawn as a view whose width is the progress. */
    public static void setProgress(View view, int progress) {
        setWidth(view, progress);
    }

    public static void setImageRes(ImageView imageView, int imageResourceId) {
        setImageResourceId(imageView, imageResourceId);
    }

    public static void setViewWidth(View view, int width) {
        setWidth(view, width);
    }

    /** Shakes the view while the error field is true; a null field does nothing. */
    public static void bindErrorState(View view, ObservableField<Boolean> error) {
        if (error != null) {
            shakeViewIfSet(view, error);
        }
    }

    public static void setTextLayoutError(View view, ObservableField<Boolean> error) {
        bindErrorState(view, error);
    }

    public static void setNameError(View view, ObservableField<Boolean> error) {
        bindErrorState(view, error);
    }

    public static void setTermsAccepted(View view, ObservableField<Boolean> error) {
        bindErrorState(view, error);
    }

    /** Null counts as false. */
    public static void setErrorShown(TextInputLayout layout, Boolean shown) {
        // setErrorEnabled only shows or hides the layout's error area; no message text is set
        // here.
        layout.setErrorEnabled(shown != null && shown);
    }

    public static void bindButtonField(Button view, ObservableField<Boolean> enabled) {
        setFocusBackground(view, enabled);
    }

    public static void bindButtonValue(Button view, boolean fontBold) {
        setButtonFont(view, fontBold);
    }

    /** Null counts as false. */
    public static void bindEnabledState(Button view, Boolean enable) {
        // Converts null to false before forwarding, so setEnabledState always receives a non-null
        // Boolean.
        setEnabledState(view, enable != null && enable);
    }

    public static void setButtonEnabled(Button view, Boolean enable) {
        bindEnabledState(view, enable);
    }

    public static void setSelectedBinding(View view, boolean selected) {
        // Unlike setSelectedState, this accepts any View rather than only an ImageButton.
        view.setSelected(selected);
    }

    public static void setLikedState(ImageButton button, boolean liked) {
        setSelectedState(button, liked);
    }

    public static void setEditorActionListener(EditText view, ActionListener listener) {
        setOnEditorAction(view, listener);
    }

    public static void setActionListener(EditText view, ActionListener listener) {
        setOnEditorAction(view, listener);
    }

    public static void bindEditorAction(EditText view, ActionListener listener) {
        setOnEditorAction(view, listener);
    }

    public static void bindActionListener(EditText view, ActionListener listener) {
        setOnEditorAction(view, listener);
    }

    public static void setOnActionListener(EditText view, ActionListener listener) {
        setOnEditorAction(view, listener);
    }

    public static void setRetryAction(EditText view, ActionListener listener) {
        setOnEditorAction(view, listener);
    }

    public static void setClickListener(AppCompatCheckBox checkBox, View.OnClickListener listener) {
        setOnCheckClick(checkBox, listener);
    }

    public static void setCheckBoxClickListener(AppCompatCheckBox checkBox, View.OnClickListener listener) {
        setOnCheckClick(checkBox, listener);
    }

    public static void bindCountryCode(CountryCodePicker countryCodePicker, ObservableField<String> code) {
        bindCountryValue(countryCodePicker, code);
    }

    public static void bindPickerText(CountryCodePicker countryCodePicker, ObservableField<String> name) {
        bindCountryName(countryCodePicker, name);
    }

    public static void bindPickerState(CountryCodePicker countryCodePicker, ObservableField<Boolean> isValidNumber) {
        setNumberValid(countryCodePicker, isValidNumber);
    }

    public static void bindEmailMode(CountryCodePicker countryCodePicker, ObservableField<Boolean> isValidNumber) {
        setNumberValid(countryCodePicker, isValidNumber);
    }

    public static void setPhoneNumber(CountryCodePicker countryCodePicker, String code) {
        setCountryForCode(countryCodePicker, code);
    }

    public static void setProgressState(DownloadButtonProgress button, DownloadButtonProgress.ButtonClickListener listener) {
        setDownloadListener(button, listener);
    }

    public static void setDownloadState(DownloadButtonProgress button, DownloadButtonProgress.ButtonClickListener listener) {
        setDownloadListener(button, listener);
    }

    public static void setDownloadButtonCallback(DownloadButtonProgress button, DownloadButtonProgress.ButtonClickListener listener) {
        setDownloadListener(button, listener);
    }

    public static void setButtonClickListener(DownloadButtonProgress button, DownloadButtonProgress.ButtonClickListener listener) {
        setDownloadListener(button, listener);
    }

    public static void setProgress(DownloadButtonProgress button, int progress) {
        // Overloads setProgress(View, int). When the static type is DownloadButtonProgress, Java
        // picks this version, which drives the download states rather than a width.
        setDownloadProgress(button, progress);
    }

    public static void setSeekMax(SeekBar seekBar, int max) {
        // Works because SeekBar extends ProgressBar, so setProgressMax accepts it.
        setProgressMax(seekBar, max);
    }

    public static void setImageResource(ImageView imageView, int imageResourceId) {
        setImageResourceId(imageView, imageResourceId);
    }

    public static void setDrawable(ImageButton button, Drawable drawable) {
        setImageDrawable(button, drawable);
    }

    public static void setRails(RecyclerView recyclerView, RailCarouselAdapter adapter) {
        setRailAdapter(recyclerView, adapter);
    }

    public static void setCounter(RecyclerView recyclerView, int spanCount) {
        setSpanCount(recyclerView, spanCount);
    }

    public static void setIntText(TextView textView, @StringRes int textRes) {
        setTextRes(textView, textRes);
    }

    public static void setCountText(TextView textView, @StringRes int textRes) {
        setTextRes(textView, textRes);
    }

    public static void setAttempts(TextView textView, @StringRes int textRes) {
        setTextRes(textView, textRes);
    }

    /** A landscape image with its default placeholder. */
    public static void setImageUrl(ImageView imageView, String url) {
        // Passes no progress view, radius 0, no shadow, the default placeholder and percentage 0.
        // Both flags are false, so loadImage takes the landscape branch with the 16:9 placeholder.
        loadImage(imageView, url, false, false, null, 0, null, false, false, 0);
    }

    public static void loadImageUrl(ImageView imageView, String url) {
        setImageUrl(imageView, url);
    }

    public static void loadPage(WebView webView, String url, GifImageView loaderProgress) {
        loadWebUrlWithProgress(webView, url, loaderProgress);
    }

    /** 0 clears the foreground. */
    public static void setForeground(View view, @DrawableRes int drawableRes) {
        // The drawable is resolved through the view's own context, so it follows that context's
        // theme.
        view.setForeground(drawableRes == 0 ? null : ContextCompat.getDrawable(view.getContext(), drawableRes));
    }

    private static boolean onEditorAction(ActionListener listener,
                                          TextView textView, int actionId, KeyEvent keyEvent) {
        // IME_ACTION_DONE comes from the keyboard's done key, and IME_NULL is reported for an
        // enter key press. Returning true consumes the event. Any other action, such as next or
        // search, returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_NULL) {
            listener.onAction();
            return true;
        }
        return false;
    }

    @BindingAdapter("android:selectedIndex")
    public static void bindSpinnerSelection(Spinner spinner, final ObservableField<Integer> selectedIndex) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the newly selected position back into the field; a null field is ignored.
                if (selectedIndex != null) selectedIndex.set(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Any exception while applying the stored index, such as unboxing a null Integer, is
        // logged instead of breaking the binding.
        try {
            if (selectedIndex != null) {
                // Passing true asks the spinner to animate the change to the stored position.
                spinner.setSelection(selectedIndex.get(), true);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private static boolean handleTouch(ObservableBoolean seekBarTouchable, View v, MotionEvent event) {
        // The returned value is the touch listener's consumed flag, so true blocks the SeekBar
        // from handling the event.
        return seekBarTouchable.get();
    }

}
