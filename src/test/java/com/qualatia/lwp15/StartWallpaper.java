/*
 * Manual run that asserts nothing. It starts the service, makes its engine visible and runs three
 * seconds of frames. It then prints the scene size, the background and particle images, the
 * visible counts and the two position values of each visible bird. Last it builds the settings
 * activity and walks its preference tree depth first through print().
 */
package com.qualatia.lwp15;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper in its host, Robolectric, and prints what it shows; then opens the settings
 * screen and prints it. Not part of the test suite: run it with mvn test -Dtest=StartWallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class StartWallpaper {

	@Test
	public void start() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		service.onCreateEngine().onVisibilityChanged(true);
		// idleFor advances the main looper's clock by 3 s and runs every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Wallpaper after 3 s of frames, scene " + service.options.camera.width + " x "
				+ service.options.camera.height);
		System.out.println("  background: " + service.backgroundTextureSource.images);
		System.out.println("  particles:  " + LiveWallpaperServiceTest.visible(service.particleSprites) + " visible, "
				+ service.particleTextureSource.images);
		System.out.println("  birds:      " + LiveWallpaperServiceTest.visible(service.birdSprites) + " visible");
		// Only the visible birds are printed; hidden ones stay in the array.
		for (org.andengine.c.d.a_2 bird : service.birdSprites) {
			if (bird.visible) {
				System.out.printf("    bird at (%.0f, %.0f)%n", bird.n_(), bird.g());
			}
		}
		LiveWallpaperServiceSettings settings = Robolectric.buildActivity(LiveWallpaperServiceSettings.class).setup().get();
		System.out.println("Settings screen:");
		// Only the screen's top-level entries are listed here; print() descends into each group.
		for (int p = 0; p < settings.getPreferenceScreen().getPreferenceCount(); p++) {
			print(settings.getPreferenceScreen().getPreference(p), "  ");
		}
	}

	/**
	 * A group prints only its title and then its children, two spaces deeper per level, and
	 * returns before the state line below.
	 */
	static void print(Preference preference, String indent) {
		if (preference instanceof PreferenceGroup) {
			PreferenceGroup group = (PreferenceGroup) preference;
			System.out.println(indent + group.getTitle());
			for (int p = 0; p < group.getPreferenceCount(); p++) {
				print(group.getPreference(p), indent + "  ");
			}
			return;
		}
		// Check boxes show [x] or [ ] and lists show their selected entry; getEntry() is null when
		// the value matches no entry, and it then prints as "null".
		String state = preference instanceof CheckBoxPreference ? (((CheckBoxPreference) preference).isChecked() ? " [x]" : " [ ]")
				: preference instanceof ListPreference ? ": " + ((ListPreference) preference).getEntry() : "";
		// A disabled preference is marked (locked).
		System.out.println(indent + preference.getTitle() + state + (preference.isEnabled() ? "" : " (locked)"));
	}
}
