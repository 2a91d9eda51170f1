package com.ixnovan.guessmyword.constants;

/**
 * Static lookup tables for language codes and category labels.
 */
public final class WordData {

    /** Language codes. */
    public static final String[] languageCodes = new String[] {"en", "pt"};

    /** Static UI category labels by language and category index. */
    public static final String[][] categoryNames = new String[][] {
            {"GEOGRAPHY", "CAPITALS", "COLORS", "FOOD", "ANIMALS", "SPORTS", "OCCUPATIONS", "DICTIONARY"},
            {"GEOGRAFIA", "CAPITAIS", "CORES", "COMIDA", "ANIMAIS", "ESPORTES", "PROFISSÕES", "DICIONÁRIO"}
    };
}
