// The page that LookAnswer generated (kept by LookAnswerTest under target/pages),
// played with the packaged www assets in jsdom. alert() and confirm() stand for LookAnswer.
const { test } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const { pathToFileURL } = require('node:url');
const { JSDOM, VirtualConsole } = require('jsdom');

const strings = {};
for (const [, name, text] of fs.readFileSync('src/main/res/values/strings.xml', 'utf8').matchAll(/<string name="(\w+)">([^<]*)</g))
	strings[name] = text.replace(/&amp;/g, '&');

const pause = () => new Promise(resolve => setTimeout(resolve, 20));

async function open(page) {
	const alerts = [];
	const game = { alerts, answer: true };
	const dom = new JSDOM(fs.readFileSync('target/pages/' + page, 'utf8'), {
		url: pathToFileURL('target/assets/www/index.html').href,
		runScripts: 'dangerously',
		resources: 'usable',
		virtualConsole: new VirtualConsole(), // jsdom does not leave the page for the store links
		beforeParse(window) {
			window.alert = message => alerts.push(String(message));
			window.confirm = () => game.answer;
		}
	});
	const window = game.window = dom.window;
	await new Promise(resolve => window.addEventListener('load', resolve));
	await pause();
	game.$ = id => window.document.getElementById(id);
	game.click = async element => { element.click(); await pause(); };
	game.link = text => [...window.document.querySelectorAll('a')].find(a => a.textContent === text);
	game.shows = () => [...window.document.querySelectorAll('#jqt > div.current')].map(div => div.id);
	game.image = id => game.$(id).src.replace(/^.*\/www\//, '');
	game.reply = async answer => {
		game.$('idRisposta').value = answer;
		await game.click(game.link(strings.button_confirm));
	};
	// Solves the rebus on screen, then the next one until the level is won
	game.solveLevel = async () => {
		const level = window.livelloGlobal;
		while (true) {
			await game.reply(game.solution());
			if (window.livelloGlobal !== level || game.$('indovinaTab').style.display === 'none')
				return;
			await game.click(game.$('idImgNext'));
		}
	};
	game.solution = () => window[{ beginner: 'soluzioniBeginner', easy: 'soluzioniEasy', normal: 'soluzioniNormal',
		hard: 'soluzioniHard', veryHard: 'soluzioniVeryHard' }[window.livelloGlobal]][window.indiceGlobal - 1];
	return game;
}

test('answer: right, wrong, empty and cancel', async () => {
	const game = await open('start.html');
	await game.reply(' TOPOLINO ');
	assert.strictEqual(game.image('idEsitoImg'), 'images/true.bmp');
	assert.strictEqual(game.$('soluzioneTxt').textContent, 'topolino');
	assert.strictEqual(game.$('contaSoluzioniTxt').textContent, '1/2');
	assert.deepStrictEqual(game.alerts.slice(-2), ['$successSound', '$hideKeyboard']);

	await game.click(game.$('idImgNext'));
	await game.reply('pippo');
	assert.strictEqual(game.image('idEsitoImg'), 'images/false.bmp');
	assert.strictEqual(game.$('contaSoluzioniTxt').textContent, '1/2');
	assert.strictEqual(game.alerts.at(-2), '$failedSound');

	await game.reply('  ');
	assert.strictEqual(game.alerts.at(-1), strings.label_indovina_writetext);
	game.$('idRisposta').value = 'paper';
	await game.click(game.link(strings.button_cancel));
	assert.strictEqual(game.$('idRisposta').value, '');
});

test('next rebus shows the ones before it and the count', async () => {
	const game = await open('start.html');
	assert.strictEqual(game.image('idImmagine'), 'images/rebus/beginner1.jpg');
	assert.strictEqual(game.$('idImmagineLittle1').style.display, 'none');
	await game.reply('topolino');
	await game.click(game.$('idImgNext'));
	assert.strictEqual(game.image('idImmagine'), 'images/rebus/beginner2.jpg');
	assert.strictEqual(game.image('idEsitoImg'), 'images/bigDoubt.bmp');
	assert.strictEqual(game.image('idImmagineLittle1'), 'images/rebus/beginner1.jpg');
	assert.strictEqual(game.image('idEsitoImgLittle1'), 'images/true.bmp');
	assert.strictEqual(game.$('contaSoluzioniTxt').textContent, '1/2');
	await game.click(game.$('idImgNext'));
	assert.strictEqual(game.image('idImmagine'), 'images/rebus/beginner1.jpg');
});

test('jolly writes the solution once a game, after a yes', async () => {
	const game = await open('start.html');
	game.answer = false;
	await game.click(game.$('idImmagineJolly'));
	assert.strictEqual(game.$('idRisposta').value, '');
	game.answer = true;
	await game.click(game.$('idImgNext'));
	await game.click(game.$('idImmagineJolly'));
	assert.strictEqual(game.$('idRisposta').value, 'paperino');
	assert.strictEqual(game.$('idImmagineJolly').style.display, 'none');
});

test('levels move on until veryHard ends the game', async () => {
	const game = await open('start.html');
	await game.solveLevel();
	assert.strictEqual(game.window.livelloGlobal, 'easy');
	assert.ok(game.alerts.includes('$winnerLevelSound'));
	assert.strictEqual(game.image('idImgLevel'), 'images/2starsborder.png');
	assert.strictEqual(game.image('idImmagine'), 'images/rebus/easy1.jpg');
	assert.strictEqual(game.$('contaSoluzioniTxt').textContent, '0/2');
	for (const level of ['easy', 'normal', 'hard', 'veryHard']) {
		assert.strictEqual(game.window.livelloGlobal, level);
		await game.solveLevel();
	}
	assert.strictEqual(game.alerts.filter(alert => alert === '$winnerLevelSound').length, 4);
	assert.strictEqual(game.alerts.at(-2), '$winnerSound');
	for (const id of ['idImgNext', 'idEsitoImg', 'idImmagineJolly', 'indovinaTab'])
		assert.strictEqual(game.$(id).style.display, 'none');
});

test('new game goes back to the first beginner rebus after a yes', async () => {
	const game = await open('start.html');
	await game.solveLevel();
	await game.click(game.$('idImmagineJolly'));
	game.answer = false;
	await game.click(game.link(strings.button_newgame2));
	assert.strictEqual(game.window.livelloGlobal, 'easy');
	game.answer = true;
	await game.click(game.link(strings.button_newgame2));
	assert.strictEqual(game.window.livelloGlobal, 'beginner');
	assert.strictEqual(game.image('idImmagine'), 'images/rebus/beginner1.jpg');
	assert.strictEqual(game.image('idImgLevel'), 'images/1starsborder.png');
	assert.strictEqual(game.$('contaSoluzioniTxt').textContent, '0/2');
	assert.strictEqual(game.$('idImmagineJolly').style.display, '');
});

test('save sends the level and each rebus solved or -1', async () => {
	const game = await open('start.html');
	await game.solveLevel();
	await game.click(game.$('idImgNext'));
	await game.reply('pluto');
	await game.click(game.link(strings.button_savegame));
	assert.strictEqual(game.alerts.at(-1), '$saveGame$easy$-1;2;');
});

test('load restores the level and shows the rebus after the last solved', async () => {
	const game = await open('saved.html');
	await game.click(game.link(strings.button_loadgame));
	assert.deepStrictEqual(game.shows(), ['indovina']);
	assert.strictEqual(game.window.livelloGlobal, 'hard');
	assert.strictEqual(game.image('idImgLevel'), 'images/4starsborder.png');
	assert.strictEqual(game.image('idImmagine'), 'images/rebus/hard1.jpg');
	assert.strictEqual(game.$('contaSoluzioniTxt').textContent, '1/2');
	await game.click(game.$('idImgNext'));
	assert.strictEqual(game.image('idEsitoImg'), 'images/true.bmp');
	await game.click(game.$('idImgNext'));
	await game.reply(game.solution());
	assert.strictEqual(game.window.livelloGlobal, 'veryHard');
});

test('audio icon toggles the sounds', async () => {
	const game = await open('start.html');
	assert.deepStrictEqual(game.alerts, ['$introSound']);
	const icon = game.window.document.querySelector('#intro .toolbar img');
	await game.click(icon);
	assert.strictEqual(game.alerts.at(-1), '$soundoff');
	assert.strictEqual(icon.getAttribute('src'), 'images/audiooff.png');
	await game.reply('topolino');
	assert.deepStrictEqual(game.alerts.slice(-2), ['$soundoff', '$hideKeyboard']);
	await game.click(icon);
	assert.strictEqual(game.alerts.at(-1), '$soundon');
	assert.strictEqual(icon.getAttribute('src'), 'images/audioon.png');
});

test('pages show one at a time, home asks, links go to the strings', async () => {
	const game = await open('start.html');
	assert.deepStrictEqual(game.shows(), ['intro']);
	await game.click(game.window.document.querySelector('#intro #infoButton'));
	assert.deepStrictEqual(game.shows(), ['about']);
	await game.click(game.link(strings.button_closepage));
	assert.deepStrictEqual(game.shows(), ['intro']);
	await game.click(game.link(strings.button_play));
	assert.deepStrictEqual(game.shows(), ['indovina']);

	const home = game.window.document.querySelector('#indovina .toolbar img');
	game.answer = false;
	await game.click(home);
	assert.notStrictEqual(game.alerts.at(-1), '$home');
	game.answer = true;
	await game.click(home);
	assert.strictEqual(game.alerts.at(-1), '$home');

	assert.ok(game.link(strings.button_rate).getAttribute('href').includes(`'${strings.label_introduzione_link}'`));
	assert.ok(game.link(strings.button_otherapp).getAttribute('href').includes(`'${strings.label_introduzione_linkothers}'`));
	assert.ok(game.window.document.querySelector('#intro a img[src="images/fb.png"]').parentNode.getAttribute('href')
		.includes(`'${strings.label_introduzione_linkfb}'`));
	await game.click(game.link(strings.button_rate));
	assert.strictEqual(game.alerts.at(-1), strings.alert_pre_voto);
});
