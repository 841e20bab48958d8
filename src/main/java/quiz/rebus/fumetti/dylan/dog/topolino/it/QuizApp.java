/*
 * Base activity for the quiz screen. It holds the page's WebView, an HTML buffer and a loading
 * dialog, and has helpers for that dialog and for the ad slot. caricaBarra must run before
 * chiudiBarra, which dismisses the dialog stored in barra. caricaPubblicita needs a content view
 * that contains R.id.pubblicita.
 */
package quiz.rebus.fumetti.dylan.dog.topolino.it;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appbrain.AppBrainBanner;

public class QuizApp extends Activity {

	WebView paginaWebView; //Pagina web del quiz

	StringBuilder codiceHtml = new StringBuilder(); //Codice html della pagina

	private ProgressDialog barra; //Barra di caricamento

	/**
	 * Mostra la barra di caricamento
	 */
	public void caricaBarra(){
		// The final true makes the dialog indeterminate, a spinner rather than a bar.
		barra = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.progress_bar), true);
	}

	/**
	 * Chiude la barra di caricamento a pagina caricata
	 * @param progresso Avanzamento del caricamento (da 0 a 100)
	 */
	public void chiudiBarra(int progresso){
		if(progresso == 100)
			barra.dismiss();
	}

	/**
	 * Mette il banner pubblicitario nello spazio pubblicita
	 */
	public void caricaPubblicita(){
		((ViewGroup) findViewById(R.id.pubblicita)).addView(new AppBrainBanner(this));
	}
}
