package com.jalranix.containers;

import com.jalranix.common.Setup;

/**
 * Lottery definitions live in the static MyLotto array. The private constructor means instances
 * come only from initialise().
 */
public class Lottery {

    //~ Static Fields ......................................................

    /** Number of lotteries defined */
    public static final int     NUMBER_OF_LOTTERIES =1;

    /** Array of lotteries */
    public static final Lottery[]     MyLotto             =
        new Lottery[NUMBER_OF_LOTTERIES];

    /** The currentlottery */
    public static int           Current_Lotto       = 0;

    //~ Instance Fields ....................................................

    /** internal id for this lottery within this program */
    private final int           InternalID;

    /** Name of the lottery */
    public final String         LottoName;

    /** id of the lottery */
    private final int           LottoID;

    /** name of the lottery when in URLs */
    private String              LottoNameXMLTag;

    /** number of balls used in lottery */
    private final int           NumberofBalls;

    /** number of prizes used in lottery */
    private final int           NumberofPrizes;

    /** number of ball sets presented in lottery */
    private int                 BallsetsUsed;

    /** name of primary balls */
    private String              PrimaryBallsName;

    /** number of primary balls in lottery */
    private int                 PrimaryBalls        = 0;

    /** where in the results list the primary balls appear */
    private int                 PrimaryBallsinline  = 0;

    /** number of selectable primary balls */
    private int                 PrimaryBallsMax;

    /** the primary ball set ID */
    private int                 PrimaryBallsID      = 0;

    /** name of secondary balls */
    private String              SecondaryBallsName;

    /** # of SecondaryBalls*/
    private int                 SecondaryBalls      = 0;

    /** where in the results list the secondary balls appear */
    private int                 SecondaryBallsinline= 0;

    /** number of selectable secondary balls */
    private int                 SecondaryBallsMax;

    /** the secondary ball set ID */
    private int                 SecondaryBallsID    = 0;

    /** name of tertiary balls */
    private String              TertiaryBallsName;

    /** # of Tertiary Balls */
    private int                 TertiaryBalls       = 0;

    /** where in the results list the tertiary balls appear */
    private int                 TertiaryBallsinline = 0;

    /** number of selectable tertiary balls */
    private int                 TertiaryBallsMax;

    /** the tertiary ball set ID */
    private int                 TertiaryBallsID     = 0;

    /** What currency are we using */
    private int                 currency;

    /** prize breakdown archive URLs tag */
    private String              archiveURL;

    /** URL for ticket page tag */
    public String               ticketURL;

    /** the ball set to compare with */
    private int                 comparePwith        = 1;

    /** the ball set to compare with */
    private int                 compareSwith        = 2;

    /** the ball set to compare with */
    private int                 compareTwith        = 3;

    /** whether lottery has a breakdown of prizes available */
    private boolean             breakdownavailable  = true;

    /** whether generator can create a ticket */
    public boolean              canTicket;

    /** number of miliseconds to when draw happens*/
    public long                 millstodraw         = 0;

    /** the next jackpot */
    public int                  nextjackpot;


    //~ Constructors .......................................................

    /**
     * Constructor<br/>
     *
     * @param iID int<br/>
     * @param ID int<br/>
     * @param Name String<br/>
     * @param XML String<br/>
     * @param balls int<br/>
     * @param prizes int<br/>
     */
    private Lottery(final int iID,
                    final int ID,
                    final String Name,
                    final String XML,
                    final int balls,
                    final int prizes) {
        super();
        this.InternalID = iID;
        this.LottoName = Name;
        this.LottoID = ID;
        this.LottoNameXMLTag = XML;
        this.NumberofBalls = balls;
        this.NumberofPrizes = prizes;
    }

    //~ Methods ............................................................

    /** initialise the static list of lotteries */
    public static void initialise() {

        // This creates the single entry with seven balls and twelve prizes. Setup.SetupLotto then
        // adds the ball sets and other settings. MyLotto[0] is null until this runs.
        MyLotto[0] =
            new Lottery( 0, 0, "EuroJackpot", "eurojackpot", 7, 12);
        Setup.SetupLotto(MyLotto[0], 0);

    }

