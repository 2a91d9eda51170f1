package com.ixnovan.guessmyword.constants;

/**
 * Sound file names and a value for each sound.
 */
public final class SoundData {

    /** One value per entry of {@code soundFiles}, in the same order. */
    public static final float[] soundVolumes = new float[] {
            0.418F, 0.235F, 0.235F, 5.232F, 0.157F, 0.71F,
            0.34F, 0.34F, 0.967F, 2.429F, 0.627F
    };

    /** Sound asset file names. */
    public static final String[] soundFiles = new String[] {
            "cartoon_mouse_says_uh_oh.ogg",
            "menu_wrong_1.ogg",
            "multimedia_button_click_006.ogg",
            "clong-2.ogg",
            "Tick.ogg",
            "Click2.ogg",
            "multimedia_maximise.ogg",
            "multimedia_minimise.ogg",
            "app_game_interactive_alert_tone_007.ogg",
            "bonus_1.ogg",
            "menu_select_1.ogg"
    };
}
