package net.jalratia.eurojackpot;

public final class R {
    public static final class attr {
        /**
         * <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
         */
        public static final int transitionDrawable=0x7f010000;
        /**
         * <p>May be an integer value, such as "<code>100</code>".</p>
         */
        public static final int transitionDrawableLength=0x7f010001;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".</p>
         */
        public static final int transitionTextColorUp=0x7f010002;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".</p>
         */
        public static final int transitionTextColorDown=0x7f010003;
    }
    public static final class bool {
        /**
         * <p>Boolean value, true or false (for example: <code>true</code>).</p>
         */
        public static final int ga_autoActivityTracking=0x7f060000;
        /**
         * <p>Boolean value, true or false (for example: <code>true</code>).</p>
         */
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int button_white_cover=0x7f070000;
        public static final int dark_red=0x7f070001;
    }
    public static final class drawable {
        public static final int arrow_button_left=0x7f020000;
        public static final int arrow_button_right=0x7f020001;
        public static final int ball_checker=0x7f020002;
        public static final int ball_checker_euro=0x7f020003;
        public static final int ball_eurojackpot=0x7f020004;
        public static final int ball_eurojackpot_euro=0x7f020005;
        public static final int ball_grey=0x7f020006;
        public static final int ball_grey_euro=0x7f020007;
        public static final int ball_row=0x7f020008;
        public static final int banner=0x7f020009;
        public static final int banner_buy_lottery_tickets=0x7f02000a;
        public static final int bg=0x7f02000b;
        public static final int bg_language_select=0x7f02000c;
        public static final int bluerectangle=0x7f02000d;
        public static final int bottom_bar=0x7f02000e;
        public static final int button_back=0x7f02000f;
        public static final int button_buy_ticket=0x7f020010;
        public static final int button_check_ticket=0x7f020011;
        public static final int button_cover=0x7f020012;
        public static final int button_cover_normal=0x7f020013;
        public static final int button_edge_left=0x7f020014;
        public static final int button_edge_left_arrow=0x7f020015;
        public static final int button_edge_right=0x7f020016;
        public static final int button_edge_right_arrow=0x7f020017;
        public static final int button_generate=0x7f020018;
        public static final int button_more_results=0x7f020019;
        public static final int button_play=0x7f02001a;
        public static final int button_refresh=0x7f02001b;
        public static final int button_reset=0x7f02001c;
        public static final int button_settings=0x7f02001d;
        public static final int button_show_more=0x7f02001e;
        public static final int button_tile=0x7f02001f;
        public static final int buy_tickets=0x7f020020;
        public static final int casino_splash=0x7f020021;
        public static final int casino_splash_l=0x7f020022;
        public static final int cell_bg_date=0x7f020023;
        public static final int cell_bg_prize_box_lotto=0x7f020024;
        public static final int container=0x7f020025;
        public static final int container_next_main=0x7f020026;
        public static final int container_next_main_full=0x7f020027;
        public static final int date_bottom=0x7f020028;
        public static final int date_container=0x7f020029;
        public static final int date_top=0x7f02002a;
        public static final int greenrectangle=0x7f02002b;
        public static final int greyrectangle=0x7f02002c;
        public static final int ic_archive_off=0x7f02002d;
        public static final int ic_archive_on=0x7f02002e;
        public static final int ic_checker_off=0x7f02002f;
        public static final int ic_checker_on=0x7f020030;
        public static final int ic_games_off=0x7f020031;
        public static final int ic_games_on=0x7f020032;
        public static final int ic_generator_off=0x7f020033;
        public static final int ic_generator_on=0x7f020034;
        public static final int ic_results_off=0x7f020035;
        public static final int ic_results_on=0x7f020036;
        public static final int icon=0x7f020037;
        public static final int jackpot_container=0x7f020038;
        /**
         * Language selector
         */
        public static final int language_select_ball_croatian=0x7f020039;
        public static final int language_select_ball_danske=0x7f02003a;
        public static final int language_select_ball_dutch=0x7f02003b;
        public static final int language_select_ball_english=0x7f02003c;
        public static final int language_select_ball_estonian=0x7f02003d;
        public static final int language_select_ball_finnish=0x7f02003e;
        public static final int language_select_ball_german=0x7f02003f;
        public static final int language_select_ball_italian=0x7f020040;
        public static final int language_select_ball_norwegian=0x7f020041;
        public static final int language_select_ball_russian=0x7f020042;
        public static final int language_select_ball_slovenian=0x7f020043;
        public static final int language_select_ball_spanish=0x7f020044;
        public static final int line=0x7f020045;
        public static final int logo=0x7f020046;
        public static final int logo_euromillions=0x7f020047;
        public static final int logo_lotto=0x7f020048;
        public static final int logo_plus5=0x7f020049;
        public static final int logo_thunderball=0x7f02004a;
        public static final int message_box_bottom=0x7f02004b;
        public static final int message_box_middle=0x7f02004c;
        public static final int message_box_top=0x7f02004d;
        public static final int millionaire_raffle_box_bottom=0x7f02004e;
        public static final int millionaire_raffle_box_middle=0x7f02004f;
        public static final int millionaire_raffle_box_single=0x7f020050;
        public static final int millionaire_raffle_box_top=0x7f020051;
        public static final int mute_off=0x7f020052;
        public static final int mute_on=0x7f020053;
        public static final int page_nav=0x7f020054;
        public static final int page_nav_selected=0x7f020055;
        public static final int raffle=0x7f020056;
        public static final int red_progress_bar_drawable=0x7f020057;
        public static final int redrectangle=0x7f020058;
        public static final int selector_section_euromillions=0x7f020059;
        public static final int selector_section_euromillions_small=0x7f02005a;
        public static final int selector_section_lotto=0x7f02005b;
        public static final int selector_section_lotto_small=0x7f02005c;
        public static final int selector_section_plus5=0x7f02005d;
        public static final int selector_section_plus5_small=0x7f02005e;
        public static final int selector_section_thunderball=0x7f02005f;
        public static final int selector_section_thunderball_small=0x7f020060;
        public static final int skip_off=0x7f020061;
        public static final int skip_on=0x7f020062;
        public static final int splash_screen=0x7f020063;
        public static final int tab_archive_drawable=0x7f020064;
        public static final int tab_archive_selected=0x7f020065;
        public static final int tab_archive_unselected=0x7f020066;
        public static final int tab_checker_drawable=0x7f020067;
        public static final int tab_checker_selected=0x7f020068;
        public static final int tab_checker_unselected=0x7f020069;
        public static final int tab_drawable=0x7f02006a;
        public static final int tab_games_drawable=0x7f02006b;
        public static final int tab_games_selected=0x7f02006c;
        public static final int tab_games_unselected=0x7f02006d;
        public static final int tab_generator_drawable=0x7f02006e;
        public static final int tab_generator_selected=0x7f02006f;
        public static final int tab_generator_unselected=0x7f020070;
        public static final int tab_results_drawable=0x7f020071;
        public static final int tab_results_selected=0x7f020072;
        public static final int tab_results_unselected=0x7f020073;
        public static final int tab_selected=0x7f020074;
        public static final int tab_unselected=0x7f020075;
        public static final int text_tab_indicator=0x7f020076;
        public static final int ticker_container=0x7f020077;
        public static final int tickerbar=0x7f020078;
        public static final int ticketbutton=0x7f020079;
        public static final int top_bar=0x7f02007a;
        public static final int top_switcher_collapsed_background=0x7f02007b;
        public static final int top_switcher_expanded=0x7f02007c;
        public static final int top_switcher_expanded_background=0x7f02007d;
        public static final int transparent_pixel=0x7f02007e;
        public static final int whiterectangle=0x7f02007f;
        public static final int yellowback=0x7f020080;
    }
    public static final class id {
        public static final int Image1=0x7f08002c;
        public static final int ImageView01=0x7f080026;
        public static final int LinearLayout01=0x7f080024;
        public static final int MyButton1=0x7f08002b;
        public static final int MyButton2=0x7f08002a;
        public static final int TextView01=0x7f080005;
        public static final int TextViewRes=0x7f080059;
        public static final int adView=0x7f080051;
        public static final int adclickspace=0x7f080021;
        public static final int adskipbutton=0x7f080054;
        public static final int adskipbuttonbutton=0x7f080055;
        public static final int adwebview=0x7f080052;
        public static final int adwebviewsizer=0x7f080020;
        /**
         * Back button
         */
        public static final int back_button=0x7f080025;
        public static final int ballrow=0x7f08003e;
        public static final int ballrowheader=0x7f080008;
        public static final int ballrowrow=0x7f080009;
        public static final int breakdownrowprize=0x7f08000a;
        public static final int breakdownrowvalue=0x7f08000c;
        public static final int breakdownrowwinners=0x7f08000b;
        /**
         * Reload button
         */
        public static final int button_reload=0x7f080027;
        public static final int button_settings=0x7f080028;
        public static final int buytickets=0x7f080043;
        public static final int checkerballrowbackground=0x7f08001c;
        public static final int checkerballrowrow=0x7f08001f;
        public static final int checkercheckbutton=0x7f080015;
        public static final int checkerlayout=0x7f08000e;
        public static final int checkermainballs=0x7f080011;
        public static final int checkermessagetext=0x7f080013;
        public static final int checkerresetbutton=0x7f080014;
        public static final int checkerresultlayout=0x7f080016;
        public static final int checkerresultrowdate=0x7f08001d;
        public static final int checkerresultrowmatch=0x7f08001e;
        public static final int checkerresultscheckrow=0x7f080018;
        public static final int checkerresultscroller=0x7f08001a;
        public static final int checkerresultscrollerview=0x7f080019;
        public static final int checkerresultstitle=0x7f080017;
        public static final int checkerstarballs=0x7f080012;
        public static final int checkertitle=0x7f080010;
        public static final int datecontainer=0x7f080039;
        public static final int datedate=0x7f08003b;
        public static final int dateday=0x7f08003a;
        public static final int datemonth=0x7f08003c;
        public static final int fullballrow=0x7f08003d;
        public static final int fullballrowmask=0x7f080040;
        public static final int genballrow=0x7f080032;
        public static final int gencasinobanner=0x7f080035;
        public static final int generatorscroller=0x7f08002e;
        public static final int generatortitle=0x7f080030;
        public static final int gengenerate=0x7f080034;
        public static final int genshaketogenerate=0x7f080033;
        public static final int genyourrandomnumbersare=0x7f080031;
        public static final int image_progress=0x7f080023;
        public static final int image_splash_screen=0x7f080022;
        public static final int image_tab_icon=0x7f080004;
        public static final int jackpot=0x7f08005c;
        public static final int jackpotfordraw=0x7f08005b;
        public static final int jackpotwinners=0x7f080050;
        public static final int layout_archive_content=0x7f080002;
        public static final int layout_archive_tab=0x7f080003;
        public static final int layout_checker_content=0x7f08000f;
        public static final int layout_checker_tab=0x7f08001b;
        public static final int layout_games_content=0x7f080029;
        public static final int layout_games_tab=0x7f08002d;
        public static final int layout_generator_content=0x7f08002f;
        public static final int layout_generator_tab=0x7f080036;
        public static final int layout_results_content=0x7f080057;
        public static final int layout_results_tab=0x7f080058;
        public static final int layout_settings_content=0x7f08005a;
        public static final int lottoname=0x7f080037;
        public static final int mainticker=0x7f080042;
        public static final int menuView=0x7f08000d;
        public static final int miniad=0x7f080056;
        public static final int moreButton=0x7f080038;
        public static final int panelContent=0x7f080001;
        public static final int panelHandle=0x7f080000;
        public static final int progress_bar=0x7f080045;
        public static final int progress_layout=0x7f080044;
        public static final int progress_text=0x7f080046;
        public static final int rafflelayout=0x7f08005d;
        public static final int res_button_reload=0x7f080047;
        public static final int res_button_settings=0x7f080048;
        public static final int resultbox=0x7f080007;
        public static final int settingsLayout=0x7f080049;
        public static final int singleball=0x7f080006;
        public static final int tab1=0x7f08004b;
        public static final int tab2=0x7f08004c;
        public static final int tab3=0x7f08004d;
        public static final int tab4=0x7f08004e;
        public static final int tab5=0x7f08004f;
        /**
         * Tabs
         */
        public static final int tabbackLL=0x7f08004a;
        public static final int tickerbar=0x7f080041;
        public static final int touchforinfo=0x7f08003f;
        public static final int undertheline=0x7f080053;
    }
    public static final class layout {
        public static final int archive=0x7f030000;
        public static final int archive_tab=0x7f030001;
        public static final int ball=0x7f030002;
        public static final int ballrow=0x7f030003;
        public static final int breakdownrow=0x7f030004;
        public static final int checker=0x7f030005;
        public static final int checker_tab=0x7f030006;
        public static final int checkerballrow=0x7f030007;
        public static final int customad=0x7f030008;
        public static final int error=0x7f030009;
        public static final int games=0x7f03000a;
        public static final int games_tab=0x7f03000b;
        public static final int generator=0x7f03000c;
        public static final int generator_tab=0x7f03000d;
        public static final int initialballrow=0x7f03000e;
        public static final int main_tabbed=0x7f03000f;
        public static final int mainballrow=0x7f030010;
        public static final int results=0x7f030011;
        public static final int results_tab=0x7f030012;
        public static final int settings=0x7f030013;
        public static final int singleresult=0x7f030014;
        public static final int splash=0x7f030015;
    }
    public static final class raw {
        public static final int arrow=0x7f040000;
        public static final int boing=0x7f040001;
        public static final int bowling=0x7f040002;
        public static final int burp=0x7f040003;
        public static final int cash=0x7f040004;
        public static final int fart=0x7f040005;
        public static final int honk=0x7f040006;
        public static final int machine=0x7f040007;
        public static final int punch=0x7f040008;
        public static final int ray=0x7f040009;
        public static final int roll=0x7f04000a;
    }
    public static final class string {
        /**
         * the ID number of the Google Analytics account
         */
        public static final int ga_trackingId=0x7f050000;
        public static final int app_name=0x7f05000c;
        public static final int box_change=0x7f050080;
        public static final int box_close=0x7f05000d;
        public static final int box_no_internet=0x7f05000e;
        public static final int box_no_internet_full=0x7f05000f;
        public static final int box_try_in_browser=0x7f050010;
        public static final int box_unable_to_connect=0x7f050012;
        public static final int box_unable_to_connect_full=0x7f050011;
        public static final int btn_check=0x7f050013;
        public static final int btn_generate=0x7f050014;
        public static final int btn_load_more=0x7f050015;
        public static final int btn_reset=0x7f050016;
        public static final int button_back=0x7f050017;
        public static final int button_cancel=0x7f050018;
        public static final int button_next=0x7f050019;
        public static final int button_ok=0x7f05001a;
        public static final int button_play=0x7f05001b;
        public static final int button_save=0x7f05001c;
        public static final int create_table_ads=0x7f050008;
        public static final int create_table_audio=0x7f050009;
        public static final int create_table_checker_balls=0x7f050004;
        public static final int create_table_loc=0x7f05000b;
        public static final int create_table_lotteries=0x7f050001;
        public static final int create_table_prizes=0x7f050005;
        public static final int create_table_result_balls=0x7f050003;
        public static final int create_table_results=0x7f050002;
        public static final int create_table_settings=0x7f050007;
        public static final int create_table_timestamp=0x7f05000a;
        public static final int create_table_update=0x7f050006;
        public static final int hdr_check_ticket=0x7f05001d;
        public static final int hdr_random_ticket_gen=0x7f05001e;
        public static final int hdr_view_archives=0x7f05001f;
        public static final int msg_1_jackpot=0x7f050020;
        public static final int msg_amount=0x7f050021;
        public static final int msg_and=0x7f050022;
        public static final int msg_ball=0x7f050023;
        public static final int msg_balls=0x7f050024;
        public static final int msg_being_generated=0x7f050025;
        public static final int msg_check_numbers=0x7f050027;
        public static final int msg_checking_for_updates=0x7f050026;
        public static final int msg_currencies=0x7f050028;
        /**
         * Default Currency
         */
        public static final int msg_currency_default=0x7f050029;
        public static final int msg_date=0x7f05002a;
        public static final int msg_draw_info=0x7f05002b;
        public static final int msg_estimated_jackpot=0x7f05002d;
        public static final int msg_euro_result=0x7f05002e;
        public static final int msg_get_lang=0x7f05002f;
        public static final int msg_issue_with_mobile_connections=0x7f050030;
        public static final int msg_jackpot=0x7f050031;
        public static final int msg_languages=0x7f050033;
        public static final int msg_latest_5=0x7f050034;
        public static final int msg_match=0x7f050035;
        public static final int msg_no_breakdown=0x7f050036;
        public static final int msg_no_internet=0x7f050075;
        public static final int msg_no_internet_head=0x7f050074;
        public static final int msg_no_jackpot=0x7f050032;
        public static final int msg_no_matches=0x7f050037;
        public static final int msg_no_prize_info=0x7f050038;
        public static final int msg_no_winners=0x7f05007a;
        public static final int msg_number=0x7f050039;
        public static final int msg_numbers=0x7f05003a;
        public static final int msg_prize_details=0x7f05003b;
        public static final int msg_prizes=0x7f05003c;
        public static final int msg_problem_contacting_server=0x7f05003d;
        public static final int msg_refresh_locked=0x7f05003e;
        public static final int msg_rollover=0x7f05003f;
        public static final int msg_secondary_ball=0x7f050040;
        public static final int msg_secondary_balls=0x7f050041;
        public static final int msg_select=0x7f050042;
        public static final int msg_shake_for_generate=0x7f050043;
        public static final int msg_skip_ad=0x7f050073;
        public static final int msg_star=0x7f050044;
        public static final int msg_stars=0x7f050045;
        public static final int msg_stars_long=0x7f05007b;
        public static final int msg_this_jackpot=0x7f050046;
        public static final int msg_touch_for_info=0x7f050047;
        public static final int msg_update_available=0x7f050078;
        public static final int msg_update_available_header=0x7f050077;
        public static final int msg_update_complete=0x7f050048;
        public static final int msg_update_download=0x7f050079;
        public static final int msg_update_failed=0x7f050049;
        public static final int msg_update_loading=0x7f05004a;
        public static final int msg_updated=0x7f05004b;
        public static final int msg_using_cached_data=0x7f05004c;
        public static final int msg_view_info=0x7f05002c;
        public static final int msg_winners=0x7f05004d;
        public static final int msg_you_matched=0x7f05004e;
        public static final int msg_your_random_numbers=0x7f05004f;
        public static final int select_currency=0x7f050050;
        public static final int select_language=0x7f050051;
        public static final int select_lotteries=0x7f050052;
        public static final int settings_header_many_lottos_chosen=0x7f050055;
        public static final int settings_header_no_lottos_chosen=0x7f050056;
        public static final int settings_message_many_lottos_chosen=0x7f050053;
        public static final int settings_message_no_lottos_chosen=0x7f050054;
        public static final int settings_selector_title_AF=0x7f050057;
        public static final int settings_selector_title_EU=0x7f050059;
        public static final int settings_selector_title_NA=0x7f05005a;
        public static final int settings_selector_title_OZ=0x7f050058;
        public static final int settings_selector_title_SA=0x7f05005b;
        public static final int tab_archive=0x7f05005d;
        public static final int tab_checker=0x7f05005e;
        public static final int tab_games=0x7f05005f;
        public static final int tab_generator=0x7f050060;
        public static final int tab_results=0x7f050061;
        public static final int tab_settings=0x7f050062;
        public static final int tbc=0x7f050063;
        public static final int tck_buy_online=0x7f050065;
        public static final int tck_buy_tickets=0x7f050064;
        public static final int tck_day=0x7f050066;
        public static final int tck_days=0x7f050067;
        public static final int tck_hour=0x7f050068;
        public static final int tck_hours=0x7f050069;
        public static final int tck_minute=0x7f05006a;
        public static final int tck_minutes=0x7f05006b;
        public static final int tck_next=0x7f05007f;
        public static final int tck_next_draw_date=0x7f05006c;
        public static final int tck_next_jackpot=0x7f05006d;
        public static final int tck_please_wait=0x7f05006e;
        public static final int tck_preparing=0x7f05006f;
        public static final int tck_till_next_draw=0x7f050070;
        public static final int tck_time_left=0x7f050071;
        public static final int thousands_seperator=0x7f05007c;
        public static final int url_asp=0x7f05007d;
        public static final int xml_link=0x7f05007e;
        public static final int app_config=0x7f050081;
        public static final int base_url=0x7f050082;
        public static final int month_feb=0x7f050083;
        public static final int msg_continue=0x7f050076;
        public static final int your_chosen_numbers=0x7f050072;
        public static final int msg_contacting_lottery_server=0x7f05005c;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a SmoothButton.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SmoothButton_transitionDrawable net.jalratia.eurojackpot:transitionDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #SmoothButton_transitionDrawableLength net.jalratia.eurojackpot:transitionDrawableLength}</code></td><td></td></tr>
         * <tr><td><code>{@link #SmoothButton_transitionTextColorUp net.jalratia.eurojackpot:transitionTextColorUp}</code></td><td></td></tr>
         * <tr><td><code>{@link #SmoothButton_transitionTextColorDown net.jalratia.eurojackpot:transitionTextColorDown}</code></td><td></td></tr>
         * </table>
         * @see #SmoothButton_transitionDrawable
         * @see #SmoothButton_transitionDrawableLength
         * @see #SmoothButton_transitionTextColorUp
         * @see #SmoothButton_transitionTextColorDown
         */
        public static final int[] SmoothButton = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
         * <p>This symbol is the offset where the {@link net.jalratia.eurojackpot.R.attr#transitionDrawable}
         * attribute's value can be found in the {@link #SmoothButton} array.
         *
         *
         * <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         *
         * @attr name net.jalratia.eurojackpot:transitionDrawable
         */
        public static final int SmoothButton_transitionDrawable = 0;
        /**
         * <p>This symbol is the offset where the {@link net.jalratia.eurojackpot.R.attr#transitionDrawableLength}
         * attribute's value can be found in the {@link #SmoothButton} array.
         *
         *
         * <p>May be an integer value, such as "<code>100</code>".
         *
         * @attr name net.jalratia.eurojackpot:transitionDrawableLength
         */
        public static final int SmoothButton_transitionDrawableLength = 1;
        /**
         * <p>This symbol is the offset where the {@link net.jalratia.eurojackpot.R.attr#transitionTextColorUp}
         * attribute's value can be found in the {@link #SmoothButton} array.
         *
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         *
         * @attr name net.jalratia.eurojackpot:transitionTextColorUp
         */
        public static final int SmoothButton_transitionTextColorUp = 2;
        /**
         * <p>This symbol is the offset where the {@link net.jalratia.eurojackpot.R.attr#transitionTextColorDown}
         * attribute's value can be found in the {@link #SmoothButton} array.
         *
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         *
         * @attr name net.jalratia.eurojackpot:transitionTextColorDown
         */
        public static final int SmoothButton_transitionTextColorDown = 3;
    }
}
