package net.jalratia.eurojackpot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example, not part of the test run: starts the app from its launcher against the
 * results server stand-in, hosts each tab in the main activity and saves a picture of each screen
 * under target/screens. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.reset();
        MainTabbedActivity main = AppHost.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (String tag : new String[] { "Page1", "Page2", "Page3", "Page4", "Page5" }) {
            Activity tab = AppHost.showTab(main, tag);
            // The results tab rebuilds itself after the download, with the next ticker step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Shows the tab's screen inside the main one, as the tab host does on a phone.
            FrameLayout content = main.findViewById(android.R.id.tabcontent);
            View screen = ((ViewGroup) tab.findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) screen.getParent()).removeView(screen);
            content.removeAllViews();
            content.addView(screen);
            File picture = new File(dir, tab.getClass().getSimpleName() + ".png");
            save(main.getWindow().getDecorView(), picture);
            System.out.println("Saved " + picture.getAbsolutePath());
        }
    }

    private static void save(View view, File file) throws Exception {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
