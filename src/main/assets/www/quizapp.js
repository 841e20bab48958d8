// Il gioco della pagina indovina: livelli, rebus, risposte e salvataggio.
// livelloGlobal, indiceGlobal e audioGlobal sono dichiarate dalla pagina.
var livelli = ['beginner', 'easy', 'normal', 'hard', 'veryHard'];
var immaginiLivelli = [immaginiBeginner, immaginiEasy, immaginiNormal, immaginiHard, immaginiVeryHard];
var soluzioniLivelli = [soluzioniBeginner, soluzioniEasy, soluzioniNormal, soluzioniHard, soluzioniVeryHard];
var scelte = new Array(); // esito di ogni rebus del livello, per numero di rebus (da 1)
var contaRispEsatte = 0;
var quizTotali = soluzioniBeginner.length;
var risposteEsatte = '';

function trim(testo) {
	return testo.replace(/^\s+|\s+$/g, '');
}

// Chiede a LookAnswer un suono, se l'audio e' attivo
function suona(suono) {
	if (audioGlobal === 'on')
		alert(suono);
}

function esito(numero) {
	return scelte[numero] ? scelte[numero] : 'images/bigDoubt.bmp';
}

// Mostra il rebus numero indice+1 del livello (dopo l'ultimo, di nuovo il primo)
function cambiaImmagine(indice) {
	var livello = livelli.indexOf(livelloGlobal);
	var immagini = immaginiLivelli[livello];
	if (indice >= immagini.length)
		indice = 0;
	indiceGlobal = indice + 1;
	document.getElementById('idImmagine').src = immagini[indice];
	document.getElementById('idEsitoImg').src = esito(indiceGlobal);
	document.getElementById('soluzioneTxt').innerHTML = scelte[indiceGlobal] === 'images/true.bmp' ? soluzioniLivelli[livello][indice] : '';
	// I tre rebus prima di questo, con il loro esito
	for (var conta = 1; conta <= 3; conta++) {
		var numero = indiceGlobal - conta;
		var visibile = numero >= 1 ? '' : 'none';
		document.getElementById('idImmagineLittle' + conta).style.display = visibile;
		document.getElementById('idEsitoImgLittle' + conta).style.display = visibile;
		if (numero >= 1) {
			document.getElementById('idImmagineLittle' + conta).src = immagini[numero - 1];
			document.getElementById('idEsitoImgLittle' + conta).src = esito(numero);
		}
	}
	document.getElementById('contaSoluzioniTxt').innerHTML = contaRispEsatte + '/' + quizTotali;
}

// Passa al livello dopo livelloGlobal ('reload' riparte dal primo)
function cambiaLivello() {
	var livello = livelloGlobal === 'reload' ? 0 : livelli.indexOf(livelloGlobal) + 1;
	livelloGlobal = livelli[livello];
	scelte = new Array();
	contaRispEsatte = 0;
	quizTotali = soluzioniLivelli[livello].length;
	document.getElementById('idImgLevel').src = 'images/' + (livello + 1) + 'starsborder.png';
}

function controllaRisposta(risposta, indice) {
	var esatta = trim(risposta).toLowerCase() === soluzioniLivelli[livelli.indexOf(livelloGlobal)][indice - 1].toLowerCase();
	if (scelte[indice] === 'images/true.bmp')
		contaRispEsatte--;
	if (esatta)
		contaRispEsatte++;
	scelte[indice] = esatta ? 'images/true.bmp' : 'images/false.bmp';
	cambiaImmagine(indice - 1);
	suona(esatta ? '$successSound' : '$failedSound');
	if (contaRispEsatte < quizTotali)
		return;
	if (livelloGlobal === 'veryHard') {
		// Fine del gioco: nuovaPartita e caricaPartita mostrano di nuovo questi elementi
		suona('$winnerSound');
		document.getElementById('idImgNext').style.display = 'none';
		document.getElementById('idEsitoImg').style.display = 'none';
		document.getElementById('idImmagineJolly').style.display = 'none';
		document.getElementById('indovinaTab').style.display = 'none';
		return;
	}
	suona('$winnerLevelSound');
	cambiaLivello();
	cambiaImmagine(0);
}

// Per ogni rebus del livello il suo numero se risolto, altrimenti -1, ognuno seguito da ';'
function saveScelte(totali) {
	risposteEsatte = '';
	for (var numero = 1; numero <= totali; numero++)
		risposteEsatte += (scelte[numero] === 'images/true.bmp' ? numero : -1) + ';';
}