    /**
     * Set the ball set to compare input with
     * @param theballset int the internal id of the ball set
     * @param thecompareset int external id of the ball set
     */
    public void SetCompare(int theballset, int thecompareset) {
        // Ball sets are numbered 1 to 3 (primary, secondary, tertiary). Any other number is
        // silently ignored. By default each set compares with itself.
        switch (theballset) {
        case 1:
            this.comparePwith =thecompareset;
            break;

        case 2:
            this.compareSwith =thecompareset;
            break;

        case 3:
            this.compareTwith =thecompareset;
            break;

        default:
            break;

        }
    }

    public void nobreakdown() {
        this.breakdownavailable = false;
    }

    public boolean breakdowns() {
        return breakdownavailable;
    }

    /**
     * Only sets with a positive selectable maximum count. For example, 5 primary and 2 secondary
     * balls, both with Max > 0, and no tertiary balls, give 7.
     */
    public int getselectednumber() {
        int thenumber = 0;

        if (this.PrimaryBallsMax > 0) {
            thenumber += this.PrimaryBalls;
        }
        if (this.SecondaryBallsMax > 0) {
            thenumber += this.SecondaryBalls;
        }
        if (this.TertiaryBallsMax > 0) {
            thenumber += this.TertiaryBalls;
        }

        return (thenumber);
    }

    /**
     * Get the number of the ball set to compare with <br/>
     *
     * @param theballset int internal id of the ball set in question
     * @return int 1=Primary, 2=Secondary, 3 = Tertiary
     */
    public int getCompare(int theballset) {

        int thecompareset = 0;

        // An unknown ball set number returns 0.
        switch (theballset) {
        case 1:
            thecompareset = this.comparePwith;
            break;

        case 2:
            thecompareset = this.compareSwith;
            break;

        case 3:
            thecompareset = this.compareTwith;
            break;

        default:
            break;
        }

        return(thecompareset);
    }

    /**
     * This is a two-step lookup: ball set, then the set it compares with, then that set's ID. For
     * example, with comparePwith = 2, getCompareID(1) returns SecondaryBallsID. An unknown set, or
     * an unknown compare target, yields 0.
     */
    public int getCompareID(int theballset) {
        int theBS = 0;

        switch (theballset) {
        case 1: theBS = this.comparePwith;
            break;
        case 2: theBS = this.compareSwith;
            break;
        case 3: theBS = this.compareTwith;
            break;
        }

        switch ( theBS ) {
        case 1:
            theBS = this.PrimaryBallsID;
            break;
        case 2:
            theBS = this.SecondaryBallsID;
            break;
        case 3:
            theBS = this.TertiaryBallsID;
            break;

        default:
            theBS = 0;
            break;
        }

        return(theBS);
    }

    /**
     * Add a new xml tag for this lottery
     * @param XML String
     */
    public void addXMLTag(String XML) {
        // This replaces the tag given to the constructor.
        this.LottoNameXMLTag = XML;
    }

    public void addNumberofBallsets(int ballsets) {
        this.BallsetsUsed = ballsets;
    }

    public void SetArchiveURL(String TheURL) {
        this.archiveURL = TheURL;
    }
    public String GetArchiveURL() {
        return this.archiveURL;
    }

    public void SetCurrency(int thecurrency) {
        this.currency = thecurrency;
    }
    public int GetCurrency() {
        return this.currency;
    }

    /**
     * Add a primary ball to the lottery
     * @param number int
     * @param Name String
     * @param ID int
     * @param Max int # available in picker
     * @param line int where in the results list it appears
     */
    public void addPrimary(int number, String Name, int ID, int Max, int line) {

        // Each call overwrites the previous primary definition rather than adding to it. The same
        // holds for addSecondary and addTertiary.
        this.PrimaryBalls = number;
        this.PrimaryBallsName = Name;
        this.PrimaryBallsID = ID;
        this.PrimaryBallsMax = Max;
        this.PrimaryBallsinline = line;

    }

    /**
     * Add a secondary ball to the lottery
     * @param number int
     * @param Name String
     * @param ID int
     * @param Max int # available in picker
     * @param line whereabouts in the results we find them
     */
    public void addSecondary(int number, String Name, int ID, int Max, int line) {

        this.SecondaryBalls = number;
        this.SecondaryBallsName = Name;
        this.SecondaryBallsID = ID;
        this.SecondaryBallsMax = Max;
        this.SecondaryBallsinline = line;

    }

