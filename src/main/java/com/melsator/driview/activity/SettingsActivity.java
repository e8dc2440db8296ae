/*
 * Settings screen that builds its view binding by hand, shows the stored phone number and app
 * version, opens the privacy policy page in a browser, and lets the user pick one of eleven
 * languages. The language spinner is preselected from the locale library's saved language, and its
 * listener receives that locale as the current one. Two rows get NavigationClickListener handlers,
 * onResume toggles a new-feature badge from a preference, and a successful result for request code
 * 1 shows a snackbar with the returned email.
 */
package com.melsator.driview.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melsator.driview.R;
import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.AppContainer;
import app.network.SnackbarHelper;
import app.base.LocaleSpinnerListener;
import app.databinding.ActivitySettingsBinding;

import kotlin.text.StringsKt;

import unnamed.NavigationClickListener;

public final class SettingsActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public ActivitySettingsBinding binding;
    public LocaleHelperActivityDelegateImpl localeDelegate = new LocaleHelperActivityDelegateImpl();

    @Override
    public void attachBaseContext(Context newBase) {
        Objects.requireNonNull(localeDelegate);
        // Wrapping the base context before super makes every resource lookup in this activity,
        // including the strings set in onCreate, use the locale the helper returns.
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(newBase));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with it; the action bar
        // calls below still guard against a null bar.
        setTheme(R.style.AppTheme_ActionBar);
        super.onCreate(savedInstanceState);

        // Inflated without being attached; it becomes the content view only after every required
        // child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        RelativeLayout parentLayout = (RelativeLayout) view;
        ActivitySettingsBinding settingsBinding = null;
        // Every view is required; missingId tracks the first one that could not be found
        int missingId = R.id.as_ll1;
        LinearLayout asLl1 = (LinearLayout) view.findViewById(R.id.as_ll1);
        if (asLl1 != null) {
            missingId = R.id.image_privacy_policy;
            ImageView imagePrivacyPolicy = (ImageView) view.findViewById(R.id.image_privacy_policy);
            if (imagePrivacyPolicy != null) {
                missingId = R.id.label_privacy_policy;
                TextView labelPrivacyPolicy = (TextView) view.findViewById(R.id.label_privacy_policy);
                if (labelPrivacyPolicy != null) {
                    missingId = R.id.new_feature_image;
                    ImageView newFeatureImage = (ImageView) view.findViewById(R.id.new_feature_image);
                    if (newFeatureImage != null) {
                        missingId = R.id.view_application_version;
                        TextView applicationVersionView = (TextView) view.findViewById(R.id.view_application_version);
                        if (applicationVersionView != null) {
                            missingId = R.id.view_registered_number;
                            TextView registeredNumberView = (TextView) view.findViewById(R.id.view_registered_number);
                            if (registeredNumberView != null) {
                                missingId = R.id.view_spinner_language;
                                Spinner languageSpinner = (Spinner) view.findViewById(R.id.view_spinner_language);
                                if (languageSpinner != null) {
                                    missingId = R.id.visibility_operations_center_layout;
                                    LinearLayout visibilityOperationsCenterLayout =
                                            (LinearLayout) view.findViewById(R.id.visibility_operations_center_layout);
                                    if (visibilityOperationsCenterLayout != null) {
                                        missingId = R.id.yourShipmentsLayout;
                                        LinearLayout yourShipmentsLayout = (LinearLayout) view.findViewById(R.id.yourShipmentsLayout);
                                        if (yourShipmentsLayout != null) {
                                            // The root layout is passed twice, once as the
                                            // binding's root view and once as the parent layout
                                            // field that onActivityResult later uses to anchor the
                                            // snackbar.
                                            settingsBinding = new ActivitySettingsBinding(parentLayout, parentLayout, asLl1,
                                                    imagePrivacyPolicy, labelPrivacyPolicy, newFeatureImage,
                                                    applicationVersionView, registeredNumberView, languageSpinner,
                                                    visibilityOperationsCenterLayout, yourShipmentsLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (settingsBinding == null) {
            // On failure missingId still holds the id of the first lookup that returned null; for
            // example, if the language spinner is absent, the message names the
            // view_spinner_language resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = settingsBinding;

        setContentView(settingsBinding.rootView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String title = getResources().getString(R.string.label_settings_title);
            actionBar.setTitle(title);
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView phoneNumberView = binding.viewRegisteredNumber;
        phoneNumberView.setText(AppContainer.getPreferencesStore().getPhoneNumber());

        TextView versionView = binding.viewApplicationVersion;
        versionView.setText("1.3.4(60)");

        TextView privacyPolicyLabel = binding.labelPrivacyPolicy;
        // LinkMovementMethod makes links in the label's text respond to taps; the image below
        // opens the policy page separately.
        privacyPolicyLabel.setMovementMethod(LinkMovementMethod.getInstance());

        binding.imagePrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent();
                // An implicit VIEW intent for the policy URI string; if no installed app can
                // handle it, startActivity throws ActivityNotFoundException, which is not caught
                // here.
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(SettingsActivity.this.getString(R.string.privacy_policy_webpage)));
                SettingsActivity.this.startActivity(intent);
            }
        });

        // Display names and codeList are parallel lists, entry i of one matching entry i of the
        // other, so both must keep the same order and length; the selection loop indexes codeList
        // by adapter position.
        ArrayList<String> spinnerList = new ArrayList<>();
        spinnerList.add("English");
        spinnerList.add("Dansk");
        spinnerList.add("Deutsch");
        spinnerList.add("Español");
        spinnerList.add("Français");
        spinnerList.add("Italiano");
        spinnerList.add("Polski");
        spinnerList.add("Português");
        spinnerList.add("Română");
        spinnerList.add("Српски");
        spinnerList.add("Русский");

        ArrayList<String> codeList = new ArrayList<>();
        codeList.add("en");
        codeList.add("da");
        codeList.add("de");
        codeList.add("es");
        codeList.add("fr");
        codeList.add("it");
        codeList.add("pl");
        codeList.add("pt");
        codeList.add("ro");
        codeList.add("sr");
        codeList.add("ru");

        ArrayAdapter languageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerList);

        Spinner spinner = binding.viewSpinnerLanguage;
        spinner.setAdapter(languageAdapter);

        // This is the locale library's preferences file. When no language or country is
        // saved, the device default is used instead.
        String prefsName = LocaleHelper.class.getName();
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Locale defaultLocale = Locale.getDefault();
        String language = prefs.getString("Locale.Helper.Selected.Language", defaultLocale.getLanguage());

        String country = prefs.getString("Locale.Helper.Selected.Country", defaultLocale.getCountry());

        // Only the language part is used below; the country is carried into the Locale but never
        // compared.
        Locale currentLocale = new Locale(language, country);

        Log.i("currentLocale", currentLocale.getLanguage());

        String languageCode = currentLocale.getLanguage();
        SpinnerAdapter spinnerAdapter = spinner.getAdapter();
        int count = spinnerAdapter.getCount();

        // The comparison ignores case and does not break, but the codes are distinct, so at most
        // one position is selected; for example, a saved language of de selects index 2, Deutsch.
        // With no match the spinner stays on its first entry, English.
        for (int i = 0; i < count; i++) {
            Log.i("spinner", spinner.getAdapter().getItem(i).toString());
            Log.i("Locale", languageCode);
            if (StringsKt.equals(codeList.get(i), languageCode, true)) {
                spinner.setSelection(i);
            }
        }

        // Unsupported languages fall back to English, the entry the spinner already shows in that
        // case; for example, a saved nl becomes Locale.ENGLISH. This lookup is case-sensitive,
        // unlike the loop above.
        if (codeList.indexOf(currentLocale.getLanguage()) == -1) {
            currentLocale = Locale.ENGLISH;
        }

        binding.yourShipmentsLayout.setOnClickListener(new NavigationClickListener(0, this));

        binding.visibilityOperationsCenterLayout.setOnClickListener(new NavigationClickListener(1, this));

        // The listener receives the locale after the English fallback, so it never gets a language
        // that is missing from codeList.
        spinner.setOnItemSelectedListener(new LocaleSpinnerListener(this, currentLocale));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageView imageView = null;
        // The key defaults to true, so the badge shows until a false value is stored; checking it
        // in onResume refreshes the badge each time the screen comes back to the front.
        if (AppContainer.getPreferencesStore().preferences.getBoolean("is_voc_feature_new_key", true)) {
            imageView = binding.newFeatureImage;
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView = binding.newFeatureImage;
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; other codes and cancelled results do
        // nothing beyond the superclass call.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String email = null;
            if (data != null) {
                // email stays null when no data Intent comes back, and is then passed into the
                // format string as null.
                email = data.getStringExtra("voc_result_key");
            }

            RelativeLayout relativeLayout = binding.activitySettingsParentLayout;
            String message = getString(R.string.request_cvoc_success_message_text, email);
            SnackbarHelper.showSuccessSnackbar(this, relativeLayout, message);
        }
    }
}
