/*
 * Runs the quiz game screen, which is one generated HTML page shown in a WebView, with the native
 * side handling sounds, dialogs, the keyboard and saving. onCreate registers five sounds and calls
 * execute, which first builds the WebView and its chrome client (init) and then writes and loads
 * the page (generaHtml). generaHtml reads the saved game and audio choice from DBManager and bakes
 * them into inline JavaScript. The page's scripts talk back to Java only through alert() texts
 * that start with '$', which onJsAlert matches to play a sound, hide the keyboard, return home or
 * store a save; any other text becomes a native dialog.
 */
package quiz.rebus.fumetti.dylan.dog.topolino.it;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.apache.commons.lang.StringEscapeUtils;

public class LookAnswer extends QuizApp {
	
	/**
	 * Supplies the saved game and the audio choice when the page is built, and stores both again
	 * when the page sends a save or a sound toggle.
	 */
	DBManager dbManager = new DBManager(this); //Database di salvataggio partita
	
	private SoundManager mSoundManager; //Per i suoni
	
	/**
	 * init must run before generaHtml, because generaHtml uses paginaWebView, which init looks up
	 * and configures.
	 */
	public void execute(){
		init(); //Componi interfaccia principale
		generaHtml(); //Genera la parte html relativa alla pagina web
	}
	
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);   
	 
	    //Inizializza suoni e collegali con i file audio
	    mSoundManager = SoundManager.getInstance();
	    mSoundManager.initSounds(getBaseContext());
	 
	    // These ids are the numbers that onJsAlert passes to suona: 1 success, 2 failure, 3 full
	    // win, 4 intro, 5 level win.
	    mSoundManager.addSound(1, R.raw.clap);
	    mSoundManager.addSound(2, R.raw.sadtrombone);
	    mSoundManager.addSound(3, R.raw.winall);
	    mSoundManager.addSound(4, R.raw.intro);
	    mSoundManager.addSound(5, R.raw.winlevel);
	    
	    // Runs after the sounds are registered, so the intro sound that the page asks for on load
	    // is already available.
	    execute();
	} 
	
	
	public void generaHtml(){
		paginaWebView.getSettings().setJavaScriptEnabled(true);
		paginaWebView.getSettings().setPluginsEnabled(true);
		paginaWebView.getSettings().setAllowFileAccess(true);
		
		// Defaults used when nothing is stored: audio on and no saved game, which leaves out the
		// load-game code and button.
		String audioSalvato="on";
		String livelloSalvato = null;
		String rispEsatte = null;
		// Only slots 1 (level) and 2 (answer indexes) of the returned array are read here.
		Object[] partita = dbManager.caricaPartita();
		if(partita!=null){
			if(partita[1]!=null){
				livelloSalvato=(String) partita[1];
				// The stored level is moved down one step, so "hard" becomes "normal". Because the
				// checks run from easy to veryHard, a value that has just been rewritten is never
				// matched again by a later check; any other value is kept as it is.
				if(livelloSalvato.equals("easy"))
					livelloSalvato="beginner";
				if(livelloSalvato.equals("normal"))
					livelloSalvato="easy";
				if(livelloSalvato.equals("hard"))
					livelloSalvato="normal";
				if(livelloSalvato.equals("veryHard"))
					livelloSalvato="hard";
				// The answer list is only read when a level was found, since the load code needs
				// both.
				if(partita[2]!=null){
					rispEsatte=(String) partita[2];
				}
			}	
		}
		Object[] audioSalvatoObject = dbManager.caricaAudio();
		if(audioSalvatoObject!=null){
			if(audioSalvatoObject[1]!=null){
				audioSalvato=(String) audioSalvatoObject[1];
				// Trimmed and lowercased so that it compares equal to 'on' in the page script and
				// forms the icon name audioon.png or audiooff.png.
				audioSalvato = audioSalvato.trim().toLowerCase();
			}	
		}
		
		
		codiceHtml
		.append("<!doctype html>" 
					+ "<html>"
				+ "\t    <head>"
				+ "\t        <meta charset=\"UTF-8\" />"
				+ "\t        <title>"+StringEscapeUtils.escapeHtml(getString(R.string.app_title))+"</title>" 
				+ "\t       <link rel=\"stylesheet\" href=\"themes/css/jqtouch.css\" title=\"jQTouch\"> " 
				+ "\t\t\t\t<script src=\"src/lib/zepto.min.js\" type=\"text/javascript\" charset=\"utf-8\"></script>"
				+ "\t        <script src=\"src/jqtouch.min.js\" type=\"text/javascript\" charset=\"utf-8\"></script>"
				+ "\t      "
				+ "\t        <script type=\"text/javascript\" charset=\"utf-8\">"
				+ "\t            var jQT = new $.jQTouch({   });"
				+ "\t\t\t\t var indiceGlobal = 0;"
				+ "\t\t\t\t var livelloGlobal = 'beginner';"
				+ "\t\t\t\t "
				+ "\t\t\t\t var audioGlobal = '"+audioSalvato+"'; ");
				
				// Starts over from index 0 with the level set to 'reload'; cambiaLivello and
				// cambiaImmagine come from the page scripts, and the game controls are shown again
				// while the back button is hidden.
				codiceHtml.append("              function nuovaPartita(){"
									+ "\t\t\t\t\t\t\t  "
									+ "\t\t\t\t\t\t\tlivelloGlobal='reload';"
									+ "\t\t\t\t\t\t\tindiceGlobal = 0;"
									+ "\t\t\t\t\t\t\tcambiaLivello(); "
									+ "\t\t\t\t\t\t\tcambiaImmagine(indiceGlobal); "
									+ "\t\tdocument.getElementById('idImgNext').style.display=''; "
									+ "\t\t document.getElementById('idEsitoImg').style.display=''; "
									+ "\t\t\tdocument.getElementById('idImmagineJolly').style.display='';"
									+ "\t\tdocument.getElementById('indovinaTab').style.display=''; " 
									+"\tdocument.getElementById('idDivBackButton').style.display='none'; "
									+ "}"
									);
				
				// loadScelte and caricaPartita are written only when a saved level exists; the
				// load button that calls caricaPartita is added under the same condition.
				if(livelloSalvato!=null && !livelloSalvato.equals("")){
				codiceHtml.append(" function loadScelte(){ "
							+ "indiceGlobal = 0; "
									+ " var indiciScelteLoad = new Array(); ");
						if(rispEsatte!=null && !rispEsatte.equals("")){
							String delimiter = ";";
							// Example: "3;7" gives indiciScelteLoad[0]=3 and
							// indiciScelteLoad[1]=7. An empty token is skipped, but the array
							// keeps each token's split position as its index.
							String[] temp = rispEsatte.split(delimiter);
							if(temp!=null){
								for(int i=0;i<temp.length;i++){
									if(temp[i]!=null && !temp[i].equals("")){
										String rispSalvata=temp[i];
										// The stored token goes into the script unquoted, so it is
										// read as a JavaScript number.
										codiceHtml.append(" indiciScelteLoad["+i+"]="+rispSalvata+"; ");								
									}
									
								}
							}
						}
						// At page run time each saved index is marked with the true image in
						// scelte, indiceGlobal ends on the last saved index, and contaRispEsatte
						// becomes the number of saved answers.
						codiceHtml.append("  \t"
									+ "for(var conta=0; conta<=indiciScelteLoad.length-1; conta++){ "
									+ "var indiceScelta = indiciScelteLoad[conta]; "
									+ "scelte[indiceScelta] = \"images/true.bmp\"; "
									+ "indiceGlobal = indiceScelta; "
									+ " } contaRispEsatte = indiciScelteLoad.length; }"
									+ "            "
									+"function caricaPartita(){"
									+ "\t\t\t\t\t "
									+ "\t    \t\t\t\t\t\tlivelloGlobal='"+livelloSalvato.trim()+"';"
									+ "\t\t\t\t\t\t\tcambiaLivello();"
									+ "\t\t\t\t\t\t\t\tloadScelte(); "
									+ "\t\t\t\t\t\t\tcambiaImmagine(indiceGlobal);"
									+ "\t\tdocument.getElementById('idImgNext').style.display=''; "
									+ "\t\t document.getElementById('idEsitoImg').style.display=''; "
									+ "\t\tdocument.getElementById('idImmagineJolly').style.display=''; "
									+"\t\tdocument.getElementById('indovinaTab').style.display='';  "
									+ "document.getElementById('idDivBackButton').style.display='none';"
									+"\t}");
				}
				
				
				
				// Closes the script block and adds the styling, the about page and the intro page.
				// The body onload sends the '$introSound' alert only while audio is on, and the
				// speaker icon flips audioGlobal and sends '$soundon' or '$soundoff' so Java
				// stores the new choice.
				codiceHtml
				.append(	"\t        </script>  "
				+ "<style type=\"text/css\" media=\"screen\">"
				+ "    div#jqt #about {"
				+ "        padding: 100px 10px 40px;"
				+ "        text-shadow: rgba(0, 0, 0, 0.3) 0px -1px 0;"
				+ "       color: #999;"
				+ "        font-size: 13px;"
				+ "        text-align: center;"
				+ "        background: #161618;"
				+ "    }"
				+ "    div#jqt #about p { "
				+ "        margin-bottom: 8px;"
				+ "     }"
				+ "    div#jqt #about a { "
				+ "        color: #fff;"
				+ "         font-weight: bold;"
				+ "         text-decoration: none;"
				+ "     }"
				+ "\t\t  </style>"
				+ "</head>"
				+ "\t<body onload=\"javascript: if(audioGlobal==='on') alert('$introSound');\" > "		
				+ "<div id=\"jqt\">"
				+ "\t<!-- inizio pagina informazioni -->"
				+ "    <div  id=\"about\" class=\"selectable\"  style=\"background-image: url(images/sfondo.gif);\" >"
				+ "   \t\t<br><br><br>  "
						+ "        <font size='3' color='white'> <p><img src=\"images/iconintro.jpg\" /></p> "
						+ "        <p><strong>"+StringEscapeUtils.escapeHtml(getString(R.string.app_name))+"<br>"
						+ StringEscapeUtils.escapeHtml(getString(R.string.app_version))+"<br>" +
								"              "+StringEscapeUtils.escapeHtml(getString(R.string.app_author))+"</strong></p></font> "
						+ "         <p><br><a href=\"#indovina\" class=\"grayButton goback\">"+StringEscapeUtils.escapeHtml(getString(R.string.button_closepage))+"</a></p>"
						+ "  </div>"
						+ "\t<!-- fine pagina informazioni -->"
						
						+"<!-- inizio pagina introduzione -->"
				+"  <div id=\"intro\" class=\"selectable\"  style=\"background-image: url(images/sfondo.gif);\"  >"
				+"\t\t<br><br><br>"
				+"        <div class=\"toolbar\"><p align=\"left\"><img src=\"images/audio"+audioSalvato+".png\" onclick=\"javascript: "
				+"\t if(audioGlobal==='on'){  "
				+ "\t\taudioGlobal='off'; "
				+ "\t\talert('$soundoff'); "
				+ "\t\tthis.src='images/audiooff.png'; "
				+ "\t\t\t}else   "
				+ "\t{  \t\taudioGlobal='on'; "
				+ "\t\talert('$soundon'); "
				+ "\t\tthis.src='images/audioon.png';\t\t\t} "
				+ "\t\" "
				+ "\t/></p>"
				+"\t\t \t"
				+"<h1>"+StringEscapeUtils.escapeHtml(getString(R.string.app_title))+"</h1>"
				+"            <a class=\"button slideup\" id=\"infoButton\" href=\"#about\">"+StringEscapeUtils.escapeHtml(getString(R.string.button_info))+"</a>   "
				+"    </div>"
				+" "
				+"   \t<center><br><p><a  " 
				+"href=\"javascript: window.location.href='"+StringEscapeUtils.escapeHtml(getString(R.string.label_introduzione_linkfb))+"'; \" " 
				+"><img src='images/fb.png'/></a><img id='idImgIntro' src='images/iconintro.jpg' /></p> "
				+"<p><font color=\"#FFFFFF\"><strong>"+StringEscapeUtils.escapeHtml(getString(R.string.label_introduzione))+"</strong></font></p>"
);//fine append
				// With a saved game present, the button that opens the game page gets the new-game
				// label, and a separate load button is added under it.
				String labelGioca=StringEscapeUtils.escapeHtml(getString(R.string.button_play));
				if(livelloSalvato!=null&&!livelloSalvato.equals(""))
					labelGioca=StringEscapeUtils.escapeHtml(getString(R.string.button_newgame));
							
						codiceHtml.append("        <p><a " 
										+"href=\"#indovina\"  "
										+"class=\"grayButton\">"+labelGioca+"</a></p>");
						
					// Runs caricaPartita to restore the saved state, then moves to the #indovina
					// page.
					if(livelloSalvato!=null&&!livelloSalvato.equals("")){
					codiceHtml.append("<p><a " 
							+" href=\"javascript: caricaPartita(); window.location.href='#indovina';  "
							+"\" class=\"whiteButton\" >"+StringEscapeUtils.escapeHtml(getString(R.string.button_loadgame))+"</a></p>");
					}
				// Opens the rating link and then shows the rate prompt through alert, which
				// onJsAlert turns into a native dialog because it has no '$' prefix.
				codiceHtml
				.append("<p><a "
						+" href=\"javascript: window.location.href='"+StringEscapeUtils.escapeHtml(getString(R.string.label_introduzione_link))+"'; " 
			    		+"alert('"+StringEscapeUtils.escapeHtml(getString(R.string.alert_pre_voto))+"'); "
			    		+"\"" 
			    		+" class=\"redButton\" >"+StringEscapeUtils.escapeHtml(getString(R.string.button_rate))+"</a></p>");
				
				codiceHtml
				.append("<p><a " +
						" href=\"javascript: window.location.href='"+StringEscapeUtils.escapeHtml(getString(R.string.label_introduzione_linkothers))+"'; " 
			    		+"\"" 
			    		+" class=\"whiteButton\" >"+StringEscapeUtils.escapeHtml(getString(R.string.button_otherapp))+"</a></p>");
				
				// Builds the game page. After a confirm, the home icon sends '$home'. db.js and
				// quizapp.js are included before the inline cambiaImmagine(indiceGlobal) call that
				// uses them. The joker fills the answer with the current level's solution at
				// indiceGlobal-1, but only while the confirm buttons are visible. Confirm and back
				// send '$hideKeyboard', and save calls saveScelte and then sends '$saveGame$' +
				// level + '$' + answers. The last script jumps to #intro so the intro page shows
				// first.
				codiceHtml
				.append("\t\t</center> </div>"
						+"<!-- fine pagina introduzione --> "
				+"\t\t<!-- inizio pagina indovina -->"
				
				
				+"<div  id=\"indovina\" "
				+"class=\"selectable\"  style=\"background-image: url(images/sfondo.gif);\" >"
				+"<br><br><br>   "
				+"<div class=\"toolbar\"><p align=\"left\"><img src=\"images/home.png\" onclick=\"" 
				+" var chiediConferma = confirm('"+StringEscapeUtils.escapeHtml(getString(R.string.alert_backhome))+"');   "
				+  "if(chiediConferma==true){  alert('$home'); }else{ return false;} \"/></p> "
				+"      <h1>"+StringEscapeUtils.escapeHtml(getString(R.string.app_title))+"</h1> "
				+"      <a class=\"button slideup\" id=\"infoButton\" href=\"#about\">"+StringEscapeUtils.escapeHtml(getString(R.string.button_info))+"</a>  "
				+" </div>  "
				+" <div  class=\"info\"  style=\"background-image: url(images/sfondo.gif);\" >"
				
				+"\t\t<script src=\"db.js\" type=\"text/javascript\" charset=\"ISO-8859-1\"></script>"
				+"\t\t<script src=\"quizapp.js\" type=\"text/javascript\" charset=\"ISO-8859-1\"></script>"
				+"\t\t<div id='indovinaTab' align=\"center\">"
				+"\t\t<table  style=\"background-color:#FFFFFF; border-color:#FFFF00; border-style:solid;\">"
				+"\t\t<tr><td><p align=\"left\"><font size=\"2\" ><strong>"+StringEscapeUtils.escapeHtml(getString(R.string.label_indovina_difficulty))+"</strong></font><img id='idImgLevel' src='images/1starsborder.png' /></p></td><td><p align='left' "
				+"style=\"color:#000000\" id='contaSoluzioniTxt'></p>"+StringEscapeUtils.escapeHtml(getString(R.string.label_indovina_touchwrite))+"</td></tr>"
				+"\t\t\t<tr  align=\"center\">"
				+"\t\t<td><img id='idImmagine' src=''"
				+" onclick =\"javascript: document.getElementById('idRisposta').onclick(); \"  /><br><font size=\"4\" color=\"#666666\"><p id='soluzioneTxt'></p></font></td>"
				+"<td><img src='images/next.png' id=\"idImgNext\" onClick=\"javascript: cambiaImmagine(indiceGlobal); \" /><br><img id='idEsitoImg' src='images/bigDoubt.bmp' /></td>"
				+"\t\t</tr>"
				+"\t\t<tr  align=\"center\"><td align='left' colspan=\"2\"><img heigth='13%' width='13%' id='idImmagineLittle1' src='' /><img id='idEsitoImgLittle1' src='' />"
				+"<img heigth='13%' width='13%' id='idImmagineLittle2' src='' /><img id='idEsitoImgLittle2' src='' />"
				+"<img heigth='13%' width='13%' id='idImmagineLittle3' src='' /><img id='idEsitoImgLittle3' src=''/>"
				+"<img  onclick=\"javascript: if(document.getElementById('idUlButtons2').style.display==''){ var chiediConferma = confirm('"+StringEscapeUtils.escapeHtml(getString(R.string.label_indovina_jolly_chiedi))+"');  " 
				+" if(chiediConferma==true){  \t " 
				+"\t\tif(livelloGlobal==='beginner')\t\t\t\t\t\t\t\tdocument.getElementById('idRisposta').value=soluzioniBeginner[indiceGlobal-1];  " 
				+"\t\tif(livelloGlobal==='easy')\t\t\t\t\t\t\t\tdocument.getElementById('idRisposta').value=soluzioniEasy[indiceGlobal-1];  "
				+"\t\tif(livelloGlobal==='normal')\t\t\t\t\t\t\t\tdocument.getElementById('idRisposta').value=soluzioniNormal[indiceGlobal-1];  " 
				+"\t\tif(livelloGlobal==='hard')\t\t\t\t\t\t\t\tdocument.getElementById('idRisposta').value=soluzioniHard[indiceGlobal-1];  " 
				+"\t\tif(livelloGlobal==='veryHard')\t\t\t\t\t\t\t\tdocument.getElementById('idRisposta').value=soluzioniVeryHard[indiceGlobal-1]; " 
				+"\t\t this.style.display='none'; }  }else { alert('"+StringEscapeUtils.escapeHtml(getString(R.string.label_indovina_jolly_info))+"'); }\" id='idImmagineJolly' src='images/jolly.bmp' /> " 

				+"\t</td></tr>"
				+"\t</table></div> <div align='center' id='idDivBackButton' style='display:none;' > "
				+"<img  onclick=\" javascript: "
				+"\t\tdocument.getElementById('indovinaTab').style.display='';  "
				+"\t\tdocument.getElementById('idDivBackButton').style.display ='none'; "
				+"\t\talert('$hideKeyboard');  "
				+"\t\t\" src='images/back_button.png'  /></div>"
				+"<ul class=\"rounded\" id=\"idUlButtons1\" > "
				+"<li><input "
				+"\tonclick=\"javascript:  document.getElementById('indovinaTab').style.display='none';  "
				+" document.getElementById('idDivBackButton').style.display=''; \" "

				+" id='idRisposta' type=\"text\" name=\"Rispondi\" value=\"\" "
				+"placeholder=\""+StringEscapeUtils.escapeHtml(getString(R.string.label_indovina_writetext))+"\" />"
				+"</li> "
				+"</ul>"
				+"<ul class=\"individual\" id=\"idUlButtons2\" >"
				+"\t\t <li><a href=\"javascript: if(trim(document.getElementById('idRisposta').value)=='') alert('"+StringEscapeUtils.escapeHtml(getString(R.string.label_indovina_writetext))+"'); else { "
				+"\tdocument.getElementById('indovinaTab').style.display='';  document.getElementById('idDivBackButton').style.display='none';  "
				+"controllaRisposta(document.getElementById('idRisposta').value,indiceGlobal);  alert('$hideKeyboard'); } "
				+" \">"+StringEscapeUtils.escapeHtml(getString(R.string.button_confirm))+"</a></li>"
				+"\t\t <li><a href=\"javascript: document.getElementById('idRisposta').value='' ;\">"+StringEscapeUtils.escapeHtml(getString(R.string.button_cancel))+"</a></li>" 
				+"\t</ul>"
				+"\t\t<script type=\"text/javascript\"> cambiaImmagine(indiceGlobal); </script>"
				+ "\t <ul class=\"individual\" id=\"idUlButtons1\" >" 
				+ "\t         <li id='idNuovaPartitaButton'><a href=\"" 
				+ "javascript: var chiediConferma = confirm('"+StringEscapeUtils.escapeHtml(getString(R.string.alert_newgame))+"');  if(chiediConferma==true)  nuovaPartita(); \">"+StringEscapeUtils.escapeHtml(getString(R.string.button_newgame2))+"</a></li>"
				+ " <li id='idSalvaPartitaButton' ><a href=\"" 
				+ "javascript:  var chiediConferma = confirm('"+StringEscapeUtils.escapeHtml(getString(R.string.alert_savegame))+"');  if(chiediConferma==true){ " 
				+ "\tsaveScelte(quizTotali);   \t"
				+ "alert('$saveGame$'+livelloGlobal+'$'+risposteEsatte); }\">"+StringEscapeUtils.escapeHtml(getString(R.string.button_savegame))+"</a></li>"
				+ "                 </ul>" 
				+"\t\t\t\t\t</div> "
				+"           </div>  "
				+"     </div>"
				+"\t\t<!-- fine pagina indovina --> "
				+ " <script type=\"text/javascript\" charset=\"utf-8\"> window.location.href=\"#intro\"; </script>"
				+"</body>"
				+"</html>" 
				); 
		
		// The base URL is the asset folder, so relative paths such as images/, src/, db.js and
		// quizapp.js are resolved against it.
		paginaWebView.loadDataWithBaseURL("file:///android_asset/www/", codiceHtml.toString(), "text/html", "UTF-8", null);
	}
	
	
	/**
	 * Sets up the screen: the loading bar, the layout and the ad area, then the WebView and the
	 * chrome client that links the page's alert and confirm calls to native dialogs and actions.
	 */
	public void init(){
		caricaBarra(); //Barra di caricamento roller
		
		setContentView(R.layout.modalitaweb); //Interfaccia
		
		caricaPubblicita(); //Per l'eventuale pubblicità
		
		// Must come after setContentView, because the view is looked up in the layout set there.
		paginaWebView = findViewById(R.id.modalitaweb);//Web View della modalità web
		
		WebSettings webSettings = paginaWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false); 
		// Kept as the activity Context for the AlertDialog builders inside the anonymous client.
		final LookAnswer answer = this;
		paginaWebView.setWebChromeClient(new WebChromeClient() {
		    
			
			/*
			 * Gestione conferma dialogo
			 */
			@Override
			public boolean onJsConfirm(WebView view, String url, String message,final JsResult result) {
				// Yes calls result.confirm and No calls result.cancel, so the page's confirm()
				// returns true or false to the script waiting on it.
				if(message != null && !message.trim().equals("")){
				new AlertDialog.Builder(answer).setTitle(getString(R.string.app_name)).setMessage(message).setPositiveButton(getString(R.string.si), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				}).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
					}
				}).create().show();
				}
				// Returning true tells the WebView that the app handles the confirm itself, so no
				// default dialog is shown.
				return true;
				
				
			}
		    
			
			/*
			 * Gestione conferma altri dialogo
			 */
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				// Sentinel texts are matched before anything is shown. Sound, home and keyboard
				// sentinels confirm the result and return at once, so the script continues with no
				// dialog. A sound toggle or a save swaps in a localized message, which then falls
				// through to the OK dialog at the end.
				if(message != null && !message.equals("")){
					if(message.equals("$soundon") || message.equals("$soundoff")){
						// Example: "$soundoff" becomes "off", which is stored and picks the
						// audio-disabled text for the dialog.
						String audioSelected = message.replace("$sound","");
						if(audioSelected != null && !audioSelected.equals("")){
							audioSelected = audioSelected.trim();
							dbManager.salvaOpzioni(audioSelected);
							if(audioSelected.equals("on"))
								message = getString(R.string.alert_audio_attivo);
							else
								message = getString(R.string.alert_audio_disattivo);
						}
					}
					// Confirms the alert before the return so the script is released; tornaHome
					// then relaunches the activity and ends this process.
					if(message.equals("$home")){
						tornaHome();
						result.confirm();
						return true;
					}
					
					if(message.equals("$winnerLevelSound")){
						suona(5);
						result.confirm();
						return true;
					}
					
					if(message.equals("$introSound")){
						suona(4);
						result.confirm();
						return true;
					}
					
					if(message.equals("$winnerSound")){
						suona(3);
						result.confirm();
						return true;
					}
					if(message.equals("$failedSound")){
						suona(2);
						result.confirm();
						return true;
					}
					
					if(message.equals("$successSound")){
						suona(1);
						result.confirm();
						return true;
					}
					
					if(message.equals("$hideKeyboard")){
						InputMethodManager mgr = (InputMethodManager)
								getSystemService(Context.INPUT_METHOD_SERVICE);
						// Hides the soft keyboard using the window token of the view that
						// currently has focus.
						mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
						result.confirm();
						return true;
					}
					// Example: "$saveGame$normal$3;7;-1;" leaves "normal$3;7;-1;". The last '$'
					// splits off the level "normal", and removing "normal$" leaves "3;7;-1;".
					if(message.contains("$saveGame")){
						String inputAlert = message.replace("$saveGame$", "");
						int trovalivello = inputAlert.lastIndexOf("$");
						String livello = inputAlert.substring(0, trovalivello);
						String rispEsatte=inputAlert.replace(livello+"$", "");
						
						if(rispEsatte!=null && !rispEsatte.equals("")){
							// Removes the -1 markers, so "3;7;-1;" becomes "3;7;" before it is
							// stored.
							rispEsatte = rispEsatte.replace("-1;", "").replace("-1", "").trim();
						}
						
						if(livello!=null && !livello.equals("")){
							if(rispEsatte!=null){
								livello = livello.trim();
								// A game at beginner level is never stored; the user sees the
								// save-failed message instead.
								if(livello.equals("beginner")){
									message = getString(R.string.alert_salvataggio_failed);
								}
								else{
									dbManager.salvaPartita(livello, rispEsatte);
									message = getString(R.string.alert_salvataggio_success);
								}
								
						}
					}
				}
				}
			    // The dialog cannot be cancelled, so the only way out is OK, which always confirms
			    // the result and lets the page script continue.
			    new AlertDialog.Builder(answer).setTitle(getString(R.string.app_name)).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			            result.confirm();
			        }
			    }).setCancelable(false).create().show();
			    return true;
			}
			
			
			/*
			 * Gestione barra di caricamento
			 */
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				
				// Passes each loading progress value to chiudiBarra, which pairs with the
				// caricaBarra call at the start of init.
				chiudiBarra(newProgress);
				
			}
		});
		
	}
	
	/**
	 * Suona il suono
	 * @param typeSound Tipo di suono da riprodurre (da 1 a 5)
	 */
	public void suona(int typeSound){
    	// typeSound is one of the ids registered in onCreate, chosen by onJsAlert from the
    	// sentinel text.
    	mSoundManager.playSound(typeSound); //ESEGUO IL SUONO TYPESOUND
	}
	
	/**
	 * Gestione tasto home dialogo
	 * Riavvia l'activity e termina il processo corrente
	 */
	public void tornaHome(){
		
	    // Reached after the page's home confirm sends '$home'. It queues a new start of this
	    // activity and then kills the current process.
	    startActivity(new Intent(this, LookAnswer.class));
	    int pid = android.os.Process.myPid();
	    android.os.Process.killProcess(pid);
	    
	}
}
