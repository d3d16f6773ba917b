/*
 * Shows a layout holding one image as an activity and hands touches on that image to an
 * ImageTouchListener built with this activity.
 */
package com.qualatia.lwp15;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ImageDialog extends Activity {
    private ImageView image;
    final String packageName = "com.qualatia.game.planetjumpers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_dialog_layout);

        image = (ImageView) findViewById(R.id.your_image);
        image.setDrawingCacheEnabled(true);
        image.setOnTouchListener(touchListener);
    }

    /**
     * Field initializers run at construction, so this listener already exists when onCreate
     * attaches it.
     */
    private final View.OnTouchListener touchListener = new ImageTouchListener(this);
}
