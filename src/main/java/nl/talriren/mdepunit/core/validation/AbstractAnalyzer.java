/*
 * Runs the pattern checks that the analyzers share against a list of strings, reading from the
 * shared NegateNext at check time whether the check is negated. Every check clears the error list,
 * fills it, then has the ResultCaller check it and validate with a sentence such as "Module 'core'
 * should not contain value 'log4j:.*'".
 */
package nl.talriren.mdepunit.core.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import nl.talriren.mdepunit.dsl.Statement;
import nl.talriren.mdepunit.model.NegateNext;

/**
 * The rules that the analyzers share. After should() a check passes when at least one value
 * counts; after shouldNot() when none does. A failing check throws its report through a
 * {@link ResultCaller}.
 *
 * @param <T> The analyzer itself, handed back as the {@link Statement} of a passed check.
 */
abstract class AbstractAnalyzer<T> implements Statement<T> {
    private final List<String> errorMessages = new ArrayList<>();
    /**
     * This must stay after errorMessages: field initializers run in order, and the ResultCaller
     * has to be given this very list, which check fills.
     */
    private final ResultCaller resultCaller = new ResultCaller(this.errorMessages);
    private final NegateNext negateNext;
    private final String subject;
    private final List<String> values;

    AbstractAnalyzer(NegateNext negateNext, String subject, List<String> values) {
        this.negateNext = negateNext;
        this.subject = subject;
        this.values = values;
    }

    /**
     * A value counts when the given regular (java) expression is found in it.
     */
    public Statement<T> containValue(String value) {
        return check("contain value", value, this.values, false);
    }

    /**
     * A value counts when the given regular (java) expression matches it whole.
     */
    public Statement<T> equalsValue(String value) {
        return check("equal value", value, this.values, true);
    }

    final Statement<T> check(String rule, String value, List<String> items, boolean whole) {
        Pattern pattern = Pattern.compile(value);
        // The same list is reused by every check of a chain, so errors from an earlier check are
        // dropped first.
        this.resultCaller.clearErrors();
        List<String> found = items.stream()
                .filter(item -> whole ? pattern.matcher(item).matches() : pattern.matcher(item).find())
                .collect(Collectors.toList());
        if (this.negateNext.isNegateNext()) {
            found.forEach(item -> this.errorMessages.add("Found '" + item + "'"));
        } else if (found.isEmpty()) {
            this.errorMessages.add("Not found among " + items);
        }
        this.resultCaller.checkForErrors();
        this.resultCaller.validate(this.subject + (this.negateNext.isNegateNext() ? " should not " : " should ")
                + rule + " '" + value + "'");
        return this;
    }
}
