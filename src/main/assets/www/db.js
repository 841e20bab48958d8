// I rebus di ogni livello: l'immagine e la soluzione, nello stesso ordine.
var immaginiBeginner = ['images/rebus/beginner1.jpg', 'images/rebus/beginner2.jpg'];
var soluzioniBeginner = ['topolino', 'paperino'];
var immaginiEasy = ['images/rebus/easy1.jpg', 'images/rebus/easy2.jpg'];
var soluzioniEasy = ['pippo', 'pluto'];
var immaginiNormal = ['images/rebus/normal1.jpg', 'images/rebus/normal2.jpg'];
var soluzioniNormal = ['dylan dog', 'groucho'];
var immaginiHard = ['images/rebus/hard1.jpg', 'images/rebus/hard2.jpg'];
var soluzioniHard = ['zio paperone', 'nonna papera'];
var immaginiVeryHard = ['images/rebus/veryHard1.jpg', 'images/rebus/veryHard2.jpg'];
var soluzioniVeryHard = ['gambadilegno', 'archimede pitagorico'];
