package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

/**
 * The master switch enables or disables every theme, gesture, particle and bird setting. When it
 * turns on, it reapplies the theme exclusivity rules.
 */
final class MasterToggleListener implements Preference.OnPreferenceChangeListener {
	final MainActivity mainActivity;
	final PreferenceActivity preferenceActivity;

	MasterToggleListener(MainActivity activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still reports the state from before this change
		if (!this.mainActivity.enabledPref.isChecked()) {
			this.mainActivity.thirdCustomThemePref.setEnabled(false);
			this.mainActivity.thirdCustomThemeOptionsPref.setEnabled(false);
			this.mainActivity.secondCustomThemePref.setEnabled(false);
			this.mainActivity.secondCustomThemeOptionsPref.setEnabled(false);
			this.mainActivity.firstCustomThemePref.setEnabled(false);
			((PreferenceGroup) this.preferenceActivity.findPreference("Gesturecategory")).setEnabled(false);
			((PreferenceGroup) this.preferenceActivity.findPreference("Particlecategory")).setEnabled(false);
			((PreferenceGroup) this.preferenceActivity.findPreference("Birdcategory")).setEnabled(false);
		} else {
			this.mainActivity.thirdCustomThemePref.setEnabled(true);
			this.mainActivity.thirdCustomThemeOptionsPref.setEnabled(true);
			this.mainActivity.secondCustomThemePref.setEnabled(true);
			this.mainActivity.secondCustomThemeOptionsPref.setEnabled(true);
			this.mainActivity.firstCustomThemePref.setEnabled(true);
			((PreferenceGroup) this.preferenceActivity.findPreference("Gesturecategory")).setEnabled(true);
			((PreferenceGroup) this.preferenceActivity.findPreference("Particlecategory")).setEnabled(true);
			((PreferenceGroup) this.preferenceActivity.findPreference("Birdcategory")).setEnabled(true);
			// The two basic themes exclude each other, so a checked one disables the other.
			if (this.mainActivity.secondBasicThemePref.isChecked()) {
				this.mainActivity.firstBasicThemePref.setEnabled(false);
			}
			if (this.mainActivity.firstBasicThemePref.isChecked()) {
				this.mainActivity.secondBasicThemePref.setEnabled(false);
			}
			// A checked custom theme disables the other themes, clears both basic themes and shows
			// its own options screen.
			if (this.mainActivity.firstCustomThemePref.isChecked()) {
				this.mainActivity.secondCustomThemeOptionsPref.setEnabled(false);
				this.mainActivity.firstBasicThemePref.setEnabled(false);
				this.mainActivity.secondBasicThemePref.setEnabled(false);
				this.mainActivity.thirdCustomThemeOptionsPref.setEnabled(false);
				this.mainActivity.secondCustomThemePref.setEnabled(false);
				this.mainActivity.thirdCustomThemePref.setEnabled(false);
				// The basic themes are unchecked, not just disabled, so they cannot stay active
				// alongside a custom theme.
				this.mainActivity.firstBasicThemePref.setChecked(false);
				this.mainActivity.secondBasicThemePref.setChecked(false);
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).addPreference(this.mainActivity.firstCustomThemeOptionsPref);
			} else if (!this.mainActivity.firstCustomThemePref.isChecked()) {
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).removePreference(this.mainActivity.firstCustomThemeOptionsPref);
			}
			if (this.mainActivity.secondCustomThemePref.isChecked()) {
				this.mainActivity.firstBasicThemePref.setEnabled(false);
				this.mainActivity.secondBasicThemePref.setEnabled(false);
				this.mainActivity.thirdCustomThemeOptionsPref.setEnabled(false);
				this.mainActivity.firstCustomThemePref.setEnabled(false);
				this.mainActivity.thirdCustomThemePref.setEnabled(false);
				this.mainActivity.firstBasicThemePref.setChecked(false);
				this.mainActivity.secondBasicThemePref.setChecked(false);
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).addPreference(this.mainActivity.secondCustomThemeOptionsPref);
			} else if (!this.mainActivity.secondCustomThemePref.isChecked()) {
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).removePreference(this.mainActivity.secondCustomThemeOptionsPref);
			}
			// This check is last, so a checked third theme's disables override any enables made by
			// earlier checks.
			if (this.mainActivity.thirdCustomThemePref.isChecked()) {
				this.mainActivity.firstBasicThemePref.setEnabled(false);
				this.mainActivity.secondBasicThemePref.setEnabled(false);
				this.mainActivity.firstCustomThemePref.setEnabled(false);
				this.mainActivity.secondCustomThemePref.setEnabled(false);
				this.mainActivity.firstBasicThemePref.setChecked(false);
				this.mainActivity.secondBasicThemePref.setChecked(false);
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).addPreference(this.mainActivity.thirdCustomThemeOptionsPref);
			} else if (!this.mainActivity.thirdCustomThemePref.isChecked()) {
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).removePreference(this.mainActivity.thirdCustomThemeOptionsPref);
			}
		}
		return true;
	}
}
