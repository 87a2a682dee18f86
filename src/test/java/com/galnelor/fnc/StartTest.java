/*
 * Starts the app the way a phone's launcher does and records what the first screen shows. The test
 * finds the manifest's MAIN/LAUNCHER activity, starts it explicitly, and reads the texts of both
 * the activity and any dialog it has open. It saves a PNG of each and then requires the agreement
 * dialog. collectTexts and save are public static, so other tests can reuse the text walk and the
 * screenshot writer.
 */
package com.galnelor.fnc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: launches the manifest's MAIN/LAUNCHER activity as a phone's launcher does, prints the texts the
 * first screen shows and saves a picture of it (target/screenshots/start.png), with the backend stand-in running.
 * Run alone: mvn -B test -Dtest=StartTest
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheAgreementOnAFreshInstall() throws Exception {
        // The query is limited to the app's own package, so activities from other packages can't
        // be picked as the launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertTrue("no launcher activity", !found.isEmpty());
        // If several activities match, the first one found is taken. It is set as the explicit
        // component and given FLAG_ACTIVITY_NEW_TASK, as a launcher's intent carries.
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() takes the activity through create, start and resume to visible, so any dialog
        // opened in those steps is already showing.
        Activity activity = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), main).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog has its own window and view tree, apart from the activity's decor view,
        // so it is read and saved separately.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        if (screen != activity.getWindow().getDecorView()) collectTexts(screen, texts);
        System.out.println("First screen: " + activity.getClass().getName());
        for (String text : texts) System.out.println("  " + text);
        // The texts are printed and the pictures saved before the asserts run, so the output still
        // exists when the asserts fail.
        save(activity.getWindow().getDecorView(), "start.png");
        if (screen != activity.getWindow().getDecorView()) save(screen, "start_dialog.png");
        assertNotNull("the agreement dialog shows on a fresh install", dialog);
        assertTrue(String.join("\n", texts).contains("《用户协议》"));
    }

    public static void collectTexts(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree; views with empty
        // text are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // The walk goes depth-first in child order, so texts come out in layout order, top of
            // the tree first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static void save(View view, String name) throws Exception {
        // A width of 0 means the view has not been laid out. It is then measured at exactly 720 px
        // wide and at most 1280 px high, and laid out at that size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The fnc.screenshotDir system property overrides the default folder; mkdirs creates any
        // missing parents and does nothing if the folder exists.
        File dir = new File(System.getProperty("fnc.screenshotDir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value 100 has no effect; an existing file of the
            // same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File(dir, name).getAbsolutePath());
    }
}
