/*
 * Checks how WordFileReader splits word:hint entries and how WordSource walks a category list,
 * reloads it once used up and copes with a word file that is not there. The tests set the category
 * and language in the shared state before building a reader or source, since the file read depends
 * on them.
 */
package com.ixnovan.guessmyword.words;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.TestGame;

class WordSourceTest {

    @Test
    void anEntrySplitsAtItsOnlyColonIntoWordAndHint() {
        TestGame test = TestGame.start(false);
        test.game.state.selectedCategory = 0;
        WordFileReader reader = new WordFileReader(test.game);
        // An entry without a colon gets an empty hint. An entry with more than one colon keeps
        // only the text before the first one as the word, and its hint is empty too.
        Array<String> list = Array.with("GATO:Faz miau", "CAO", "A:B:C");
        String[][] expected = {{"GATO", "Faz miau"}, {"CAO", ""}, {"A", ""}};
        for (int i = 0; i < expected.length; i++) {
            // nextEntry reads the entry at index, so index is set by hand for each case.
            reader.index = i;
            assertTrue(reader.nextEntry(list));
            assertEquals(expected[i][0], reader.word.toString());
            assertEquals(expected[i][1], reader.hint.toString());
        }
        // An index past the end gives false instead of an entry.
        reader.index = expected.length;
        assertFalse(reader.nextEntry(list));
    }

    @Test
    void aUsedUpListIsReloadedAndKeepsGivingWords() {
        TestGame test = TestGame.start(false);
        test.game.state.selectedCategory = 4;
        test.game.state.language = 1;
        WordSource source = new WordSource(test.game);
        // Category 4 in language 1 holds 13 words, so each pass of 13 advances gives every word
        // once. The second pass shows the list was reloaded, and CÃO shows a non-ASCII word read
        // intact.
        for (int pass = 0; pass < 2; pass++) {
            Set<String> words = new HashSet<>();
            for (int i = 0; i < 13; i++) {
                source.advance();
                words.add(source.reader.word.toString());
            }
            assertEquals(13, words.size());
            assertTrue(words.contains("CÃO"));
        }
        // The 27th advance takes the first entry of a new reload and leaves index at 1, so index
        // points past the entry just read.
        source.advance();
        assertEquals(1, source.reader.index);
        assertFalse(source.reader.word.toString().isEmpty());
    }

    @Test
    void aMissingFileGivesNoEntries() {
        TestGame test = TestGame.start(false);
        test.game.state.selectedCategory = 0;
        Files files = Gdx.files;
        // Gdx.files is global, so it is swapped for a mock that hands back a handle to a file not
        // there, and restored in finally so later tests read real files.
        Gdx.files = mock(Files.class);
        when(Gdx.files.internal(anyString())).thenReturn(files.internal("data/words/none.en"));
        try {
            WordSource source = new WordSource(test.game);
            source.advance();
            // With no file, advance leaves the word empty, open reports false and loadAll adds
            // nothing.
            assertEquals("", source.reader.word.toString());
            assertFalse(source.reader.open(0, 0));
            Array<String> list = new Array<>();
            source.reader.loadAll(list);
            assertFalse(source.reader.nextEntry(list));
        } finally {
            Gdx.files = files;
        }
    }
}
