/*
 * Runs the launcher without a device. main runs the Launcher test class through JUnit and turns
 * the result into the exit code. The test starts CategoryActivity, walks the decor view to print
 * each visible text, then draws the same view into a bitmap saved as a PNG.
 */
package com.cynorio.statusforwhatsapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, as the launcher does: the manifest's
 * application class, then CategoryActivity. Prints the texts on screen and saves target/screen.png.
 */
public class Start {
    public static void main(String[] args) {
        boolean ok = new JUnitCore().run(Launcher.class).wasSuccessful();
        // The exit code is 0 on success and 1 on any failure.
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launcher {
        @Test
        public void start() throws Exception {
            CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
            View root = activity.getWindow().getDecorView();
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream fails if the target directory does not exist; try-with-resources
            // closes the stream.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/screen.png");
        }

        private static void print(View view) {
            // Skips hidden views and any with no part on screen, such as rows scrolled out of
            // view.
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            // Buttons and other TextView subclasses print their text too; other leaf views print
            // nothing.
            if (view instanceof TextView) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
