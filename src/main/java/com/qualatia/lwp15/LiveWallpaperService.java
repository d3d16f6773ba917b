/*
 * Runs a live wallpaper scene with a themed background, moving particles, birds and an optional
 * winter set of clouds and snow, and steps through eight background images in a fixed cycle. Setup
 * is split over the overridden a() methods. The one that takes the populate callback calls
 * initSprites, which ends by loading and applying the stored preferences. Themes change through
 * four paths: timer ticks arriving in onTimerTick, the hour of day in syncClockTheme, swipes or
 * double taps in the touch handler, and preference changes. All four share the twelve theme flags
 * and the static backgroundTheme code.
 */
package com.qualatia.lwp15;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.Calendar;

import org.andengine.c.d.a_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Static so the static loadPreferences can read it. It is set in a(), which must run before
	 * any loadPreferences call, since a null field there throws NullPointerException.
	 */
	public static SharedPreferences preferences;
	/**
	 * Set to 1 when the screen was wider than tall at setup, otherwise 0. It picks the branch in
	 * onConfigurationChanged and in the populate method.
	 */
	private static int orientationMode = 0;

	/**
	 * backgroundTheme codes "0" to "11" map onto theme setters in applyBackgroundTheme. Each
	 * setter writes its own code back here, so after a setter runs this names that setter's code.
	 */
	public static String backgroundTheme = "1";
	/**
	 * Codes "0" to "4" select thresholds of 30, 60, 300, 1800 and 3600 in onTimerTick.
	 */
	public static String timerInterval = "0";
	public static String birdSpeed = "1";
	public static String birdCount = "1";
	public static String particleType = "0";	
	
	/**
	 * Hour boundaries kept as strings. applyPreferences parses them into the int hour fields only
	 * when clockSync is on.
	 */
	public static String dawnStart = "4";
	public static String morningStart = "7";
	public static String noonStart = "11";
	public static String afternoonStart = "14";
	public static String eveningStart = "17";
	public static String duskStart = "18";
	public static String nightStart = "20";
	public static String midnightStart = "22";
	
	/**
	 * Static flags filled by loadPreferences. In winter mode applyPreferences overwrites several
	 * of them before the rest of that method reads them.
	 */
	public static boolean particleVisible = true;
	public static boolean doubleTapEnabled = false;
	public static boolean swipeEnabled = true;
	public static boolean birdsEnabled = true;
	public static boolean clockSync = false;
	public static boolean autoThemeChange = false;
	public static boolean fixedTheme = false;
	public static boolean winterDay = false;
	
	org.andengine.opengl.c.c.c birdTexture;
	org.andengine.opengl.c.c.b particleTexture, backgroundTexture,snowTexture, cloud1Texture, cloud2Texture;
	
	org.andengine.opengl.c.a.a.a_2 backgroundTextureSource, particleTextureSource, birdTextureSource, snowTextureSource, cloud1TextureSource, cloud2TextureSource;
	org.andengine.c.d.e backgroundSprite,cloud1Sprite, cloud2Sprite;
		
	/** Double Tap Variables **/
	long touchDuration;
	
	/** Swipe Variables **/
	float touchX, swipeDistance, touchStartX;
	
    private org.andengine.b.a.a_2 camera; 
    
	long timerStart, timeOffset;

	org.andengine.b.b.b.b timerHandler;
	
	int currentHour, previousHour;
	
    float screenWidth, screenHeight;
    
	/**
	 * Replaced in a(): the long screen axis becomes 1000 and the short one is scaled by the same
	 * factor. These defaults hold only until then.
	 */
	float sceneWidth = 1000.0f;
	float sceneHeight = 600.0f; 
	
	org.andengine.c.b.e scene = null;
	
	boolean notInitialized = true;
	
	/**
	 * Array sizes match the loop bounds used throughout: 50 and 25 snow sprites, 50 particles and
	 * 10 birds.
	 */
	org.andengine.c.d.e[] snowSprites1 = new org.andengine.c.d.e[50];
	org.andengine.c.d.e[] snowSprites2 = new org.andengine.c.d.e[25];
	org.andengine.c.d.e[] particleSprites = new org.andengine.c.d.e[50];
	a_2[] birdSprites = new a_2[10];
	
	org.andengine.c.a.e[] particleModifiers = new org.andengine.c.a.e[50];
	org.andengine.c.a.e[] birdModifiers = new org.andengine.c.a.e[10];

	boolean landscapeMode = false;
	boolean portraitMode = false;
	
	int timerCounter = 0;
	boolean timerActive = false;


	float birdSpeedValue = 5;
	
	boolean particleDownward = true;
	boolean particleUpward = false;
	
	boolean particleRightward = false;
	boolean particleLeftward = false;
	
	boolean particleRightFlow = false;
	boolean particleLeftFlow = false;
	boolean particleDiagonal = false;
	
	/**
	 * Hours from 0 to 23, compared against Calendar.HOUR_OF_DAY in syncClockTheme. They must rise
	 * from dawn to midnight for the ranges there to cover the whole day.
	 */
	int dawnHour = 4;
	int morningHour = 7;
	int noonHour = 11;
	int afternoonHour =14;
	int eveningHour = 17;
	int duskHour = 18;
	int nightHour = 20;
	int midnightHour = 22;
	
	int defaultDawnHour = 4;
	int defaultEveningHour = 19;
	
	boolean clockInitialized = false;
	
	/**
	 * After any theme setter runs, exactly one of these is raised, and nextTheme and the
	 * right-swipe branch read it. Each setter raises the flag whose nextTheme branch calls the
	 * following setter. For example, setDuskTheme raises nightThemeActive, so the next forward
	 * step calls setNightTheme.
	 */
	boolean winterThemeActive = false;
	boolean morningThemeActive = true;
	boolean noonThemeActive = false;
	boolean afternoonThemeActive = false;
	boolean eveningThemeActive = false;
	boolean duskThemeActive = false;
	boolean nightThemeActive = false;
	boolean midnightThemeActive = false;
	boolean miracleNightThemeActive = false;
	boolean goldenNightThemeActive = false;
	boolean phantomSkyThemeActive = false;
	boolean dayThemeActive = false;
	
	float tapCharge = 1.5f;
	/**
	 * The 300 ms window serves two checks: the longest gap between two taps, and the limit that
	 * touchDuration is compared against for swipes.
	 */
	long lastTapTime = 0, doubleTapWindow = 300;
	boolean doubleTapActive = false, swipeActive = true;
	
	// ===========================================================
    // Methods for/from SuperClass / Interfaces
	// ===========================================================
	
	@Override
	public final org.andengine.b.c.b a() {
		
		// Setup display properties
		Display display = ((WindowManager) getSystemService(this.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
		this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;
		// The listener registered here is removed again in onDestroy.
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.preferences.registerOnSharedPreferenceChangeListener(this);
		
		// Example: a 1920 by 1080 screen gives sceneWidth 1000 and sceneHeight 562.5, because
		// screenWidth*(1000/screenWidth) is 1000 up to float rounding. A square screen takes the
		// portrait branch.
		if(this.screenWidth>this.screenHeight) {
			//Landscape Mode
			//1000:Full Width of x axis and Corresponding value on y-axis
			this.sceneWidth = this.screenWidth*(1000/this.screenWidth);
			this.sceneHeight = this.screenHeight*(1000/this.screenWidth);
			this.orientationMode = 1;
			this.landscapeMode = true;
			this.camera = new org.andengine.b.a.a_2(this.sceneWidth, this.sceneHeight);
			this.camera.a(true);
			org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(org.andengine.b.c.e.LANDSCAPE_FIXED, new org.andengine.b.c.a.c(this.sceneWidth, this.sceneHeight), this.camera);
	        engineOptions.e().c();
	        return engineOptions;
	        
		} else {
			//Portrait Mode
			//1000:Full Height of y axis and Corresponding value on x-axis
			this.sceneWidth = this.screenHeight*(1000/this.screenHeight);
			this.sceneHeight = this.screenWidth*(1000/this.screenHeight);
			this.orientationMode = 0;
			this.portraitMode = true;
			this.camera = new org.andengine.b.a.a_2(this.sceneHeight, this.sceneWidth);
			this.camera.a(true);
			org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(org.andengine.b.c.e.PORTRAIT_FIXED, new org.andengine.b.c.a.c(this.sceneHeight, this.sceneWidth), this.camera);
	        engineOptions.e().c();
	        return engineOptions;
		}
        
	}
	
	@Override
	public final void a(final org.andengine.ui.b pOnCreateResourcesCallback) {
		
        org.andengine.opengl.c.a.a.b.a("gfx/");
		
        this.backgroundTextureSource = new org.andengine.opengl.c.a.a.a_2(this.j(), 1000,1000, org.andengine.opengl.c.f.b);
        this.particleTextureSource = new org.andengine.opengl.c.a.a.a_2(this.j(), 25, 25, org.andengine.opengl.c.f.b);
        this.birdTextureSource = new org.andengine.opengl.c.a.a.a_2(this.j(), 200, 50, org.andengine.opengl.c.f.b);
        this.snowTextureSource = new org.andengine.opengl.c.a.a.a_2(this.j(), 25, 25, org.andengine.opengl.c.f.b);
        
        this.cloud1TextureSource = new org.andengine.opengl.c.a.a.a_2(this.j(), 200, 100, org.andengine.opengl.c.f.b);
        this.cloud2TextureSource = new org.andengine.opengl.c.a.a.a_2(this.j(), 200, 100, org.andengine.opengl.c.f.b);
        
        this.backgroundTextureSource.a(1000, 1000);
        this.particleTextureSource.a(25, 25);
        this.birdTextureSource.a(200, 50);
        this.snowTextureSource.a(25, 25);
        this.cloud1TextureSource.a(200, 100);
        this.cloud2TextureSource.a(200, 100);
        
        // Morning.jpg and Eveningparticle.png are the images setMorningTheme loads, which matches
        // the initial morningThemeActive flag. Later theme setters reload only the background and
        // particle sources, so the bird, snow and cloud images stay as loaded here.
        this.backgroundTexture = org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Morning.jpg");
        this.particleTexture = org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");
        this.birdTexture = org.andengine.opengl.c.a.a.b.b(this.birdTextureSource, this, "bird.png");
        this.snowTexture = org.andengine.opengl.c.a.a.b.a(this.snowTextureSource, this, "Snowparticle.png");
        this.cloud1Texture = org.andengine.opengl.c.a.a.b.a(this.cloud1TextureSource, this, "Cloud1.png");
        this.cloud2Texture = org.andengine.opengl.c.a.a.b.a(this.cloud2TextureSource, this, "Cloud2.png");

        this.backgroundTextureSource.j();
        this.particleTextureSource.j();
        this.birdTextureSource.j();
        this.cloud1TextureSource.j();
        this.cloud2TextureSource.j();
        this.snowTextureSource.j();
        
        // The callback is called only after all six sources have been set up.
        pOnCreateResourcesCallback.a();

		
	}
	
	@Override
	public final void a(final org.andengine.ui.c pOnCreateSceneCallback)  {
				
		aV.a(new ElapsedTimeUpdater(this));
				
		this.scene = new org.andengine.c.b.e();
        this.backgroundSprite = new org.andengine.c.d.e(0, 0, this.backgroundTexture, this.i());
        // All 50 particles share this one batch, built from the same arguments as the snow batches
        // in applyPreferences.
        org.andengine.c.d.a.e ParticleSpriteBatch = new org.andengine.c.d.a.e(this.i(), org.andengine.opengl.d.a_2.STATIC, org.andengine.c.d.e.E);    

        // One random offset of 0 to 49 ms, so every bird frame lasts 50 to 99 ms.
        timeOffset = (long) (Math.random() * 50);
        
        for(int a=0;a<50;a++) {
            this.particleSprites[a] = new org.andengine.c.d.e(0, 0, this.particleTexture, ParticleSpriteBatch);
        }
        
        for (int b = 0; b < 10; b++) {
        	this.birdSprites[b] = new a_2(this.birdTexture,this.i());
		    // Six frames play the strip 0,1,2,3,2,1, so wing frames bounce back without a jump;
		    // one loop takes six frame times.
		    this.birdSprites[b].a(new long[]{50+timeOffset, 50+timeOffset, 50+timeOffset, 50+timeOffset,50+timeOffset, 50+timeOffset}, new int[]{0, 1, 2, 3,2,1});
		} 
        
        // The first six birds get a(false), the same call applyPreferences later makes for
        // birdCount "1", which is that key's default.
        for (int c = 0; c < 6; c++) {
			this.birdSprites[c].a(false);
		} 

        // The scene handed back here holds no sprites yet. The background, particles and birds are
        // passed to scene.b later, in initSprites.
        pOnCreateSceneCallback.a(this.scene);
     }

	/**
	 * Passes both clouds and all 75 snow sprites to scene.c. It runs on every applyPreferences
	 * call before the winter branch overwrites these fields, so it always works on the previous
	 * set.
	 */
	private void removeWinterSprites() {
		this.scene.c(this.cloud1Sprite);
		this.scene.c(this.cloud2Sprite);
		 for(int i=0;i<50;i++) {
				this.scene.c(this.snowSprites1[i]);
			}
		 for(int i=0;i<25;i++) {
				this.scene.c(this.snowSprites2[i]);
			}
	}
	
	/**
	 * Called from the populate method after the background has been positioned. It places the
	 * sprites, builds their paths and then applies preferences. Only after that does
	 * notInitialized turn false, which lets the clock check in c() and the camera step in
	 * onConfigurationChanged run.
	 */
	private void initSprites() {

		this.scene.b(this.backgroundSprite);
		 
		float width = this.sceneWidth;
		// Both variables take sceneWidth, so every range here spans a square of sceneWidth per
		// side. With sceneWidth 1000, particles start at y = -200 and birds at x = 1250.
		float height = this.sceneWidth;
		
		//For Background Particles
        
        for(int i=0;i<50;i++) {
        	
            this.particleSprites[i].a_((float)(Math.random()*width),-height/5);
            
            // Each particle's ParticleSpawnCallback carries its index and the area size, and is
            // passed to its path as the last argument.
            this.particleModifiers[i] = new ParticleSpawnCallback(this, i, width, height);
            
            // colorOffset is shared by both color objects. It raises the second value of the first
            // object and the third value of the second by the same amount. The first value of each
            // is drawn separately, between 0.8 and 1.8.
            float colorOffset = (float) Math.random();
            final org.andengine.c.a.i particleColor1 = new org.andengine.c.a.i(0.8f + (1*(float)Math.random()),0.5f+ colorOffset, 0.5f);
            final org.andengine.c.a.i particleColor2 = new org.andengine.c.a.i(0.8f + (1*(float)Math.random()), 0.5f, colorOffset + 0.5f);
            
        	// Only the first raised direction flag builds a path. applyPreferences sets these
        	// flags at the end of this method, so this pass uses their earlier values; the field
        	// defaults pick the downward branch. If no flag is raised, no path is attached, but
        	// the color step still runs.
        	if(this.particleDownward) {
	            final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()),particleSprites[i].n_(),particleSprites[i].g(), (float)Math.random()*width, (float)Math.random()*height, (float)Math.random()*width, (float)Math.random()*height,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
	            particleSprites[i].a(pmf);	
        	} else if (this.particleUpward) {
        		// The duration is 10 to 20. With width and height 1000, this branch fixes -200 as
        		// the second value and 1200 as the sixth, and the rest are random in 0 to 1000.
        		final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()),(float)Math.random()*width, -height/5, (float)Math.random()*width, (float)Math.random()*height, (float)Math.random()*width, height/5+height,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
	            particleSprites[i].a(pmf);	
        	} else if (this.particleRightward) {
        		// Same shape with the fixed values swapped: 1200 second and -200 sixth.
        		final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()),(float)Math.random()*width, height/5+height, (float)Math.random()*width, (float)Math.random()*height, (float)Math.random()*width, -height/5,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
	            particleSprites[i].a(pmf);	
			} else if (this.particleLeftward) {
				// The fixed values are -200 second and -200 fifth.
				final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()), (float)Math.random()*width, -height/5, (float)Math.random()*width, (float)Math.random()*height, -(width/5), (float)Math.random()*height,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
		        particleSprites[i].a(pmf);	
			} else if (this.particleRightFlow) {
				// The fixed values are -200 second and 1200 fifth.
				final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()), (float)Math.random()*width, -height/5, (float)Math.random()*width, (float)Math.random()*height, width/5+width, (float)Math.random()*height,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
		        particleSprites[i].a(pmf);	
			} else if (this.particleLeftFlow) {
				// The fixed values are -200 first and 1200 fifth.
				final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()), -width/5, (float)Math.random()*height, (float)Math.random()*width, (float)Math.random()*height, width/5+width, (float)Math.random()*height,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
		        particleSprites[i].a(pmf);	
			} else if (this.particleDiagonal) {
				// The fixed values are 1200 first and -200 fifth.
				final org.andengine.c.a.h pmf = new org.andengine.c.a.h(10+(10*(float)Math.random()), width/5+width, (float)Math.random()*height, (float)Math.random()*width, (float)Math.random()*height, -width/5, (float)Math.random()*height,org.andengine.d.h.a.b.a(), this.particleModifiers[i]);
		        particleSprites[i].a(pmf);	
			}
               
            particleSprites[i].a(new org.andengine.c.a.f(new org.andengine.c.a.j(particleColor1,particleColor2)));
            this.scene.b(particleSprites[i]);
            
        }
        
        //For Bird sprites
        
        for (int f = 0; f < 10; f++) {
			
        	// Birds are placed at x = width/4 + width, for example 1250 for width 1000, and at a y
        	// anywhere from 0 to 333.
        	this.birdSprites[f].a_(width/4 + width, (height/3 *((float)Math.random())));      
            this.birdModifiers[f] = new BirdSpawnCallback(this, width, height,f);
            this.birdSprites[f].d(0.5f+(0.3f*(float)Math.random()));

            float birdPosX=width/4 + width;
            
    		// The first argument is birdSpeedValue plus 0 to 3, giving 5 to 8 with the default.
    		// The next values are 1250, -250 and two independent picks in 0 to 333.
    		// applyPreferences sets birdSpeedValue only after this loop, so this pass uses its
    		// earlier value.
    		final org.andengine.c.a.g bmf =new org.andengine.c.a.g(birdSpeedValue+((float)Math.random()*3), birdPosX, (-(width/4)), (height/3 *((float)Math.random())), (height/3 *((float)Math.random())), this.birdModifiers[f], org.andengine.d.h.a.b.a());
    		birdSprites[f].a(bmf);
    		this.scene.b(birdSprites[f]);   		
		}
        
        // Preferences are applied only after every sprite exists, because applyPreferences loops
        // over particleSprites and birdSprites.
        loadPreferences();
	    applyPreferences();
	    
	    this.notInitialized = false;
	}
	
	private void applyLandscape() {
		
		// Landscape centers against sceneWidth by sceneHeight, with the long axis first.
		centerBackground(this.sceneWidth, this.sceneHeight);		
		
		this.landscapeMode = true;
        this.portraitMode = false;
        
	}
	
	private void applyPortrait() {

		// Portrait swaps the arguments, so the short axis sceneHeight becomes the horizontal
		// extent. For 562.5 by 1000, the offsets are 281.25 and 500, each minus half a
		// backgroundTexture value.
		centerBackground(this.sceneHeight, this.sceneWidth);
			
    	this.landscapeMode = false;
        this.portraitMode = true;
	}
	
	private void centerBackground(float widthX, float heightY) {
		// The null check covers calls made before the scene method has created the sprite.
		if(this.backgroundSprite != null) {
			
			// Each offset is half the area minus half a backgroundTexture value. For a 1000 by
			// 562.5 area and values of 1000 each, the sprite is placed at (0, -218.75).
			float cameraX = (widthX / 2) - (this.backgroundTexture.b()/2);
			float cameraY = (heightY / 2) - (this.backgroundTexture.c()/2);

			this.backgroundSprite.a_(cameraX,cameraY);
			
		}
	}
	 
	private void startTimer() {
		// The new handler is stored in timerHandler before it is passed to scene.a, so later
		// scene.b(timerHandler) calls refer to the latest one.
		this.scene.a(this.timerHandler = new org.andengine.b.b.b.b(new ElapsedSecondsUpdater(this)));
	}
	
	/**
	 * timerInterval picks a threshold in seconds. For example, with "2", once timerCounter reaches
	 * 300 nextTheme runs and timerStart resets to now. Any value outside "0" to "4", such as the
	 * "NULL" default, skips every branch.
	 */
	public final void onTimerTick() {
		
		if(timerInterval.equals("0")) {
			this.timerActive = true;
			
			// ElapsedSecondsUpdater sets timerCounter to the whole seconds since timerStart
			// before each tick, so the value stored below does not carry over.
			if (this.timerCounter >= 30) {
				nextTheme();
				timerStart = System.currentTimeMillis(); 
			}
			
			this.timerCounter = 30;

		}
		else if (timerInterval.equals("1")) {
			this.timerActive = true;
			if (this.timerCounter >= 60) {
				nextTheme();
				timerStart = System.currentTimeMillis(); 
			}
			
			this.timerCounter = 60;

		}
		else if (timerInterval.equals("2")) {
			this.timerActive = true;
			
			if (this.timerCounter >=300) {
				nextTheme();
				timerStart = System.currentTimeMillis(); 
			}
			
			this.timerCounter = 300;
			
			
		} else if (timerInterval.equals("3")) {
			this.timerActive = true;
			
			if (this.timerCounter >=1800) {
				nextTheme();
				timerStart = System.currentTimeMillis(); 
			}
			
			this.timerCounter = 1800;
			
		}
		else if (timerInterval.equals("4")) {
			this.timerActive = true;
			
			if (this.timerCounter >=3600) {
				nextTheme();
				timerStart = System.currentTimeMillis(); 
			}
			
			this.timerCounter = 3600;
			
		}
		
		// The handler is renewed on every tick, even when no branch matched.
		this.scene.b(this.timerHandler);
		startTimer();
	}
	
	/**
	 * Shared first step of every theme setter. Only the background and particle sources are
	 * touched here.
	 */
	private void resetTextures() {
		this.backgroundTextureSource.a(1000, 1000);
		this.backgroundTextureSource.l();
		this.particleTextureSource.l(); 
		this.particleTextureSource.a(25, 25);
	}
	
	/**
	 * Steps forward through the eight-image cycle Morning, Dusk, Night, Midnight, Miraclenight,
	 * Goldennight, PhantomSky, Afternoon1 and back to Morning. The winter, noon, evening and dusk
	 * branches lead to the morning or dusk setter. If no flag is raised, nothing changes.
	 */
	private void nextTheme() {
		if (this.winterThemeActive) {
			this.setMorningTheme();
		} else if (this.morningThemeActive) {
			this.setDuskTheme();
		}  else if (this.noonThemeActive) {
			this.setDuskTheme();
		} else if (this.eveningThemeActive) {
			this.setDuskTheme();
	    } else if (this.duskThemeActive) {
			this.setDuskTheme();
		} else if (this.nightThemeActive) {
			this.setNightTheme();
		} else if (this.midnightThemeActive) {
			this.setMidnightTheme();
		} else if (this.miracleNightThemeActive) {
			this.setMiracleNightTheme();
		} else if (this.goldenNightThemeActive) {
			this.setGoldenNightTheme();
		} else if (this.phantomSkyThemeActive) {
			this.setPhantomSkyTheme();
		} else if (this.dayThemeActive) {
			this.setAfternoonTheme();
		} else if (this.afternoonThemeActive) {
			this.setMorningTheme();
		} 
	}
   
	@Override
	public final void c() {
		super.c();
	    // After super.c(), the hour is checked only once initSprites has finished.
	    // clockInitialized is false at this point, so the theme changes only when the hour differs
	    // from the last check.
	    if(clockSync && !notInitialized ) { syncClockTheme(); }
	     	    
	}
	
	/**
	 * With the default boundaries, hours 4 to 13 call setMorningTheme, 14 to 19 call setDuskTheme,
	 * 20 and 21 call setNightTheme, and 22 to 3 call setMidnightTheme. For example, at 15 the
	 * check 15 >= 14 and 15 < 17 picks setDuskTheme.
	 */
	private void syncClockTheme() {
		if(clockSync) {

			if(clockInitialized) {
				// A previousHour of 25 never equals an hour from 0 to 23, so a sync started from
				// applyPreferences always applies the theme for the current hour. The 1 stored in
				// currentHour is replaced below.
				previousHour = 25;
				currentHour = 1;
			}
			
			if(!clockInitialized) {
				// On later calls, previousHour holds the hour of the last check, so nothing is
				// reapplied within the same hour.
				previousHour = currentHour;
			}

			currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			
			// These ranges assume rising boundaries. An hour that fits none of them, for example
			// when a later boundary is set below an earlier one, leaves the theme unchanged.
			if (currentHour >=  dawnHour && currentHour < morningHour && previousHour != currentHour) {
				setMorningTheme();
	        }
			else if (currentHour >=  morningHour && currentHour < noonHour && previousHour != currentHour) {
				setMorningTheme();
			}
			else if (currentHour >=  noonHour && currentHour < afternoonHour && previousHour != currentHour) {
				setMorningTheme();
			}
			else if (currentHour >=  afternoonHour && currentHour < eveningHour && previousHour != currentHour) {
				setDuskTheme();
			}
			else if (currentHour >=  eveningHour && currentHour < duskHour && previousHour != currentHour) {
				setDuskTheme();
			}
			else if (currentHour >=  duskHour && currentHour < nightHour && previousHour != currentHour) {
				setDuskTheme();
			}
			else if (currentHour >=  nightHour && currentHour < midnightHour && previousHour != currentHour) {
				setNightTheme();
			}
			else if (currentHour >=  midnightHour && previousHour != currentHour) {
				setMidnightTheme();
			}
			else if (currentHour < dawnHour && previousHour != currentHour) {
				setMidnightTheme();
			}
			
	  		// Reset the global
	  		clockInitialized = false;

		} 
	}
	
	/**
	 * Lowers all twelve theme flags, so the setter that calls it leaves just one raised.
	 */
	private void clearThemeFlags() {
		winterThemeActive = false;
		morningThemeActive = false;
		noonThemeActive = false;
		eveningThemeActive = false;
		duskThemeActive = false;
		nightThemeActive = false;
		midnightThemeActive = false;
		miracleNightThemeActive = false;
		goldenNightThemeActive = false;
		phantomSkyThemeActive = false;
		dayThemeActive = false;
		afternoonThemeActive = false;
	}
	 
	/**
	 * Every setter follows the same order: resetTextures, load a background and a particle image
	 * into the existing sources, lower all flags, write its code to backgroundTheme, then raise
	 * the flag for the next forward step. Morning writes "1" and raises morningThemeActive, whose
	 * nextTheme branch leads to setDuskTheme.
	 */
	private void setMorningTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Morning.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");
	    
	    clearThemeFlags();
	    
	    backgroundTheme = "1";
	    this.morningThemeActive = true;
	}
	
	/**
	 * Writes code "5" and raises nightThemeActive. The next forward step is setNightTheme, and a
	 * right swipe returns to setMorningTheme.
	 */
	private void setDuskTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Dusk.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");

		clearThemeFlags();
	    
	    backgroundTheme = "5";
	    this.nightThemeActive = true;
	}

	/**
	 * Writes code "6" and raises midnightThemeActive. Forward goes to setMidnightTheme, and a
	 * right swipe goes back to setDuskTheme.
	 */
	private void setNightTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Night.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");
		
	    clearThemeFlags();
	    
	    backgroundTheme = "6";
	    this.midnightThemeActive = true;
	}
	
	/**
	 * The only setter in the cycle that loads Nightparticle.png. It writes code "7" and raises
	 * miracleNightThemeActive.
	 */
	private void setMidnightTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Midnight.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Nightparticle.png");

		clearThemeFlags();
	    
	    backgroundTheme = "7";		
	    this.miracleNightThemeActive = true;
	}
	
	/**
	 * Writes code "8" and raises goldenNightThemeActive, so the next forward step is
	 * setGoldenNightTheme.
	 */
	private void setMiracleNightTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Miraclenight.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");
	    
		clearThemeFlags();
	    
	    backgroundTheme = "8";		
	    this.goldenNightThemeActive = true;
	}
	
	/**
	 * Writes code "9" and raises phantomSkyThemeActive, so the next forward step is
	 * setPhantomSkyTheme.
	 */
	private void setGoldenNightTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Goldennight.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");
		
		clearThemeFlags();
	    
	    backgroundTheme = "9";		
	    this.phantomSkyThemeActive = true;
	}

	/**
	 * The only setter that loads Dayparticle.png. It writes code "10" and raises dayThemeActive,
	 * whose forward branch calls setAfternoonTheme.
	 */
	private void setPhantomSkyTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "PhantomSky.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Dayparticle.png");
		
		clearThemeFlags();
	    
	    backgroundTheme = "10";		
	    this.dayThemeActive = true;
	}
	
	/**
	 * Writes code "11" and raises afternoonThemeActive, which closes the cycle back to
	 * setMorningTheme.
	 */
	private void setAfternoonTheme() {
		
		resetTextures();
		
	    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "Afternoon1.jpg");
	    org.andengine.opengl.c.a.a.b.a(this.particleTextureSource, this, "Eveningparticle.png");
		
		clearThemeFlags();
	    
	    backgroundTheme = "11";		
	    this.afternoonThemeActive = true;
	}
	
	
	
	/**
	 * Maps a stored code onto a setter: "0" to "2" go to morning, "3" to "5" go to dusk, and "6"
	 * to "11" each have their own setter. Any other string, such as the "NULL" default, leaves the
	 * current image. Since each setter writes its own code back, "0", "2", "3" and "4" become "1"
	 * or "5" after one call.
	 */
	private void applyBackgroundTheme() {
		if (backgroundTheme.equals("0")) {
			this.setMorningTheme();
	    } else if (backgroundTheme.equals("1")) {
			this.setMorningTheme();
	    } else if (backgroundTheme.equals("2")) {
			this.setMorningTheme();
	    }  else if (backgroundTheme.equals("3")) {
			this.setDuskTheme();
	    } else if (backgroundTheme.equals("4")) {
			this.setDuskTheme();
	    } else if (backgroundTheme.equals("5")) {
			this.setDuskTheme();
	    } else if (backgroundTheme.equals("6")) {
			this.setNightTheme();
	    } else if (backgroundTheme.equals("7")) {
			this.setMidnightTheme();
	    } else if (backgroundTheme.equals("8")) {
			this.setMiracleNightTheme();
	    } else if (backgroundTheme.equals("9")) {
			this.setGoldenNightTheme();
	    } else if (backgroundTheme.equals("10")) {
			this.setPhantomSkyTheme();
	    } else if (backgroundTheme.equals("11")) {
			this.setAfternoonTheme();
	    }
	}
	
	@Override
	protected final void a(final MotionEvent mMotionEvent) {
        
		switch(mMotionEvent.getAction()) {
		
			case MotionEvent.ACTION_UP: 
				
				// Runs only in double tap mode. swipeActive is then false, so the ACTION_DOWN
				// branch below never sets lastTapTime, and the gap is measured from the previous
				// release. For example, releases at 1000 ms and 1200 ms give 200, which is within
				// the 300 window.
				if(this.doubleTapActive) {
					long tapInterval = (System.currentTimeMillis() - lastTapTime);
	
					lastTapTime = System.currentTimeMillis(); 
					
					//Process double-tap
					if( tapInterval <= doubleTapWindow) {
						
						// tapCharge starts at 1.5 and is set to 0 after a double tap; the per-frame
						// ElapsedTimeUpdater charges it again, so the next one counts after 0.8 s.
						if(tapCharge > 0.8) { nextTheme(); }
				    	
				    	//Reset flags after performing action
				    	tapCharge = 0;
				    	// Zeroing lastTapTime makes the next gap equal to the whole clock value,
				    	// so a third quick tap starts a new pair instead of completing another.
				    	lastTapTime = 0;
			    	}
				}
		} 
	
		// swipeDistance goes back to 0 on each press, so a release with no ACTION_MOVE in between
		// fails the 30 lower bound below.
		if(mMotionEvent.getAction()==MotionEvent.ACTION_DOWN && this.swipeActive) {
			touchStartX = mMotionEvent.getX();
			swipeDistance = 0;
			lastTapTime = System.currentTimeMillis(); 
		}
		if (mMotionEvent.getAction()==MotionEvent.ACTION_MOVE && this.swipeActive) {
			touchX = mMotionEvent.getX();
	        swipeDistance = touchX - touchStartX;
		}
		
		//Process Swipe
		if (mMotionEvent.getAction()==MotionEvent.ACTION_UP && this.swipeActive) {
			
			if( touchDuration <= doubleTapWindow) {
				
				// A right swipe steps one image back in the cycle, the reverse of nextTheme. For
				// example, with Dusk.jpg showing and nightThemeActive raised, it calls
				// setMorningTheme. Distances are in MotionEvent.getX pixels: a move from 100 to
				// 300 gives 200, inside the 30 to 400 band.
				if (touchX > touchStartX && swipeDistance < 400 && swipeDistance > 30) {
					
					if (this.winterThemeActive) {
						this.setAfternoonTheme();
					} else if (this.morningThemeActive) {
						this.setAfternoonTheme();
					}  else if (this.noonThemeActive) {
						this.setMorningTheme();
					} else if (this.eveningThemeActive) {
						this.setMorningTheme();
					} else if (this.duskThemeActive) {
						this.setMorningTheme();
				    } else if (this.nightThemeActive) {
						this.setMorningTheme();
					} else if (this.midnightThemeActive) {
						this.setDuskTheme();
					} else if (this.miracleNightThemeActive) {
						this.setNightTheme();
					} else if (this.goldenNightThemeActive) {
						this.setMidnightTheme();
					} else if (this.phantomSkyThemeActive) {
						this.setMiracleNightTheme();
					} else if (this.dayThemeActive) {
						this.setGoldenNightTheme();
					}  else if (this.afternoonThemeActive) {
						this.setPhantomSkyTheme();
					}  
				 }
				
				// A left swipe of 30 to 400 steps forward through the same nextTheme call that the
				// timer and double taps use.
				if (touchX < touchStartX && swipeDistance > -400 && swipeDistance < -30) {
					 nextTheme(); 
				}
				
				touchStartX = touchX;
				lastTapTime = 0;
			    
			}
		}
		
	}
	
	@Override
	public void onConfigurationChanged(final Configuration pNewConfig) {
	
		// Runs only after initSprites has finished, and only when camera.j() returns true.
		if(!this.notInitialized && this.camera.j()) {
			this.camera.a(false);
		}
		
		// For a portrait start with sceneWidth 1000 and sceneHeight 562.5, turning to landscape
		// passes 0.5625 to scene.b and about 1.778 to scene.c, and turning back passes 1.0 to
		// scene.d. A landscape start uses the same ratios with scene.b and scene.c swapped. Other
		// orientations change nothing.
		if(orientationMode==0 && this.scene!=null) {
			if(pNewConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {	
				this.scene.d(1.0f);	 
				applyPortrait();
	       } 
			else if(pNewConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        	this.scene.b(this.sceneHeight / this.sceneWidth);
	            this.scene.c(this.sceneWidth / this.sceneHeight);	
	            applyLandscape();
	       }
		}
		else if(orientationMode==1 && this.scene!=null) {
			
			if(pNewConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				this.scene.c(this.sceneHeight / this.sceneWidth);
	            this.scene.b(this.sceneWidth / this.sceneHeight);	
	            applyPortrait();
	       } 
			else if(pNewConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				this.scene.d(1.0f);	      
				applyLandscape();
	       }
	    
		}
		    
	}
	
	@Override
	public final void a(final org.andengine.ui.d pOnPopulateSceneCallback) {
		
		//Landscape Mode
        if(this.orientationMode== 1) { 
        	applyLandscape(); 
        	initSprites();	
        }

		//Portrait Mode
        if(this.orientationMode== 0) {
        	applyPortrait(); 
        	initSprites();	
        }
        
        
        // The callback is called after the sprites and preferences are in place.
        pOnPopulateSceneCallback.a();  
        
	}
	
	
	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
	    // The changed key is ignored: any change reloads every preference and reapplies all of
	    // them, which also rebuilds the winter sprites when winterDay is on.
	    loadPreferences();
	    applyPreferences();
	}
	
	//Retrieves preferences when preferences updated
	private static void loadPreferences() {
		// String keys default to "NULL", which matches no code in the later checks. BIRDSPEED and
		// BIRDCOUNT are the exceptions and default to "1".
		winterDay = preferences.getBoolean("WINTERDAY", false);
		fixedTheme = preferences.getBoolean("FIXED_THEME", false);
		backgroundTheme = preferences.getString("BACKGROUND", "NULL");
		autoThemeChange = preferences.getBoolean("AUTO_THEME_CHANGE", false);
		timerInterval = preferences.getString("INTERVAL", "NULL");
		clockSync = preferences.getBoolean("CLOCK_SYNC", false);
		dawnStart = preferences.getString("DAWNSTART", "NULL");
		morningStart = preferences.getString("MORNINGSTART", "NULL");
		noonStart = preferences.getString("NOONSTART", "NULL");
		afternoonStart = preferences.getString("AFTERNOONSTART", "NULL");
		eveningStart = preferences.getString("EVENINGSTART", "NULL");
		duskStart = preferences.getString("DUSKSTART", "NULL");
		nightStart = preferences.getString("NIGHTSTART", "NULL");
		midnightStart = preferences.getString("MIDNIGHTSTART", "NULL");
		doubleTapEnabled = preferences.getBoolean("DOUBLE_TAP", false);
		swipeEnabled = preferences.getBoolean("SWIPE", true);
		particleVisible = preferences.getBoolean("PARTICLE_VISIBILITY", true);
		particleType = preferences.getString("PARTICLE_TYPE", "NULL");
		birdSpeed = preferences.getString("BIRDSPEED", "1");
		birdCount = preferences.getString("BIRDCOUNT", "1");
		birdsEnabled = preferences.getBoolean("BIRDS", true); 
	}
	
	private void applyPreferences() {
		
		// Winter mode clears the static flags for timers, clock sync, touch, particles and birds
		// before the rest of this method reads them. It then loads WinterDay.jpg and builds fresh
		// clouds and snow on every run.
		if (winterDay) {
			removeWinterSprites();
			fixedTheme = false;
			autoThemeChange = false;
			clockSync = false;
			doubleTapEnabled = false;
			swipeEnabled = false;
			particleVisible = false;
			birdsEnabled = false;
			
			this.backgroundTextureSource.a(1000, 1000);
			this.backgroundTextureSource.l();
		    org.andengine.opengl.c.a.a.b.a(this.backgroundTextureSource, this, "WinterDay.jpg");
		    
		    
//		  *********************************INITIALIZE CLOUDS*********************************************  
		    
		    
		    this.cloud1Sprite = new org.andengine.c.d.e(-500, -500, this.cloud1Texture, this.i());
		    // With sceneWidth 1000 and sceneHeight 562.5, cloud1 gets 50, -1000, 1500 and twice
		    // 140.625, and cloud2 below gets 100, -2000, 3000 and twice 112.5. Both clouds start
		    // at (-500, -500).
		    final org.andengine.c.a.g celestialMotionFilter = new  org.andengine.c.a.g(50, -this.sceneWidth, this.sceneWidth+this.sceneWidth/2, this.sceneHeight / 4, this.sceneHeight / 4, org.andengine.d.h.a.b.a());
			this.cloud1Sprite.d(5.0f);
			this.cloud1Sprite.a(new org.andengine.c.a.f(celestialMotionFilter));

			this.cloud2Sprite = new org.andengine.c.d.e(-500, -500, this.cloud2Texture, this.i());
		    final org.andengine.c.a.g celestialMotionFilter2 = new  org.andengine.c.a.g(100, -2*this.sceneWidth, this.sceneWidth+2*this.sceneWidth, this.sceneHeight / 5, this.sceneHeight / 5, org.andengine.d.h.a.b.a());
			this.cloud2Sprite.d(5.0f);
			this.cloud2Sprite.a(new org.andengine.c.a.f(celestialMotionFilter2));		
			
			this.scene.b(this.cloud1Sprite);
			this.scene.b(this.cloud2Sprite);
			
//		  *********************************INITIALIZE SNOW*********************************************  
		    
			
//			SnowSprites 1 Instantiation
			org.andengine.c.d.a.e snowParticleSpriteBatch = new org.andengine.c.d.a.e(this.i(), org.andengine.opengl.d.a_2.STATIC, org.andengine.c.d.e.E);    


			
			for(int x=0;x<50;x++) {	
	            this.snowSprites1[x] = new org.andengine.c.d.e(-500, -500, this.snowTexture, snowParticleSpriteBatch);
			}
			
	        for(int i=0;i<50;i++) {

	            // Durations run from 15 to 25. For sceneWidth 1000, the second value is -200 to
	            // -300 and the sixth is 1050 to 1150, and sceneWidth is also used for the vertical
	            // ranges.
	            final org.andengine.c.a.h pmf = new org.andengine.c.a.h(15+(10*(float)Math.random()), this.sceneWidth *(float)Math.random(), ((-(this.sceneWidth/5))-(100*(float)Math.random())), this.sceneWidth * (float)Math.random(), this.sceneWidth *(float)Math.random(), this.sceneWidth * (float)Math.random(),((this.sceneWidth+50)+(100*(float)Math.random())), org.andengine.d.h.a.b.a());
	            snowSprites1[i].a(new org.andengine.c.a.f(pmf));
	            snowSprites1[i].d(0.5f + (float)Math.random()); //Size
		            
	            this.scene.b(snowSprites1[i]);
	        }

			
//			SnowSprites 2 Instantiation
			org.andengine.c.d.a.e snowParticleSpriteBatch2 = new org.andengine.c.d.a.e(this.i(), org.andengine.opengl.d.a_2.STATIC, org.andengine.c.d.e.E);    

			for(int y=0;y<25;y++) {	
	            this.snowSprites2[y] = new org.andengine.c.d.e(-500, -500, this.snowTexture, snowParticleSpriteBatch2);
			}
			
	        for(int i=0;i<25;i++) {

	            final org.andengine.c.a.h pmf = new org.andengine.c.a.h(15+(10*(float)Math.random()), this.sceneWidth *(float)Math.random(), ((-(this.sceneWidth/5))-(100*(float)Math.random())), this.sceneWidth * (float)Math.random(), this.sceneWidth *(float)Math.random(), this.sceneWidth * (float)Math.random(),((this.sceneWidth+50)+(100*(float)Math.random())), org.andengine.d.h.a.b.a());
	            snowSprites2[i].a(new org.andengine.c.a.f(pmf));
	            snowSprites2[i].d(1.5f + (float)Math.random());
	            snowSprites2[i].i();
	            this.scene.b(snowSprites2[i]);
	        }
			
		} else if (!winterDay) {
			// Outside winter, the stored theme is applied first, and then any winter sprites are
			// passed to removeWinterSprites.
			applyBackgroundTheme();
			removeWinterSprites();
    	}

		
		if (clockSync) {
			// The sync runs after the hour fields are parsed, so it uses the new boundaries.
			// parseInt throws on "NULL", so clock sync requires every start-hour key to be stored.
			this.clockInitialized = true;
			
			this.dawnHour = Integer.parseInt(dawnStart);
			this.morningHour = Integer.parseInt(morningStart);
			this.noonHour = Integer.parseInt(noonStart);
			this.afternoonHour = Integer.parseInt(afternoonStart);
			this.eveningHour = Integer.parseInt(eveningStart);
			this.duskHour = Integer.parseInt(duskStart);
			this.nightHour = Integer.parseInt(nightStart);
			this.midnightHour = Integer.parseInt(midnightStart);
			
			syncClockTheme();
		} 
		
		if (!clockSync) {
			
			if (autoThemeChange) {
				this.timerActive = true;
				// Stamping timerStart with the current time measures the first interval from this
				// moment; the handler is renewed afterwards.
				this.timerStart = System.currentTimeMillis();
				this.scene.b(this.timerHandler);
				startTimer();
			} 
			
			if (!autoThemeChange) {
				this.timerActive = false;
				// With auto change off, the current handler is passed to scene.b and no new one is
				// started.
				this.scene.b(this.timerHandler);
			}
			
			if (fixedTheme) {
				// A fixed theme reapplies backgroundTheme, the same call the non-winter branch
				// above has already made.
				applyBackgroundTheme();
			}	
		} 
		
		// True unless clockSync, autoThemeChange and fixedTheme are all on. When swipe and double
		// tap are both enabled, the second check wins, leaving doubleTapActive true and
		// swipeActive false.
		if (!clockSync || !autoThemeChange || !fixedTheme) {
		    if (swipeEnabled) { this.swipeActive = true; this.doubleTapActive = false; } 
			else if (!swipeEnabled) { this.swipeActive = false; }
		
		    if (doubleTapEnabled) { this.doubleTapActive = true; this.swipeActive = false; } 
			else if (!doubleTapEnabled)  { this.doubleTapActive = false; }
		}
			
		//Apply Visual Preferences
		
		if (!particleVisible) {
			for(int a=0;a<50;a++) {
	            this.particleSprites[a].a(false);		    	   
	       }	
		}
		else if (particleVisible) {
			for(int a=0;a<50;a++) {
	            this.particleSprites[a].a(true);		    	   
	       }	
		}
		
		if (birdsEnabled) {
			for (int b = 0; b < 10; b++) {
			    this.birdSprites[b].a(true);
			} 
		}
		
		if(!birdsEnabled) {
			for (int b = 0; b < 10; b++) {
			    this.birdSprites[b].a(false);
			} 
		}
		
		// Codes "0" to "6" each raise exactly one direction flag; any other value keeps the
		// previous flags.
		if (particleType.equals("0")) {
			this.particleDownward =true;
			this.particleUpward =false;
			this.particleRightward =false;
			this.particleLeftward =false;
			this.particleRightFlow =false;
			this.particleLeftFlow = false;
			this.particleDiagonal =false;
			
		} else if (particleType.equals("1")) {
			this.particleDownward = false;
			this.particleUpward =true;
			this.particleRightward =false;
			this.particleLeftward =false;
			this.particleRightFlow =false;
			this.particleLeftFlow = false;
			this.particleDiagonal =false;
	    } else if (particleType.equals("2")) {
	    	this.particleDownward =false;
			this.particleUpward =false;
			this.particleRightward =true;
			this.particleLeftward =false;
			this.particleRightFlow =false;
			this.particleLeftFlow = false;
			this.particleDiagonal =false;
		} else if (particleType.equals("3")) {
			this.particleDownward =false;
			this.particleUpward =false;
			this.particleRightward =false;
			this.particleLeftward =true;
			this.particleRightFlow =false;
			this.particleLeftFlow = false;
			this.particleDiagonal =false;
		} else if (particleType.equals("4")) {
			this.particleDownward =false;
			this.particleUpward =false;
			this.particleRightward =false;
			this.particleLeftward =false;
			this.particleRightFlow =true;
			this.particleLeftFlow = false;
			this.particleDiagonal =false;
		} else if (particleType.equals("5")) {
			this.particleDownward =false;
			this.particleUpward =false;
			this.particleRightward =false;
			this.particleLeftward =false;
			this.particleRightFlow =false;
			this.particleLeftFlow = true;
			this.particleDiagonal =false;
		} else if (particleType.equals("6")) {
			this.particleDownward =false;
			this.particleUpward =false;
			this.particleRightward =false;
			this.particleLeftward =false;
			this.particleRightFlow =false;
			this.particleLeftFlow = false;
			this.particleDiagonal =true;
		}

		// Runs after the birdsEnabled loop, so with birds on, "0" leaves indices 8 and 9 with
		// a(true), "1" leaves 6 to 9, "2" leaves 4 to 9, and any other value leaves all ten.
		if (birdCount.equals("0")) {
			for (int c = 0; c < 8; c++) {
				this.birdSprites[c].a(false);
			}
		} else if (birdCount.equals("1")) {
			for (int c = 0; c < 6; c++) {
				this.birdSprites[c].a(false);
			}
		} else if (birdCount.equals("2")) {
			for (int c = 0; c < 4; c++) {
				this.birdSprites[c].a(false);
			}
		}
		
		// The value is the base of the bird path's first argument in initSprites, which adds 0 to
		// 3 to it: "0" gives 8 to 11, "1" gives 5 to 8, and "2" gives 3 to 6.
		if (birdSpeed.equals("0")) {
			this.birdSpeedValue = 8;
		} else if (birdSpeed.equals("1")) {
			this.birdSpeedValue = 5;
		} else if (birdSpeed.equals("2")) {
			this.birdSpeedValue = 3;
		} 
		 
	}
	
	@Override
	public void onDestroy(){		
		// Removes the listener registered in a() before the superclass teardown.
		preferences.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
}
