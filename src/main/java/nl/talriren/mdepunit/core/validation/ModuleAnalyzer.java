/*
 * Applies the shared checks to the module names that PomChecker.checkingModule collects, reporting
 * them under the subject "The modules".
 */
package nl.talriren.mdepunit.core.validation;

import java.util.List;

import nl.talriren.mdepunit.model.NegateNext;

/**
 * Checks the names of the project's modules, as written in the module elements of the root pom
 * and, recursively, of its modules' poms.
 */
public final class ModuleAnalyzer extends AbstractAnalyzer<ModuleAnalyzer> {
    public ModuleAnalyzer(NegateNext negateNext, List<String> moduleNames) {
        super(negateNext, "The modules", moduleNames);
    }
}
