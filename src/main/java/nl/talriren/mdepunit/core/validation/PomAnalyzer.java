/*
 * Adds haveTag to the shared checks for a module: the dependency coordinates are the values of
 * containValue and equalsValue, and the tag names form a list of their own.
 */
package nl.talriren.mdepunit.core.validation;

import java.util.List;

import nl.talriren.mdepunit.api.DefaultAnalyzer;
import nl.talriren.mdepunit.dsl.Statement;
import nl.talriren.mdepunit.model.NegateNext;

/**
 * Checks the poms of one module and its submodules: the tag names in them, and their dependencies,
 * each written groupId:artifactId:version, or groupId:artifactId when it has no version.
 */
public final class PomAnalyzer extends AbstractAnalyzer<PomAnalyzer> implements DefaultAnalyzer {
    private final List<String> tags;

    public PomAnalyzer(NegateNext negateNext, String moduleName, List<String> tags, List<String> dependencies) {
        super(negateNext, "Module '" + moduleName + "'", dependencies);
        this.tags = tags;
    }

    @Override
    public Statement<PomAnalyzer> haveTag(String value) {
        // Tags must match whole, so "dependenc" fails where "dependenc.*" passes; the list holds
        // each name once and includes project.
        return check("have tag", value, this.tags, true);
    }
}
