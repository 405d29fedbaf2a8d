/*
 * Boots the app under Robolectric with native graphics, prints each category name the main list
 * shows, and renders the whole window into a 480 by 800 PNG.
 */
package com.kevin.healthweightloss;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import com.kevin.healthweightloss.bean.CategoryItem;
import com.kevin.healthweightloss.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: Robolectric makes App from the manifest, then
 * MainActivity is started; the categories it lists are printed and the screen is drawn to
 * target/main.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // setup runs the activity through create, start and resume, so the list adapter is filled
        // before it is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListAdapter adapter = TestSupport.list(activity).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println(((CategoryItem) adapter.getItem(i)).getCategoryName());
        }
        View screen = activity.getWindow().getDecorView();
        // Measure and layout must come before draw: without them the decor view has no size and
        // the bitmap stays blank.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes
        // FileOutputStream throw.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
