/*
 * Builds the launcher activity, idles the main looper, then measures and lays out its decor at
 * exactly 1080 by 1920 pixels before dumping and drawing it. That size is 360 by 640 dp at the
 * threefold density of the xxhdpi qualifier, so the layout fills the bitmap of the same size.
 * Native graphics mode makes draw produce real pixels for the PNG. dump walks the laid-out tree
 * recursively into the text file.
 */
package bbv.avdev.bbvpn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start runner (not a test): boots App, launches the launcher screen BBVActivity under Robolectric
 * and writes what it shows to target/start/screen.txt (view tree) and target/start/screen.png.
 * Run: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        BBVActivity activity = Robolectric.buildActivity(BBVActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor to the full screen, since a laid-out size is needed before
        // drawing; without it the views would have no size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        File dir = new File("target/start");
        // The result of mkdirs is not checked; if the folder cannot be made, the writes below
        // throw.
        dir.mkdirs();
        StringBuilder text = new StringBuilder();
        dump(decor, "", text);
        Files.write(new File(dir, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG compression is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // One line per shown view: class, id, text, and whether it is disabled
    static void dump(View view, String indent, StringBuilder out) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" \"").append(((TextView) view).getText()).append('"');
        if (!view.isEnabled()) out.append(" (disabled)");
        out.append('\n');
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces of indent, so the text shows the tree's nesting.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }
}
