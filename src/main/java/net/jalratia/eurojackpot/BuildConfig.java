package net.jalratia.eurojackpot;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
