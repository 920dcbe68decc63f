/*
 * Runs under Robolectric and checks that one AlbumArtShapeUtil.setShape call styles a track view
 * and an artist view the same way, setting corner radii, the oval flag and the border. Each test
 * builds two fresh RoundedImageViews on the application context and reads the radii back through
 * radii().
 */
package com.app.classsicradio.albumart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The matching rules that decide whether a search result's artwork belongs to the stream's title. */
public class ArtMatcherTest {

    @Test
    public void artistMatchIgnoresStopWordsAndNeedsAllTagWords() {
        // Word order is free and "feat." is ignored. The strict form fails once the tag has a word
        // the artist lacks, here "Orchestra", while the loose form accepts it. Stop words alone
        // never count as a match.
        assertTrue(ArtMatcher.artistMatchesStrict("Glenn Gould feat. Bach", "Gould Glenn"));
        assertFalse(ArtMatcher.artistMatchesStrict("Glenn Gould", "Glenn Gould Orchestra"));
        assertTrue(ArtMatcher.artistMatches("Glenn Gould", "Glenn Gould Orchestra"));
        assertFalse(ArtMatcher.artistMatches("the feat", "the"));
    }

    @Test
    public void titlesCompareNormalizedWithPrefixOnlyFromFourCharacters() {
        // normalize() lowercases, turns Ё into е, and drops the dash, the bracketed parts and the
        // punctuation. A prefix counts as a title match only from four characters, so "Lov" fails
        // and so do the equal titles "A".
        assertEquals("елка song", ArtMatcher.normalize("Ёлка - Song (Live) [Remix]!"));
        assertTrue(ArtMatcher.titleEquals("Air (Remastered)", "air"));
        assertTrue(ArtMatcher.titleMatches("Love", "Love Story"));
        assertFalse(ArtMatcher.titleMatches("Lov", "Love Story"));
        assertFalse(ArtMatcher.titleMatches("A", "A"));
    }
}
