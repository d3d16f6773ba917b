/*
 * Builds the live wallpaper's settings screen from the wallpaper_settings XML, looks up its
 * preferences by key, and keeps the options mutually exclusive. Swipe and double tap exclude each
 * other, and clock sync, auto theme change and fixed theme each disable the other two theme modes
 * and both gestures. Each theme mode also shows its own child preference in Themecategory only
 * while it is checked, and winter day disables the theme options and three categories. onCreate
 * applies these rules once, refreshPreferenceStates reapplies them, and separate listener classes
 * receive this activity to reach the static dialog and share helpers.
 */
package com.qualatia.lwp15;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.Layout;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The suppression covers PreferenceActivity's deprecated addPreferencesFromResource and
 * findPreference, on which this whole screen relies.
 */
@SuppressWarnings("deprecation")
public class LiveWallpaperServiceSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Static, so it holds the default preferences fetched by the most recent onCreate, and
     * onDestroy unregisters this activity through it.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * All set once in onCreate by key; if the XML lacks a key the field stays null and the first
     * isChecked or setEnabled call on it throws.
     */
    CheckBoxPreference winterDayPref, clockSyncPref, doubleTapPref, swipePref, autoThemePref, fixedThemePref;
    ListPreference intervalPref, backgroundPref, birdSpeedPref, birdCountPref, particleTypePref;
    Preference sharePref, contactPref, ratePref, aboutPref, proAppPref, latestAppPref;
    PreferenceScreen setTimePref;

    final String lwp15PackageName = "com.qualatia.lwp15";
    final String lwp19PackageName = "com.qualatia.lwp19";
    final String planetJumpersPackageName = "com.qualatia.game.planetjumpers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // Must come before every findPreference lookup below, which finds nothing until the
        // hierarchy is inflated.
        addPreferencesFromResource(R.xml.wallpaper_settings);

        // These casts require the XML to declare each key with this exact preference type,
        // otherwise a ClassCastException ends onCreate.
        winterDayPref = (CheckBoxPreference) getPreferenceScreen().findPreference("WINTERDAY");
        clockSyncPref = (CheckBoxPreference) getPreferenceScreen().findPreference("CLOCK_SYNC");
        doubleTapPref = (CheckBoxPreference) getPreferenceScreen().findPreference("DOUBLE_TAP");
        swipePref = (CheckBoxPreference) getPreferenceScreen().findPreference("SWIPE");
        autoThemePref = (CheckBoxPreference) getPreferenceScreen().findPreference("AUTO_THEME_CHANGE");
        fixedThemePref = (CheckBoxPreference) getPreferenceScreen().findPreference("FIXED_THEME");
        intervalPref = (ListPreference) getPreferenceScreen().findPreference("INTERVAL");
        backgroundPref = (ListPreference) getPreferenceScreen().findPreference("BACKGROUND");
        particleTypePref = (ListPreference) getPreferenceScreen().findPreference("PARTICLE_TYPE");
        birdSpeedPref = (ListPreference) getPreferenceScreen().findPreference("BIRDSPEED");
        birdCountPref = (ListPreference) getPreferenceScreen().findPreference("BIRDCOUNT");
        sharePref = findPreference("SHARE_APP");
        contactPref = findPreference("contactDevKey");
        ratePref = findPreference("RateKey");
        aboutPref = findPreference("Aboutkey");
        proAppPref = findPreference("proappkey");
        latestAppPref = findPreference("latestappkey");
        setTimePref = (PreferenceScreen) findPreference("SET_TIME_KEY");

        // Greys these lists out whenever the preference with the named key disables its
        // dependents, which for a checkbox means while it is unchecked.
        particleTypePref.setDependency("PARTICLE_VISIBILITY");
        birdSpeedPref.setDependency("BIRDS");
        birdCountPref.setDependency("BIRDS");

        // If both gestures are somehow stored as checked, both checks fire and each disables the
        // other.
        if (swipePref.isChecked()) {
            doubleTapPref.setEnabled(false);
        }

        if (doubleTapPref.isChecked()) {
            swipePref.setEnabled(false);
        }

        // Nothing later in onCreate calls setEnabled(true), so what winter day disables here stays
        // disabled whatever the theme blocks below do.
        if (winterDayPref.isChecked()) {
            fixedThemePref.setEnabled(false);
            backgroundPref.setEnabled(false);
            autoThemePref.setEnabled(false);
            intervalPref.setEnabled(false);
            clockSyncPref.setEnabled(false);
            ((PreferenceGroup) findPreference("Gesturecategory")).setEnabled(false);
            ((PreferenceGroup) findPreference("Particlecategory")).setEnabled(false);
            ((PreferenceGroup) findPreference("Birdcategory")).setEnabled(false);
        }

        // setChecked(false) writes false back to the stored gesture values, so clock sync also
        // clears any saved swipe or double-tap choice, not just its display.
        if (clockSyncPref.isChecked()) {
            intervalPref.setEnabled(false);
            doubleTapPref.setEnabled(false);
            swipePref.setEnabled(false);
            backgroundPref.setEnabled(false);
            autoThemePref.setEnabled(false);
            fixedThemePref.setEnabled(false);
            doubleTapPref.setChecked(false);
            swipePref.setChecked(false);
            ((PreferenceGroup) findPreference("Themecategory")).addPreference(setTimePref);
        } else if (!clockSyncPref.isChecked()) {
            ((PreferenceGroup) findPreference("Themecategory")).removePreference(setTimePref);
        }

        // Each theme block adds or removes only its own child preference, so after all three the
        // group shows exactly the children of the checked modes, for example the interval list
        // only while auto theme is on.
        if (autoThemePref.isChecked()) {
            doubleTapPref.setEnabled(false);
            swipePref.setEnabled(false);
            backgroundPref.setEnabled(false);
            clockSyncPref.setEnabled(false);
            fixedThemePref.setEnabled(false);
            doubleTapPref.setChecked(false);
            swipePref.setChecked(false);
            ((PreferenceGroup) findPreference("Themecategory")).addPreference(intervalPref);
        } else if (!autoThemePref.isChecked()) {
            ((PreferenceGroup) findPreference("Themecategory")).removePreference(intervalPref);
        }

        // Example with only fixed theme checked: double tap, swipe, clock sync and auto theme are
        // disabled, both gestures are unchecked, the background list is added, and the set-time
        // screen and interval list are removed.
        if (fixedThemePref.isChecked()) {
            doubleTapPref.setEnabled(false);
            swipePref.setEnabled(false);
            clockSyncPref.setEnabled(false);
            autoThemePref.setEnabled(false);
            doubleTapPref.setChecked(false);
            swipePref.setChecked(false);
            ((PreferenceGroup) findPreference("Themecategory")).addPreference(backgroundPref);
        } else if (!fixedThemePref.isChecked()) {
            ((PreferenceGroup) findPreference("Themecategory")).removePreference(backgroundPref);
        }

        // Listeners are attached only after the initial states are applied; the winter and theme
        // listeners are given this activity twice.
        winterDayPref.setOnPreferenceChangeListener(new WinterDayChangeListener(this, this));

        // Looking up by key returns the same objects already held in swipePref and the other
        // fields.
        findPreference("SWIPE").setOnPreferenceChangeListener(new SwipeChangeListener(this));

        findPreference("DOUBLE_TAP").setOnPreferenceChangeListener(new DoubleTapChangeListener(this));

        findPreference("FIXED_THEME").setOnPreferenceChangeListener(new FixedThemeChangeListener(this, this));

        findPreference("CLOCK_SYNC").setOnPreferenceChangeListener(new ClockSyncChangeListener(this, this));

        findPreference("AUTO_THEME_CHANGE").setOnPreferenceChangeListener(new AutoThemeChangeListener(this, this));

        // Click handlers for the plain, non-checkbox entries, each built around this activity.
        aboutPref.setOnPreferenceClickListener(new AboutClickListener(this));

        sharePref.setOnPreferenceClickListener(new ShareClickListener(this));

        contactPref.setOnPreferenceClickListener(new ContactClickListener(this));

        ratePref.setOnPreferenceClickListener(new RateClickListener(this));

        proAppPref.setOnPreferenceClickListener(new ProAppClickListener(this));

        latestAppPref.setOnPreferenceClickListener(new LatestAppClickListener(this));
    }

    /**
     * Shows the promotion image as the body of a dialog whose title joins a fixed prefix with the
     * livewallpaper string resource.
     */
    static void showProAppDialog(LiveWallpaperServiceSettings settings) {
        ImageView view = new ImageView(settings);
        view.setImageResource(R.drawable.awesomelandpopupad);
        view.setClickable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle("Awesome Land Pro " + settings.getString(R.string.livewallpaper));
        builder.setNegativeButton(R.string.takemethere, new ProAppDialogButtonListener(settings));
        builder.setView(view);
        builder.show();
        // The click listener is set after show; it still applies, since the view shown is this
        // same object.
        view.setOnClickListener(new ProAppImageClickListener(settings));
    }

    /**
     * Sends a plain-text subject and store link through ACTION_SEND with no chooser; startActivity
     * throws ActivityNotFoundException if no installed app accepts it.
     */
    static void shareApp(LiveWallpaperServiceSettings settings) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Hey Check out this App");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.qualatia.lwp15");
        settings.startActivity(intent);
    }

    /**
     * Builds the about text from ten spannable sections, each centred across its full length, with
     * headings bold at 1.2 times size and body lines at normal size.
     */
    static void showAboutDialog(LiveWallpaperServiceSettings settings) {
        SpannableString string = new SpannableString("About Developer\n");
        // StyleSpan(1) is Typeface.BOLD; the flag 0 passed as the last argument is the default
        // span flag.
        string.setSpan(new StyleSpan(1), 0, string.length(), 0);
        string.setSpan(new RelativeSizeSpan(1.2F), 0, string.length(), 0);
        string.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string.length(), 0);
        SpannableString string1 = new SpannableString("Pixelwell is Serious Hobbyist,Artist,Photographer and Developer.\n");
        string1.setSpan(new RelativeSizeSpan(1.0F), 0, string1.length(), 0);
        string1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string1.length(), 0);
        SpannableString string2 = new SpannableString("Contact Me\n");
        string2.setSpan(new StyleSpan(1), 0, string2.length(), 0);
        string2.setSpan(new RelativeSizeSpan(1.2F), 0, string2.length(), 0);
        string2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string2.length(), 0);
        SpannableString string3 = new SpannableString("To Create Livewallpapers with your Artworks or Photographs.\nTo learn to create Livewallpapers.\nIf you found any errors\n If you have any Suggestions.\nEmail - contact@pixelwell.example\n");
        string3.setSpan(new RelativeSizeSpan(1.0F), 0, string3.length(), 0);
        string3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string3.length(), 0);
        SpannableString string4 = new SpannableString("Pixelwell apps\n");
        string4.setSpan(new StyleSpan(1), 0, string4.length(), 0);
        string4.setSpan(new RelativeSizeSpan(1.2F), 0, string4.length(), 0);
        string4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string4.length(), 0);
        SpannableString string5 = new SpannableString("Do not need any Permissions\n Do not show any Advertisements\n");
        string5.setSpan(new RelativeSizeSpan(1.0F), 0, string5.length(), 0);
        string5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string5.length(), 0);
        SpannableString string6 = new SpannableString("Support me\n");
        string6.setSpan(new StyleSpan(1), 0, string6.length(), 0);
        string6.setSpan(new RelativeSizeSpan(1.2F), 0, string6.length(), 0);
        string6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string6.length(), 0);
        SpannableString string7 = new SpannableString("Deviantart - http://pixelwell.example/gallery\n\n");
        string7.setSpan(new RelativeSizeSpan(1.0F), 0, string7.length(), 0);
        string7.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string7.length(), 0);
        SpannableString string8 = new SpannableString("Thanks for your Ratings and all valuable suggestions\n\n ");
        string8.setSpan(new RelativeSizeSpan(1.0F), 0, string8.length(), 0);
        string8.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string8.length(), 0);
        SpannableString string9 = new SpannableString("\u00a9 Pixelwell Livewallpapers");
        string9.setSpan(new StyleSpan(1), 0, string9.length(), 0);
        string9.setSpan(new RelativeSizeSpan(1.0F), 0, string9.length(), 0);
        string9.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, string9.length(), 0);
        // The about text goes into a TextView of its own, shown as the dialog's custom view.
        TextView view = new TextView(settings);
        // ARGB ints, so -16777216 (0xFF000000) is opaque black and -1 (0xFFFFFFFF) is opaque
        // white.
        view.setBackgroundColor(-16777216);
        view.setTextColor(-1);
        view.setText("");
        // A mask of -1 sets every auto-link bit; LinkMovementMethod is what makes the link spans
        // respond to taps.
        view.setAutoLinkMask(-1);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // 3 = web URLs and e-mail addresses
        Linkify.addLinks(string3, 3);
        Linkify.addLinks(string7, 3);
        // Sections are appended in this order, so the thanks line in string8 appears before the
        // gallery link in string7.
        view.append(string);
        view.append(string1);
        view.append(string2);
        view.append(string3);
        view.append(string4);
        view.append(string5);
        view.append(string6);
        view.append(string8);
        view.append(string7);
        view.append(string9);
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle("Pixelwell Live wallpapers");
        // The OK button gets a listener built with this activity rather than a null one.
        builder.setPositiveButton("OK", new AboutDialogOkListener(settings));
        builder.setView(view);
        builder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the shared static preferences no longer reference
        // this destroyed activity.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

    }

    // Re-applies the mutual exclusions between the gesture and theme options.
    public final void refreshPreferenceStates() {

        // Same checks as onCreate without the winter-day block; no branch ever calls
        // setEnabled(true), so any option that should become usable again must be re-enabled by
        // the caller before this runs.
        if (swipePref.isChecked()) {
            doubleTapPref.setEnabled(false);
        }

        if (doubleTapPref.isChecked()) {
            swipePref.setEnabled(false);
        }

        // As in onCreate, this also clears the stored gesture values and shows the set-time screen
        // only while clock sync is checked.
        if (clockSyncPref.isChecked()) {
            intervalPref.setEnabled(false);
            doubleTapPref.setEnabled(false);
            swipePref.setEnabled(false);
            backgroundPref.setEnabled(false);
            autoThemePref.setEnabled(false);
            fixedThemePref.setEnabled(false);
            doubleTapPref.setChecked(false);
            swipePref.setChecked(false);
            ((PreferenceGroup) findPreference("Themecategory")).addPreference(setTimePref);
        } else if (!clockSyncPref.isChecked()) {
            ((PreferenceGroup) findPreference("Themecategory")).removePreference(setTimePref);
        }

        // Auto theme disables the background list but adds the interval list, so the interval
        // setting is the one theme child visible in this mode.
        if (autoThemePref.isChecked()) {
            doubleTapPref.setEnabled(false);
            swipePref.setEnabled(false);
            backgroundPref.setEnabled(false);
            clockSyncPref.setEnabled(false);
            fixedThemePref.setEnabled(false);
            doubleTapPref.setChecked(false);
            swipePref.setChecked(false);
            ((PreferenceGroup) findPreference("Themecategory")).addPreference(intervalPref);
        } else if (!autoThemePref.isChecked()) {
            ((PreferenceGroup) findPreference("Themecategory")).removePreference(intervalPref);
        }

        // This block leaves the background list enabled itself; it ends up disabled only when
        // clock sync or auto theme is also checked.
        if (fixedThemePref.isChecked()) {
            doubleTapPref.setEnabled(false);
            swipePref.setEnabled(false);
            clockSyncPref.setEnabled(false);
            autoThemePref.setEnabled(false);
            doubleTapPref.setChecked(false);
            swipePref.setChecked(false);
            ((PreferenceGroup) findPreference("Themecategory")).addPreference(backgroundPref);
        } else if (!fixedThemePref.isChecked()) {
            ((PreferenceGroup) findPreference("Themecategory")).removePreference(backgroundPref);
        }

    }
}
