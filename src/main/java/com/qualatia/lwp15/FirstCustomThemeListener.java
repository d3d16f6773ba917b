package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

final class FirstCustomThemeListener implements Preference.OnPreferenceChangeListener {
	final MainActivity mainActivity;
	final PreferenceActivity preferenceActivity;

	FirstCustomThemeListener(MainActivity activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. This branch runs when the theme is being turned
		// on: it locks the other themes, clears the basic ones and adds its options.
		if (!mainActivity.firstCustomThemePref.isChecked()) {
			mainActivity.secondCustomThemeOptionsPref.setEnabled(false);
			mainActivity.firstBasicThemePref.setEnabled(false);
			mainActivity.secondBasicThemePref.setEnabled(false);
			mainActivity.thirdCustomThemeOptionsPref.setEnabled(false);
			mainActivity.secondCustomThemePref.setEnabled(false);
			mainActivity.thirdCustomThemePref.setEnabled(false);
			mainActivity.firstBasicThemePref.setChecked(false);
			mainActivity.secondBasicThemePref.setChecked(false);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).addPreference(mainActivity.firstCustomThemeOptionsPref);
			// The options screen is enabled explicitly, because the master switch may have left it
			// disabled.
			mainActivity.firstCustomThemeOptionsPref.setEnabled(true);
		} else {
			// When the theme is turned off, the other themes and their options are re-enabled and
			// this theme's options screen is removed.
			mainActivity.secondCustomThemeOptionsPref.setEnabled(true);
			mainActivity.firstBasicThemePref.setEnabled(true);
			mainActivity.secondBasicThemePref.setEnabled(true);
			mainActivity.thirdCustomThemeOptionsPref.setEnabled(true);
			mainActivity.secondCustomThemePref.setEnabled(true);
			mainActivity.thirdCustomThemePref.setEnabled(true);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).removePreference(mainActivity.firstCustomThemeOptionsPref);
		}
		return true;
	}
}
