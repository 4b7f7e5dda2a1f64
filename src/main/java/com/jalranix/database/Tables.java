package com.jalranix.database;

/**
 * Tables encapsulates the columns in the separate tables of the database
 */
final class Tables
{
    /*
    This class defines constants for the context in the balls table
     */
    public static final class Balls
    {
        /**
         * Each NAME is a SQLite table name and each COLUMN_ value a column name; changing a string
         * stops it matching tables already created with the old name.
         */
        public static final String NAME = "balls_table";
        /**
         * _id is the key column name Android's CursorAdapter expects, which is why every table
         * here uses it.
         */
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_BALL_ID = "ballid";
        public static final String COLUMN_BALLNONINT_VALUE = "ballnonintvalue";
        public static final String COLUMN_BALL_VALUE = "ballvalue";
        public static final String COLUMN_BALL_SORT = "ballsort";
        /**
         * Same column name as Results.COLUMN_RESULT_ID and Prizes.COLUMN_RESULT_ID.
         */
        public static final String COLUMN_RESULT_ID = "resultid";
    }

    /*
    This class defines constants for the context in the Checker Balls Table
     */
    public static final class CheckerBalls
    {
        public static final String NAME = "checker_balls_table";
        public static final String COLUMN_ID = "_id";
        /**
         * Shares ballid and ballvalue with the balls table but has no result id; rows are grouped
         * by saveset instead.
         */
        public static final String COLUMN_BALL_ID = "ballid";
        public static final String COLUMN_BALL_VALUE = "ballvalue";
        public static final String COLUMN_CHECKER_SET = "saveset"; // An identifier for each set of saved balls
    }
    /*
        This class defines constants for the context in the Prizes Table
     */
    public static final class Prizes
    {
        public static final String NAME = "prizes_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_PRIZE_ID = "prizeid";
        public static final String COLUMN_PRIZE_VALUE = "prizevalue";
        public static final String COLUMN_RESULT_ID = "resultid";
        public static final String COLUMN_TOTAL = "total";
        public static final String COLUMN_WINNERS = "winners";
        public static final String COLUMN_ROLLOVER = "rollover";
        public static final String COLUMN_RESULT_ALT = "resultalt"; // The Alternate Result Id
        public static final String COLUMN_NEXTDATE = "nextdate"; // The next draw date for the lottery
        public static final String COLUMN_SORT = "prizesort";
    }

    /*
        This class defines constants for the context in the Results Table
     */
    public static final class Results
    {
        public static final String NAME = "results_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_RESULT_ID = "resultid";
        public static final String COLUMN_LOTTO  = "lotto";
        public static final String COLUMN_RESULT_DATE = "resultdate";
        public static final String COLUMN_MACHINE_NAME_USED_ID = "machinenameusedid";
        public static final String COLUMN_REQUEST_TIME = "requesttime";
        public static final String COLUMN_BALL_SET_USED_ID = "ballsetusedid";
        public static final String COLUMN_DRAW_NUMBER = "drawnumber";
        public static final String COLUMN_JACKPOT = "jackpot";
        public static final String COLUMN_ROLLOVER = "rollover";
    }

   /*
        This class defines constants for the context in the Lotteries Table
    */
    public static final class Lotteries
    {
        public static final String NAME = "lotteries_table";
        public static final String COLUMN_ID = "_id";
        /**
         * The stored column is result, not resultid as in the other tables, whatever the constant
         * is called.
         */
        public static final String COLUMN_RESULT_ID = "result";
        public static final String COLUMN_RESULT_DATE = "resultdate";
        /**
         * Stored as lotto, the same column name as Results.COLUMN_LOTTO and Settings.COLUMN_LOTTO.
         */
        public static final String COLUMN_LOTTO_ID = "lotto";
    }
    /*
        This class defines constants for the context in the Settings Table
    */
    public static final class Settings
    {
        public static final String NAME = "settings_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_LOTTO = "lotto";
        public static final String COLUMN_TICKET = "tickets";
        public static final String COLUMN_CASINO = "casino";
        public static final String COLUMN_TABON = "tabon";
        public static final String COLUMN_TABURL = "taburl";
        public static final String COLUMN_TABEN = "tabtexten";
        public static final String COLUMN_TABDK = "tabtextdk";
        public static final String COLUMN_URL = "ticketurl";
    }
    /*
        This class defines constants for the context in the Update Table
    */
    public static final class Updates
    {
        public static final String NAME = "update_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_URL = "url";
        public static final String COLUMN_UPDATE = "updaterequired";
        public static final String COLUMN_DATE = "datelastchecked";
    }
    /*
        This class defines constants for the context in the Ad Table
    */
    public static final class Ads
    {
        public static final String NAME = "ad_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_ADTRIGGER = "adtrigger";
    /**
     * Same column name as Prizes.COLUMN_NEXTDATE, but in a different table.
     */
    public static final String COLUMN_NEXTDATE = "nextdate";
    public static final String COLUMN_NEXTDATEGAP = "nextdategap";
    public static final String COLUMN_ADLESSLEFT = "adlessleft";
    public static final String COLUMN_ADLESSLEFTGAP = "adlessleftgap";
    }
    /*
        This class defines constants for the context in the Audio Table
    */
    public static final class Audio
    {
        public static final String NAME = "audio_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_AUDIO = "audio";
    }
    /*
        This class defines constants for the context in the Timestamp Table
    */
    public static final class Timestamp
    {
        public static final String NAME = "timestamp_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_TIMESTAMP = "timestamp";
    }
    /*
        This class defines constants for the context in the local_table of languages
    */
    public static final class Langs
    {
        public static final String NAME = "local_table";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME = "language";
        /**
         * The stored column name is lint, not active, so refer to it through this constant rather
         * than a literal.
         */
        public static final String COLUMN_ACTIVE = "lint";
    }
}
