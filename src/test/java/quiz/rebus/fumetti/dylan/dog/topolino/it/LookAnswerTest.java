/*
 * Starts LookAnswer under Robolectric and acts as the page's script by calling the WebChromeClient
 * installed on its WebView: onJsAlert with $-prefixed commands, onJsConfirm and onProgressChanged.
 * Each test checks the dialogs, the data read back through dbManager, the sounds, and the HTML
 * that the next start gives the WebView. A JsResult made by result() flips resolved when the
 * activity releases the script, which lets a test tell an alert that is held from one answered at
 * once.
 */
package quiz.rebus.fumetti.dylan.dog.topolino.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.appbrain.AppBrainBanner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

/** LookAnswer as Robolectric starts it, driven through the WebChromeClient of init(). */
@RunWith(RobolectricTestRunner.class)
public class LookAnswerTest {

    private LookAnswer app;
    /**
     * Set by the receiver of the newest result(), and reset each time a new one is made.
     */
    private boolean resolved;

    private LookAnswer start() {
        // A second call in one test starts a new activity over the same app data, which is how
        // tests see what the first one saved; each test begins with nothing saved.
        app = Robolectric.buildActivity(LookAnswer.class).setup().get();
        return app;
    }

    private WebChromeClient chrome() {
        return shadowOf(app.paginaWebView).getWebChromeClient();
    }

    private String page() {
        return shadowOf(app.paginaWebView).getLastLoadDataWithBaseURL().data;
    }

