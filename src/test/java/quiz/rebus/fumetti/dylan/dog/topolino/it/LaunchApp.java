/*
 * Finds the launcher activity through the package manager instead of naming a class, runs it
 * through Robolectric's full start-up, and saves the HTML that its WebView R.id.modalitaweb last
 * received. keepPage writes under target/pages/, so the name ../www/index.html lands at
 * target/www/index.html, the path printed at the end.
 */
package quiz.rebus.fumetti.dylan.dog.topolino.it;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not part of the test suite: Robolectric starts the launcher activity of the
 * manifest, as a phone would, and the page it gives its WebView goes to target/www/index.html,
 * beside the copy of the packaged www assets that the build leaves there.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts and resumes the activity and makes it visible, so the page has
        // been handed to the WebView before it is read.
        Activity app = Robolectric.buildActivity(start, launcher).setup().get();
        WebView page = app.findViewById(R.id.modalitaweb);
        LookAnswerTest.keepPage(shadowOf(page).getLastLoadDataWithBaseURL().data, "../www/index.html");
        System.out.println("Pagina dell'app: " + new File("target/www/index.html").getAbsolutePath());
    }
}
