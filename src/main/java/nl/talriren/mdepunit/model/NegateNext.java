/*
 * Mutable flag, false initially, that Inclusion.shouldNot flips to mark the next check negated.
 */
package nl.talriren.mdepunit.model;

public final class NegateNext {
    private boolean negateNext;

    /**
     * Toggles rather than sets, so two calls cancel out.
     */
    public void applyNegateNext() {
        this.negateNext = !this.negateNext;
    }

    public boolean isNegateNext() {
        return this.negateNext;
    }

    @Override
    public String toString() {
        return "NegateNext{negateNext=" + negateNext + '}';
    }
}
