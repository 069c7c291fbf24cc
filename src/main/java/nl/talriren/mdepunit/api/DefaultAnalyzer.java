package nl.talriren.mdepunit.api;

import nl.talriren.mdepunit.dsl.Statement;

/**
 * Checks offered on an analyzer after should() or shouldNot(). Each value is turned into a
 * Pattern, so characters such as '.' or '*' act as regex, as in "log4j:.*". Escape them to match
 * plain text.
 */
public interface DefaultAnalyzer {
    /**
     * A {@link Statement} to contain a <b>tag</b> within a given {@link PomAnalyzer}.
     *
     * @param value A regular (java) expression of the tag to translate into a {@link Pattern}, will be the search criteria for your functionality.
     * @return {@link Statement} A {@link Statement} implementation to apply for the {@link Inclusion}.
     */
    Statement<?> haveTag(String value);

    /**
     * A {@link Statement} to contain a <b>value</b> within a given {@link PomAnalyzer} or {@link ModuleAnalyzer}.
     *
     * @param value The value to translate into a {@link Pattern}, will be the search criteria for your functionality.
     * @return {@link Statement} A {@link Statement} implementation to apply for the {@link Inclusion}.
     */
    Statement<?> containValue(String value);

    /**
     * A {@link Statement} to contain the exact same <b>value</b> within a given {@link PomAnalyzer}.
     *
     * @param value The value to translate into a {@link Pattern}, will be the search criteria for your functionality.
     * @return {@link Statement} A {@link Statement} implementation to apply for the {@link Inclusion}.
     */
    Statement<?> equalsValue(String value);
}
