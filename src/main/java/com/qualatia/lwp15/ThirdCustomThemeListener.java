package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

final class ThirdCustomThemeListener implements Preference.OnPreferenceChangeListener {
	final MainActivity mainActivity;
	final PreferenceActivity preferenceActivity;

	ThirdCustomThemeListener(MainActivity activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. This branch runs when the theme is being turned
		// on: it locks the other themes and shows its options.
		if (!mainActivity.thirdCustomThemePref.isChecked()) {
			mainActivity.firstBasicThemePref.setEnabled(false);
			mainActivity.secondBasicThemePref.setEnabled(false);
			mainActivity.firstCustomThemePref.setEnabled(false);
			mainActivity.secondCustomThemePref.setEnabled(false);
			mainActivity.firstBasicThemePref.setChecked(false);
			mainActivity.secondBasicThemePref.setChecked(false);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).addPreference(mainActivity.thirdCustomThemeOptionsPref);
		} else {
			// When the theme is turned off, the other themes are re-enabled and its options screen
			// is removed from the category.
			mainActivity.firstBasicThemePref.setEnabled(true);
			mainActivity.secondBasicThemePref.setEnabled(true);
			mainActivity.firstCustomThemePref.setEnabled(true);
			mainActivity.secondCustomThemePref.setEnabled(true);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).removePreference(mainActivity.thirdCustomThemeOptionsPref);
		}
		return true;
	}
}
