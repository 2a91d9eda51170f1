package com.ixnovan.guessmyword;

/**
 * The host's services, handed in by the launcher: sharing a text and showing or hiding ads.
 */
public interface Platform {

    /** Hands a title, subject and text to the host's share sheet. */
    void share(String title, String subject, String text);

    /** Shows or hides the host's ads. */
    void showAds(boolean show);
}
