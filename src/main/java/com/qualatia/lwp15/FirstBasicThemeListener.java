package com.qualatia.lwp15;

import android.preference.Preference;

final class FirstBasicThemeListener implements Preference.OnPreferenceChangeListener {
	final MainActivity mainActivity;

	FirstBasicThemeListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. Turning this theme on therefore disables the
		// other basic theme.
		if (!mainActivity.firstBasicThemePref.isChecked()) {
			mainActivity.secondBasicThemePref.setEnabled(false);
		} else {
			mainActivity.secondBasicThemePref.setEnabled(true);
		}
		return true;
	}
}
