package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

final class SecondCustomThemeListener implements Preference.OnPreferenceChangeListener {
	final MainActivity mainActivity;
	final PreferenceActivity preferenceActivity;

	SecondCustomThemeListener(MainActivity activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. This branch runs when the theme is being turned
		// on: it locks the other themes, clears the basic ones and adds its options.
		if (!mainActivity.secondCustomThemePref.isChecked()) {
			mainActivity.firstBasicThemePref.setEnabled(false);
			mainActivity.secondBasicThemePref.setEnabled(false);
			mainActivity.thirdCustomThemeOptionsPref.setEnabled(false);
			mainActivity.firstCustomThemePref.setEnabled(false);
			mainActivity.thirdCustomThemePref.setEnabled(false);
			mainActivity.firstBasicThemePref.setChecked(false);
			mainActivity.secondBasicThemePref.setChecked(false);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).addPreference(mainActivity.secondCustomThemeOptionsPref);
		} else {
			// When the theme is turned off, the controls it locked are re-enabled and its options
			// screen is removed.
			mainActivity.firstBasicThemePref.setEnabled(true);
			mainActivity.secondBasicThemePref.setEnabled(true);
			mainActivity.thirdCustomThemeOptionsPref.setEnabled(true);
			mainActivity.firstCustomThemePref.setEnabled(true);
			mainActivity.thirdCustomThemePref.setEnabled(true);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).removePreference(mainActivity.secondCustomThemeOptionsPref);
		}
		return true;
	}

}
