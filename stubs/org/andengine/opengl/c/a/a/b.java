// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Region factory: reads images from the assets under a base path. */
public final class b {
	private static String basePath = "";

	public static void a(String pBasePath) {
		basePath = pBasePath;
	}

	public static org.andengine.opengl.c.c.b a(a_2 pAtlas, Context pContext, String pName) {
		BitmapFactory.Options size = load(pAtlas, pContext, pName);
		return new org.andengine.opengl.c.c.b(size.outWidth, size.outHeight);
	}

	public static org.andengine.opengl.c.c.c b(a_2 pAtlas, Context pContext, String pName) {
		BitmapFactory.Options size = load(pAtlas, pContext, pName);
		return new org.andengine.opengl.c.c.c(size.outWidth, size.outHeight);
	}

	/** Opens the image, so a missing one fails here, and puts its name into the atlas. */
	private static BitmapFactory.Options load(a_2 pAtlas, Context pContext, String pName) {
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(basePath + pName)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException("No image " + basePath + pName, e);
		}
		pAtlas.images.add(pName);
		return size;
	}
}
