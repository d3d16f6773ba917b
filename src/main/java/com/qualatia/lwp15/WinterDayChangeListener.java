package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

/**
 * The winter day switch disables every theme, gesture, particle and bird setting when it turns
 * on. When it turns off, it enables them and reapplies the theme exclusivity rules.
 */
final class WinterDayChangeListener implements Preference.OnPreferenceChangeListener {
	final LiveWallpaperServiceSettings mainActivity;
	final PreferenceActivity preferenceActivity;

	WinterDayChangeListener(LiveWallpaperServiceSettings activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still reports the state from before this change
		if (!this.mainActivity.winterDayPref.isChecked()) {
			// Turning winter day on changes only enabled states. Every checked state stays as it
			// was, so the checks below can restore the locks later.
			this.mainActivity.fixedThemePref.setEnabled(false);
			this.mainActivity.backgroundPref.setEnabled(false);
			this.mainActivity.autoThemePref.setEnabled(false);
			this.mainActivity.intervalPref.setEnabled(false);
			this.mainActivity.clockSyncPref.setEnabled(false);
			((PreferenceGroup) this.preferenceActivity.findPreference("Gesturecategory")).setEnabled(false);
			((PreferenceGroup) this.preferenceActivity.findPreference("Particlecategory")).setEnabled(false);
			((PreferenceGroup) this.preferenceActivity.findPreference("Birdcategory")).setEnabled(false);
		} else {
			// Everything is enabled first, and the checks below disable again what each checked
			// switch locks. Moving an enable after those checks would undo their locks.
			this.mainActivity.fixedThemePref.setEnabled(true);
			this.mainActivity.backgroundPref.setEnabled(true);
			this.mainActivity.autoThemePref.setEnabled(true);
			this.mainActivity.intervalPref.setEnabled(true);
			this.mainActivity.clockSyncPref.setEnabled(true);
			((PreferenceGroup) this.preferenceActivity.findPreference("Gesturecategory")).setEnabled(true);
			((PreferenceGroup) this.preferenceActivity.findPreference("Particlecategory")).setEnabled(true);
			((PreferenceGroup) this.preferenceActivity.findPreference("Birdcategory")).setEnabled(true);
			// The two gestures exclude each other, so a checked one disables the other.
			if (this.mainActivity.swipePref.isChecked()) {
				this.mainActivity.doubleTapPref.setEnabled(false);
			}
			// Because the gesture checks come before the theme checks, a checked theme still ends
			// up disabling and unchecking both gestures.
			if (this.mainActivity.doubleTapPref.isChecked()) {
				this.mainActivity.swipePref.setEnabled(false);
			}
			// A checked theme mode disables the other modes, clears both gestures and shows
			// its own options screen.
			if (this.mainActivity.clockSyncPref.isChecked()) {
				this.mainActivity.intervalPref.setEnabled(false);
				this.mainActivity.doubleTapPref.setEnabled(false);
				this.mainActivity.swipePref.setEnabled(false);
				this.mainActivity.backgroundPref.setEnabled(false);
				this.mainActivity.autoThemePref.setEnabled(false);
				this.mainActivity.fixedThemePref.setEnabled(false);
				// The gestures are unchecked, not just disabled, so they cannot stay active
				// alongside a theme mode.
				this.mainActivity.doubleTapPref.setChecked(false);
				this.mainActivity.swipePref.setChecked(false);
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).addPreference(this.mainActivity.setTimePref);
			} else if (!this.mainActivity.clockSyncPref.isChecked()) {
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).removePreference(this.mainActivity.setTimePref);
			}
			// A checked automatic theme also disables clock sync, even after clock sync's own
			// branch has run.
			if (this.mainActivity.autoThemePref.isChecked()) {
				this.mainActivity.doubleTapPref.setEnabled(false);
				this.mainActivity.swipePref.setEnabled(false);
				this.mainActivity.backgroundPref.setEnabled(false);
				this.mainActivity.clockSyncPref.setEnabled(false);
				this.mainActivity.fixedThemePref.setEnabled(false);
				this.mainActivity.doubleTapPref.setChecked(false);
				this.mainActivity.swipePref.setChecked(false);
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).addPreference(this.mainActivity.intervalPref);
			} else if (!this.mainActivity.autoThemePref.isChecked()) {
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).removePreference(this.mainActivity.intervalPref);
			}
			// This check is last, so a checked fixed theme's disables override any enables made by
			// earlier checks.
			if (this.mainActivity.fixedThemePref.isChecked()) {
				this.mainActivity.doubleTapPref.setEnabled(false);
				this.mainActivity.swipePref.setEnabled(false);
				this.mainActivity.clockSyncPref.setEnabled(false);
				this.mainActivity.autoThemePref.setEnabled(false);
				this.mainActivity.doubleTapPref.setChecked(false);
				this.mainActivity.swipePref.setChecked(false);
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).addPreference(this.mainActivity.backgroundPref);
			} else if (!this.mainActivity.fixedThemePref.isChecked()) {
				((PreferenceGroup) this.preferenceActivity.findPreference("Themecategory")).removePreference(this.mainActivity.backgroundPref);
			}
		}
		// Returning true lets the new checked state be stored.
		return true;
	}
}
