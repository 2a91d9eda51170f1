package com.ixnovan.guessmyword.constants;

/**
 * Category keys shared by both localized category tables.
 */
public final class CategoryKeys {

    /** Category keys in the same order as the category labels. */
    public static final String[] categoryKeys = new String[] {
            "paises", "capitais", "cores", "comida",
            "animais", "desportos", "profissoes", "tudo"
    };
}
