/*
 * Launches the home activity, lets its background work settle, then walks the sections container.
 * Text views are printed as headings, and every other child is read as a RecyclerView whose bound
 * rows print their name, description, and any lock or missing-image flag. Finally it draws the
 * window's decor view into a bitmap and writes it out as a PNG.
 */
package com.mivavik.efc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivavik.efc.ui.bottom.BottomTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (not a test): launches the home screen, prints
 * what it shows and saves a screenshot as target/home.png. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test public void start() throws Exception {
        BottomTabsActivity home = Robolectric.setupActivity(BottomTabsActivity.class);
        // Five rounds of looper idling, each with a 50 ms sleep, give the asynchronous loads time
        // to fill the lists before they are read.
        Tests.settle(5);
        ViewGroup sections = home.findViewById(R.id.sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View child = sections.getChildAt(i);
            if (child instanceof TextView) {
                System.out.println(((TextView) child).getText());
            } else {
                RecyclerView list = (RecyclerView) child;
                // Only rows the RecyclerView has laid out are its children, so rows off screen are
                // not printed.
                for (int j = 0; j < list.getChildCount(); j++) {
                    View row = list.getChildAt(j);
                    System.out.println("  " + ((TextView) row.findViewById(R.id.nameTextView)).getText() + " | "
                            + ((TextView) row.findViewById(R.id.descrption)).getText()
                            + (row.findViewById(R.id.lock).getVisibility() == View.VISIBLE ? " | locked" : "")
                            + (((ImageView) row.findViewById(R.id.img)).getDrawable() == null ? " | no image" : ""));
                }
            }
        }
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode lets draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws; the target directory must
        // already exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
