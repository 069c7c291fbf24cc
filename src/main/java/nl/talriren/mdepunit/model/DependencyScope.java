/*
 * Dependency scopes, printed in lower case, e.g. TEST becomes "test".
 */
package nl.talriren.mdepunit.model;

public enum DependencyScope {
    COMPILE,
    TEST,
    RUNTIME,
    PROVIDED;

    @Override
    public String toString() {
        return this.name().toLowerCase();
    }
}
