/*
 * Holds the java.util.regex Matcher that a regex match's group lookups read.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * A regex match (kotlin's MatcherMatchResult): the java Matcher that MatchGroupCollection reads its
 * groups from.
 */
public class RegexMatch {
    public Matcher javaMatcher;
}
