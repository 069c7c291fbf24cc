package nl.talriren.mdepunit.dsl;

import nl.talriren.mdepunit.model.NegateNext;

public final class Inclusion<T> {
    private final T value;
    private final NegateNext negateNext;

    public Inclusion(T value, NegateNext negateNext) {
        this.value = value;
        this.negateNext = negateNext;
    }

    /**
     * An include criterion for the analyzer to the success operation.
     *
     * @return The analyzer.
     */
    public T should() {
        return this.value;
    }

    /**
     * An exclude criterion for the analyzer; negates the next check.
     *
     * @return The analyzer to continue.
     */
    public T shouldNot() {
        // Flips the flag rather than setting it, so two shouldNot() calls on the same NegateNext
        // cancel out.
        this.negateNext.applyNegateNext();
        return this.value;
    }
}