    /**
     * Add a tertiary ball to the lottery
     * @param number int
     * @param Name String
     * @param ID int
     * @param Max int # available in picker
     * @param line int where in the results list it appears
     */
    public void addTertiary(int number, String Name, int ID, int Max, int line) {

        this.TertiaryBalls = number;
        this.TertiaryBallsName = Name;
        this.TertiaryBallsID = ID;
        this.TertiaryBallsMax = Max;
        this.TertiaryBallsinline = line;

    }

    /**
     * Number of ball sets used when displaying/inputting a ticket
     * @return this.BallsetsUsed int
     */
    public int getNumberofBallsets() {
        return this.BallsetsUsed;
    }

    /**
     * Number of balls used in lottery
     * @return this.NumberofBalls int
     */
    public int getNumberofBalls() {
        return this.NumberofBalls;
    }

    /**
     * Number of prizes available
     * @return this.NumberofPrizes int
     */
    public int getNumberofPrizes() {
        return this.NumberofPrizes;
    }

    /**
     * get the ID number of the lottery
     * @return this.LottoID int
     */
    public int getID() {
        return this.LottoID;
    }

    /** what is the name of the lottery
     * @return this.LottoName String
     */
    public String getName() {
        return this.LottoName;
    }

    public String getXMLtag() {
        return this.LottoNameXMLTag;
    }

    /**
     * Number of primary balls
     * @return this.PrimaryBalls int
     */
    public int getNumberofPrimaryBalls() {
        return this.PrimaryBalls;
    }

    /**
     * ID of primary balls
     * @return this.PrimaryBallsID int
     */
    public int getIDofPrimaryBalls() {
        return this.PrimaryBallsID;
    }

    /**
     * Name of primary balls
     * @return this.PrimaryBallsName String
     */
    public String getNameofPrimaryBalls() {
        return this.PrimaryBallsName;
    }

    /**
     * Number of secondary balls
     * @return this.SecondaryBalls int
     */
    public int getNumberofSecondaryBalls() {
        return this.SecondaryBalls;
    }

    /**
     * ID of secondary balls
     * @return this.SecondaryBallsID int
     */
    public int getIDofSecondaryBalls() {
        return this.SecondaryBallsID;
    }

    /**
     * Name of secondary balls
     * @return this.SecondaryBallsName string
     */
    public String getNameofSecondaryBalls() {
        return this.SecondaryBallsName;
    }

    /**
     * Number of tertiary balls
     * @return this.TertiaryBalls int
     */
    public int getNumberofTertiaryBalls() {
        return this.TertiaryBalls;
    }

    /**
     * ID of tertiary balls
     * @return this.TertiaryBallsID int
     */
    public int getIDofTertiaryBalls() {
        return this.TertiaryBallsID;
    }

    /**
     * Name of tertiary balls
     * @return this.TertiaryBallsName string
     */
    public String getNameofTertiaryBalls() {
        return this.TertiaryBallsName;
    }

    /**
     * How many primary balls can be selected
     * @return this.PrimaryBallsMax int
     */
    public int getNumberofSelectablePrimaryBalls() {
        return this.PrimaryBallsMax;
    }

    /**
     * How many secondary balls can be selected
     * @return this.SecondaryBallsMax int
     */
    public int getNumberofSelectableSecondaryBalls() {
        return this.SecondaryBallsMax;
    }

    /**
     * How many tertiary balls can be selected
     * @return this.TertiaryBallsMax int
     */
    public int getNumberofSelectableTertiaryBalls() {
        return this.TertiaryBallsMax;
    }

    /**
     * The order to process the primary balls
     * @return this.PrimaryBallsinline int
     */
    public int getNumberofPrimaryBallsinline() {

        return this.PrimaryBallsinline;
    }

    /**
     * The order to process the secondary balls
     * @return this.SecondaryBallsinline int
     */
    public int getNumberofSecondaryBallsinline() {

        return this.SecondaryBallsinline;
    }

    /**
     * The order to process the tertiary balls
     * @return this.TertiaryBallsinline int
     */
    public int getNumberofTertiaryBallsinline() {

        return this.TertiaryBallsinline;
    }

    public static void showURLs() {

        for (final Lottery lottery : MyLotto) {

        }

    }

}