    /** Keeps a generated page for the page tests under src/test/js. */
    static void keepPage(String html, String name) throws Exception {
        // name may climb out of target/pages, as LaunchApp's ../www/index.html does; an existing
        // file is overwritten.
        File file = new File("target/pages/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
    }

    /** No database cursor is left open; the windows of the activity and its dialogs may be. */
    private static boolean cursorsClosed() {
        // Matches on message text, so any leak report that mentions Cursor fails the check while
        // window leaks pass.
        return ShadowCloseGuard.getErrors().stream().noneMatch(e -> e.getMessage().contains("Cursor"));
    }

    private JsResult result() {
        resolved = false;
        // JsResult calls its receiver on confirm() and cancel() alike, so resolved only says the
        // script was released; the confirm tests read getResult() or wasCancelled() to learn
        // which.
        return new JsResult(r -> resolved = true);
    }

    /** The page's alert('message'); returns the dialog it opened, or null. */
    private AlertDialog alert(String message) {
        // Dialogs are compared by identity: if the latest one is still the same object after the
        // call, the message opened none and null comes back.
        Dialog before = ShadowDialog.getLatestDialog();
        // Returning true tells the WebView that the activity handles the alert itself, instead of
        // the default box.
        assertTrue(chrome().onJsAlert(app.paginaWebView, "file:///android_asset/www/", message, result()));
        Dialog after = ShadowDialog.getLatestDialog();
        return after == before ? null : (AlertDialog) after;
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog buttons pass their click through the main looper, so idling it runs the
        // listener and the dismissal before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static void ok(AlertDialog dialog) {
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void startShowsLoadingLayoutAdAndPage() throws Exception {
        start();
        // The loading dialog is the latest one shown. ProgressDialog extends AlertDialog, which is
        // what lets the cast below read its message.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(app.getString(R.string.progress_bar), shadowOf((AlertDialog) loading).getMessage().toString());
        assertSame(app.paginaWebView, app.findViewById(R.id.modalitaweb));
        assertTrue(((ViewGroup) app.findViewById(R.id.pubblicita)).getChildAt(0) instanceof AppBrainBanner);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(app.paginaWebView).getLastLoadDataWithBaseURL();
        // This base URL makes relative paths in the page, such as images/audiooff.png, resolve
        // inside the app's www assets.
        assertEquals("file:///android_asset/www/", loaded.baseUrl);
        assertEquals("text/html", loaded.mimeType);
        assertTrue(loaded.data.contains("var audioGlobal = 'on';"));
        // With no saved game, the page has no call to caricaPartita().
        assertFalse(loaded.data.contains("caricaPartita()"));
        assertTrue(cursorsClosed());
        keepPage(loaded.data, "start.html");

        // Progress below 100 leaves the dialog up; only 100 closes it.
        chrome().onProgressChanged(app.paginaWebView, 60);
        assertTrue(loading.isShowing());
        chrome().onProgressChanged(app.paginaWebView, 100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void audioOptionIsSavedAnnouncedAndWrittenIntoTheNextPage() {
        start();
        // The command holds the script until OK, yet the choice is stored as soon as the message
        // arrives: the $soundon step below finds on stored without any OK.
        AlertDialog dialog = alert("$soundoff");
        assertEquals(app.getString(R.string.alert_audio_disattivo), message(dialog));
        assertFalse(resolved);
        ok(dialog);
        assertTrue(resolved);
        assertEquals("off", app.dbManager.caricaAudio()[1]);

        // A new start writes the stored choice into the page's audioGlobal variable and the audio
        // icon.
        start();
        assertTrue(page().contains("var audioGlobal = 'off';"));
        assertTrue(page().contains("src=\"images/audiooff.png\""));
        assertTrue(cursorsClosed());
        assertEquals(app.getString(R.string.alert_audio_attivo), message(alert("$soundon")));
        assertEquals("on", app.dbManager.caricaAudio()[1]);
    }

    @Test
    public void saveGameStoresTheSolvedWithoutMinusOnes() {
        start();
        // Trace: the list 1;-1;2;-1; keeps 1 and 2, so it is stored as 1;2;, with the level normal
        // in slot 1.
        assertEquals(app.getString(R.string.alert_salvataggio_success), message(alert("$saveGame$normal$1;-1;2;-1;")));
        Object[] saved = app.dbManager.caricaPartita();
        assertEquals("normal", saved[1]);
        assertEquals("1;2;", saved[2]);
    }

    @Test
    public void beginnerGameIsNotSaved() {
        start();
        assertEquals(app.getString(R.string.alert_salvataggio_failed), message(alert("$saveGame$beginner$1;-1;")));
        // A null level in slot 1 means no game was stored.
        assertNull(app.dbManager.caricaPartita()[1]);
    }

    @Test
    public void nextStartOffersToLoadTheNewestGameOneLevelDown() throws Exception {
        start();
        // After two saves, the next start offers the later one, hard, loaded as normal. Its list
        // -1;2; gives only indiciScelteLoad[0]=2.
        alert("$saveGame$easy$-1;2;");
        alert("$saveGame$hard$-1;2;");
        start();
        String html = page();
        assertTrue(html.contains(">" + app.getString(R.string.button_newgame) + "</a>"));
        assertFalse(html.contains(">" + app.getString(R.string.button_play) + "</a>"));
        assertTrue(html.contains("caricaPartita(); window.location.href='#indovina';"));
        assertTrue(html.contains(">" + app.getString(R.string.button_loadgame) + "</a>"));
        assertTrue(html.contains("livelloGlobal='normal';"));
        assertTrue(html.contains(" indiciScelteLoad[0]=2; "));
        assertFalse(html.contains("indiciScelteLoad[1]"));
        assertTrue(cursorsClosed());
        keepPage(html, "saved.html");
    }

    @Test
    public void soundMessagesPlayTheirSounds() {
        start();
        String[] messages = {"$successSound", "$failedSound", "$winnerSound", "$introSound", "$winnerLevelSound"};
        int[] sounds = {R.raw.clap, R.raw.sadtrombone, R.raw.winall, R.raw.intro, R.raw.winlevel};
        for (int k = 0; k < messages.length; k++) {
            // This is checked before the message, so a play seen afterwards comes from this
            // message.
            assertFalse(shadowOf(SoundManager.getInstance().mSoundPool).wasResourcePlayed(sounds[k]));
            // Sound commands open no dialog and release the script at once.
            assertNull(alert(messages[k]));
            assertTrue(resolved);
            assertTrue(messages[k], shadowOf(SoundManager.getInstance().mSoundPool).wasResourcePlayed(sounds[k]));
        }
    }

    @Test
    public void homeStartsTheAppAgainAndEndsTheProcess() {
        start();
        // $home opens no dialog: the activity starts LookAnswer anew and kills its own process.
        assertNull(alert("$home"));
        assertTrue(resolved);
        assertEquals(LookAnswer.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void hideKeyboardHidesTheSoftKeyboard() {
        start();
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The WebView has the focus while the user types into the page.
        shadowOf(app).setCurrentFocus(app.paginaWebView);
        // The keyboard is shown first, so that its hidden state afterwards proves the command hid
        // it.
        keyboard.showSoftInput(app.paginaWebView, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertNull(alert("$hideKeyboard"));
        assertTrue(resolved);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void confirmAsksYesOrNoAndResolvesEitherWay() {
        start();
        WebView view = app.paginaWebView;
        JsResult yes = result();
        chrome().onJsConfirm(view, "", "Vuoi salvare?", yes);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Vuoi salvare?", message(dialog));
        // Confirm dialogs use the si and no strings; si confirms the result with true.
        assertEquals(app.getString(R.string.si), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        ok(dialog);
        assertTrue(resolved);
        assertTrue(yes.getResult());

        JsResult no = result();
        chrome().onJsConfirm(view, "", "Vuoi salvare?", no);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // No cancels the result, which a page script's confirm() sees as false.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(no).wasCancelled());

        // A message of only a space opens no dialog, so the latest one is still the dialog above.
        chrome().onJsConfirm(view, "", " ", result());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherMessagesShowADialogWhoseOkResolvesTheScript() {
        start();
        AlertDialog dialog = alert("Scrivi la soluzione");
        assertEquals("Scrivi la soluzione", message(dialog));
        assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        // The dialog is not cancelable, so back or an outside touch cannot close it; only OK
        // releases the script.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(resolved);
        ok(dialog);
        assertTrue(resolved);
    }
}
