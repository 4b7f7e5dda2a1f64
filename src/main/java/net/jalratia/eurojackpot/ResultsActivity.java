/*
 * Shows the results tab as one of three pages, chosen by CURRENT_PAGE. initpage empties the
 * content layout and hands off to the builder for the current page. Links, the back key and the
 * shared back button change the page through openPage or CURRENT_PAGE and then call initpage
 * again. openPage stores the chosen draw in SettingsHandler.CURRENT_RESULTS_RESULT, and page 3
 * reads it back from there. While the activity is resumed, a Handler runs the ticker every two
 * seconds; onPause stops it and saves the page for the next instance.
 */
package net.jalratia.eurojackpot;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.jalranix.ads.AdvertContainer;
import com.jalranix.common.AnalyticsTracker;
import com.jalranix.common.DateFunctions;
import com.jalranix.common.SettingsHandler;
import com.jalranix.containers.Lottery;
import com.jalranix.containers.Prize;
import com.jalranix.containers.ResultContainer;
import com.jalranix.containers.Settings;
import com.jalranix.database.DB;
import com.jalranix.json.Full180Tasks;
import com.jalranix.languages.MyLanguage;
import com.jalranix.views.BallRow;
import com.jalranix.views.BreakdownRow;
import com.jalranix.views.CustomAd;
import com.jalranix.views.InitialBallRow;
import com.jalranix.views.MainBallRow;
import com.jalranix.views.SingleBallRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ResultsActivity extends Activity {
    /**
     * The int CURRENT_PAGE controls which page is loaded.
     * CURRENT_PAGE = 1 is the latest draw
     * CURRENT_PAGE = 2 is the latest five draws
     * CURRENT_PAGE = 3 is one draw with its prize breakdown
     */
    private int CURRENT_PAGE = SettingsHandler.CURRENT_RESULTS_PAGE;

    // Milliseconds between ticker steps
    private static final int TICKER_GAP = 2000;

    /**
     * Every page builder adds its views here. initpage empties it first, so two pages never stack.
     */
    private LinearLayout resultsContent;
    /**
     * Only showLatest sets this. It stays null on pages 2 and 3 and on an empty page 1, and the
     * ticker checks for that before stepping it.
     */
    private InitialBallRow initialRow;
    /**
     * Made with no looper argument, so it posts to the thread that builds the activity, the main
     * thread, where the ticker can touch views.
     */
    private final Handler tickerHandler = new Handler();
    /**
     * Example: on a screen 1080 pixels wide at density 3.0, this is 1080/15 = 72 px, divided by 3
     * = 24. setTextSize takes that as 24 sp, for the page 2 heading.
     */
    private float titlefontsize;
    /**
     * Stays false unless custom_state is 1 and ProcessAds returns an ad state. It is decided once
     * per onCreate, not on each rebuild.
     */
    private boolean showCustomAd = false;

    /**
     * Steps the ticker of the latest draw, and rebuilds the page once a download has ended.
     */
    private final Runnable ticker = new Runnable() {
        public void run() {
            // The flag is cleared before the rebuild, so one ended download causes one rebuild and
            // one background task, not one on every tick.
            if (MainTabbedActivity.refreshview) {
                MainTabbedActivity.refreshview = false;
                // The newest draws are saved; the older ones follow in the background.
                new Full180Tasks().execute();
                initpage();
            }
            // On pages 2 and 3, or when no draw is stored yet, there is no row to step.
            if (initialRow != null) {
                initialRow.advanceticker();
                initialRow.flipticket();
            }
            // The ticker re-posts itself, so it keeps running until onPause removes it.
            tickerHandler.postDelayed(this, TICKER_GAP);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.results);

        resultsContent = (LinearLayout) findViewById(R.id.layout_results_content);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        titlefontsize = (screenWidth / (float) 15) / getResources().getDisplayMetrics().density;

        // Each opening of the tab counts once towards the ad rule.
        if (Settings.custom_state == 1) {
            // The ad state is read, its showads decides this instance, and then it is written
            // back. A null result leaves the flag false and writes nothing.
            AdvertContainer theAds = DB.ProcessAds();
            if (theAds != null) {
                showCustomAd = theAds.showads;
                DB.writebackAds(theAds);
            }
        }

        // onResume calls initpage again right after this, so the page is built twice when the
        // activity opens.
        initpage();
    }

    // Back is consumed on key down; the real action happens in onKeyUp.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false, so the default handling still gets them.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // From the first page, back leaves the app. From the others, it steps back a page.
            if (CURRENT_PAGE == 1) {
                closeapp();
            } else {
                // Example: a draw opened from page 1 is page 3, and back goes to page 2, the five
                // draws, not to page 1.
                CURRENT_PAGE--;
                initpage();
            }
        }
        return false;
    }

    private void closeapp() {
        // With CLEAR_TOP, if the splash is already in the task, every activity above it is closed.
        // The EXIT extra is the flag the tests read from this intent.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    private void initBackButton() {
        // The button belongs to the main activity. Each onResume sets this listener again, so the
        // tab on screen owns the button.
        MainTabbedActivity.buttonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the back key, this button never leaves the app. initpage hides it on page
                // 1 anyway.
                if (CURRENT_PAGE > 1) {
                    CURRENT_PAGE--;
                    initpage();
                }
            }
        });
    }

    /**
     * Init the page, called when current page is changed and when activity is
     * started
     */
    void initpage() {
        resultsContent.removeAllViews();
        // Dropped with the old views, so the ticker never steps a row that is no longer on screen.
        initialRow = null;

        MainTabbedActivity.buttonBack.setVisibility(CURRENT_PAGE > 1 ? View.VISIBLE : View.INVISIBLE);

        switch (CURRENT_PAGE) {
            case 2:
                showLatestFive();
                break;
            case 3:
                showResult(SettingsHandler.CURRENT_RESULTS_RESULT);
                break;
            // Covers page 1 and any other value, so a stray saved page number still gets the
            // newest draw.
            default:
                showLatest();
                break;
        }
    }

    private void openPage(int thePage, ResultContainer theResult) {
        // Stored before the page changes, because showResult, called through initpage, reads the
        // draw from this static.
        SettingsHandler.CURRENT_RESULTS_RESULT = theResult;
        CURRENT_PAGE = thePage;
        initpage();
    }

    private void openLink(String theURL) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(theURL)));
    }

    /**
     * Page 1: the custom ad when the config and the ad counter allow it, then the newest draw
     */
    private void showLatest() {
        if (showCustomAd) {
            addCustomAd();
        }

        // An empty list shows the loading message and returns, so initialRow stays null until a
        // later rebuild finds draws.
        List<ResultContainer> theRc = DB.fetch5Results(0);
        if (theRc.isEmpty()) {
            addMessage(getString(R.string.msg_update_loading));
            return;
        }

        final ResultContainer latest = theRc.get(0);
        initialRow = new InitialBallRow(this, latest);
        initialRow.moreResults.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(2, null);
            }
        });
        initialRow.fullBallRowMask.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(3, latest);
            }
        });
        initialRow.tickets.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsTracker.buttonpush("Buy_Tickets");
                openLink(Lottery.MyLotto[0].ticketURL);
            }
        });
        resultsContent.addView(initialRow);
    }

    private void addCustomAd() {
        // Any failure while building the ad is printed, and the page goes on without it.
        try {
            CustomAd theAd = new CustomAd(this);
            theAd.adClickSpace.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openLink(Settings.custom_url);
                }
            });
            resultsContent.addView(theAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 2: the latest five draws, each opening its own page 3
     */
    private void showLatestFive() {
        addMessage(getString(R.string.msg_latest_5)).setTextSize(titlefontsize);

        // With no stored draws, the page shows only its heading.
        for (final ResultContainer rc : DB.fetch5Results(0)) {
            MainBallRow theRow = new MainBallRow(this, rc);
            theRow.fullBallRowMask.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openPage(3, rc);
                }
            });
            resultsContent.addView(theRow);
        }
    }

    /**
     * Page 3: one draw with its balls, then its prize breakdown in sort order
     */
    private void showResult(ResultContainer theResult) {
        // Page 3 with no stored draw, such as a saved page 3 whose draw static was cleared, falls
        // back to page 1.
        if (theResult == null) {
            openPage(1, null);
            return;
        }
        SingleBallRow theRow = new SingleBallRow(this, theResult);
        theRow.BallRow.addView(new BallRow(this, DateFunctions.formatMyDate(theResult.date, this), 0.9f, theResult, 0));
        resultsContent.addView(theRow);

        if (theResult.myPrizes.isEmpty()) {
            addMessage(getString(R.string.msg_no_breakdown));
            return;
        }

        // A copy, so sorting leaves the order of the draw's own list unchanged.
        List<Prize> thePrizes = new ArrayList<Prize>(theResult.myPrizes);
        Collections.sort(thePrizes, new Comparator<Prize>() {
            public int compare(Prize first, Prize second) {
                // Ascending sort values, so the smallest sort value is on top.
                return first.sort - second.sort;
            }
        });

        // Style 0 marks the header row; prize rows use 1 to 4.
        resultsContent.addView(new BreakdownRow(this, new String[] { getString(R.string.msg_prizes),
                getString(R.string.msg_amount), getString(R.string.msg_winners) }, 0));
        // Rows alternate between two backgrounds; the last row rounds the bottom corners.
        for (int pr = 0; pr < thePrizes.size(); pr++) {
            // Example: with four prizes the styles are 1, 2, 1, then 2+2 = 4. With three prizes
            // they are 1, 2, 3.
            int thecolour = (pr % 2 == 0) ? 1 : 2;
            if (pr == thePrizes.size() - 1) {
                thecolour = thecolour + 2;
            }
            resultsContent.addView(new BreakdownRow(this, thePrizes.get(pr).getarow(this, 0), thecolour));
        }
    }

    /**
     * Returns the view so a caller can restyle it, as page 2 does for its heading size.
     */
    private TextView addMessage(String theText) {
        TextView theMessage = new TextView(this);
        theMessage.setGravity(Gravity.CENTER);
        theMessage.setPadding(10, 20, 10, 20);
        theMessage.setText(theText);
        resultsContent.addView(theMessage, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        return theMessage;
    }

    @Override
    protected void onPause() {
        // A new instance opens on the same page.
        SettingsHandler.CURRENT_RESULTS_PAGE = CURRENT_PAGE;
        // Removing the posted ticker here and posting it again in onResume keeps exactly one
        // ticker queued while the activity is resumed.
        tickerHandler.removeCallbacks(ticker);
        if (AnalyticsTracker.trackit) {
            EasyTracker.getInstance().activityStop(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Language Fix
        Locale.setDefault(MyLanguage.currentLanguage.myLocale);
        Configuration config = new Configuration();
        config.locale = MyLanguage.currentLanguage.myLocale;
        // The locale is applied before initpage, so the rebuilt page reads its strings in the
        // chosen language.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        initBackButton();

        if (AnalyticsTracker.trackit) {
            EasyTracker.getInstance().activityStart(this);
        }
        initpage();
        // The first tick comes two seconds after the page is built, not at once.
        tickerHandler.postDelayed(ticker, TICKER_GAP);
    }
}
