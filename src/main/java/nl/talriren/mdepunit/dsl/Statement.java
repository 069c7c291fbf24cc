package nl.talriren.mdepunit.dsl;

/**
 * What a passed check hands back: the analyzer that ran it.
 *
 * @param <T> The type of that analyzer.
 */
public interface Statement<T> {
}
