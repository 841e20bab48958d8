package quiz.rebus.fumetti.dylan.dog.topolino.it;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int modalitaweb=0x7f060000;
        public static final int pubblicita=0x7f060001;
    }
    public static final class layout {
        public static final int modalitaweb=0x7f030000;
    }

    public static final class raw {
        public static final int clap = 0x7f040000;
        public static final int intro = 0x7f040001;
        public static final int sadtrombone = 0x7f040002;
        public static final int winall = 0x7f040003;
        public static final int winlevel = 0x7f040004;
    }

    public static final class string {
    	public static final int alert_audio_attivo=0x7f050007;
    	public static final int alert_audio_disattivo=0x7f050008;
    	public static final int alert_backhome=0x7f05000e;
    	public static final int alert_newgame=0x7f05000c;
    	public static final int alert_pre_voto=0x7f05000b;
    	public static final int alert_salvataggio_failed=0x7f050009;
        public static final int alert_salvataggio_success=0x7f05000a;
        public static final int alert_savegame=0x7f05000d;
        public static final int app_author=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int app_title=0x7f050001;
        public static final int app_version=0x7f050002;
        public static final int button_cancel=0x7f050018;
        public static final int button_closepage=0x7f050014;
        public static final int button_confirm=0x7f050017;
        public static final int button_info=0x7f05000f;
        public static final int button_loadgame=0x7f050013;
        public static final int button_newgame=0x7f050011;
        public static final int button_newgame2=0x7f050012;
        public static final int button_otherapp=0x7f050016;
        public static final int button_play=0x7f050010;
        public static final int button_rate=0x7f050015;
        public static final int button_savegame=0x7f050019;
        public static final int label_indovina_difficulty=0x7f05001e;
        public static final int label_indovina_jolly_chiedi=0x7f05001f;
        public static final int label_indovina_jolly_info=0x7f050020;
        public static final int label_indovina_touchwrite=0x7f050022;
        public static final int label_indovina_writetext=0x7f050021;
        public static final int label_introduzione=0x7f05001a;
        public static final int label_introduzione_link=0x7f05001b;
        public static final int label_introduzione_linkfb=0x7f05001d;
        public static final int label_introduzione_linkothers=0x7f05001c;
        public static final int no=0x7f050006;
        public static final int progress_bar=0x7f050004;
        public static final int si=0x7f050005;
    }

}
