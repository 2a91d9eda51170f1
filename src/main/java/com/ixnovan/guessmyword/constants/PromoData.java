/*
 * Holds constant tables of banner asset names and store page links for promoting this game and
 * four others, and computes nothing from them. bannerImages and each other-game link table hold
 * four entries, and guessMyWordStoreUrls holds six. Entries are tied to each other only by array
 * position, so pairing a banner with a link means using the same index in both arrays. final fixes
 * only the array references, so the elements themselves can still be reassigned.
 */
package com.ixnovan.guessmyword.constants;

/**
 * Static store and sibling-game promotion metadata.
 */
public final class PromoData {

    /** Promo banner assets, one per sibling game in the tables below. */
    public static final String[] bannerImages = new String[] {
            "ball_mania_banner.png",
            "wip_banner.png",
            "ball_winter_banner.png",
            "peg_solitaire_banner.png"
    };

    /** Guess-My-Word store URLs. */
    public static final String[] guessMyWordStoreUrls = new String[] {
            "https://play.google.com/store/apps/details?id=com.samplestudio.guessmyword",
            "http://slideme.org/application/guess-my-word",
            "http://apps.samsung.com/venus/topApps/topAppsDetail.as?productId=000000789873",
            "http://apps.opera.com/en_en/guess_my_word.html",
            "https://play.google.com/store/apps/details?id=com.samplestudio.guessmyword",
            "http://www.amazon.com/Sample-Studio-Guess-My-Word/dp/B00I6M0EYG"
    };

    /**
     * Four links whose package names follow the bannerImages order: the two ball games at indexes
     * 0 and 2, and the word and solitaire games at 1 and 3.
     */
    public static final String[] otherGamesPlayUrls = new String[] {
            "https://play.google.com/store/apps/details?id=com.samplestudio.ballomania",
            "https://play.google.com/store/apps/details?id=com.samplestudio.wip",
            "https://play.google.com/store/apps/details?id=com.samplestudio.ballomaniawinter",
            "https://play.google.com/store/apps/details?id=com.samplestudio.pegsolitaire"
    };

    /**
     * Four links named after the same four games, in the bannerImages order.
     */
    public static final String[] slideMeUrls = new String[] {
            "http://slideme.org/application/ball-o-mania",
            "http://slideme.org/application/wip-word-progress",
            "http://slideme.org/application/ball-o-mania-winter-edition",
            "http://slideme.org/application/peg-solitaire-1"
    };

    /**
     * Four product pages addressed only by the numeric productId in the query string.
     */
    public static final String[] samsungUrls = new String[] {
            "http://apps.samsung.com/venus/topApps/topAppsDetail.as?productId=000000660482",
            "http://apps.samsung.com/venus/topApps/topAppsDetail.as?productId=000000643124",
            "http://apps.samsung.com/venus/topApps/topAppsDetail.as?productId=000000770047",
            "http://apps.samsung.com/venus/topApps/topAppsDetail.as?productId=000000813349"
    };

    /**
     * Four product pages; the last uses a bare product path with no name segment.
     */
    public static final String[] amazonUrls = new String[] {
            "http://www.amazon.com/Sample-Studio-BallOMania/dp/B00GIYKGJC",
            "http://www.amazon.com/Sample-Studio-Guess-My-Word/dp/B00I6M0EYG",
            "http://www.amazon.com/Sample-Studio-BallOMania-Winter-Edition/dp/B00HFEQBHK",
            "http://www.amazon.com/gp/product/B00IX3S3M8"
    };

    /**
     * Four pages; the third uses a different locale path and carries extra query parameters.
     */
    public static final String[] operaUrls = new String[] {
            "http://apps.opera.com/en_en/ballomania_comsamplestudioballomania.html",
            "http://apps.opera.com/en_en/wip_word_in_progress.html",
            "http://apps.opera.com/en_pt/ballomania_winter_edition.html?dm=1&multi=1",
            "http://apps.opera.com/en_en/peg_solitaire_r1864.html"
    };

    /**
     * Holds the same four links as otherGamesPlayUrls, entry for entry.
     */
    public static final String[] otherGamesPlayStoreUrls = new String[] {
            "https://play.google.com/store/apps/details?id=com.samplestudio.ballomania",
            "https://play.google.com/store/apps/details?id=com.samplestudio.wip",
            "https://play.google.com/store/apps/details?id=com.samplestudio.ballomaniawinter",
            "https://play.google.com/store/apps/details?id=com.samplestudio.pegsolitaire"
    };
}
