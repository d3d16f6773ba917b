package com.qualatia.lwp15;

import android.preference.Preference;

final class SecondBasicThemeListener implements Preference.OnPreferenceChangeListener {
	final MainActivity mainActivity;

	SecondBasicThemeListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. Turning this theme on therefore disables the
		// other basic theme.
		if (!mainActivity.secondBasicThemePref.isChecked()) {
			mainActivity.firstBasicThemePref.setEnabled(false);
		} else {
			mainActivity.firstBasicThemePref.setEnabled(true);
		}
		return true;
	}
}
