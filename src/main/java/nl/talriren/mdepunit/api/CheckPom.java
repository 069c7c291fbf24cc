package nl.talriren.mdepunit.api;

import nl.talriren.mdepunit.core.validation.ModuleAnalyzer;
import nl.talriren.mdepunit.core.validation.PomAnalyzer;
import nl.talriren.mdepunit.dsl.Inclusion;

/**
 * Entry point of the DSL. Both methods hand back an Inclusion, so every chain first picks
 * should(), which returns the analyzer unchanged, or shouldNot(), which flips the shared
 * NegateNext flag before returning it. The check named after that is then applied to the given
 * module.
 */
public interface CheckPom {
    /**
     * Check a specific module on a given {@link PomAnalyzer} criteria.
     * For example:
     * <pre>
     *      {@code
     *      CheckPom.checking("core").shouldNot().containValue("log4j:.*");
     *      }
     * </pre>
     * A module can either be a single artifact of a group of artifacts (grouped by moduleWithSubModules); for example:
     * <pre>
     *      {@code
     *      <modules>
     *          <module>a</module>
     *          <module>b</module>
     *      </modules>
     *      }
     * </pre>
     * <pre>
     *      {@code
     *      //Checks for module 'a' and it's submodules
     *      CheckPom.checking("a").should().containValue("lombok");
     *      }
     * </pre>
     *
     * @param moduleName The name of the module to check the pom(s) of.
     * @return {@link Inclusion} An override of the given {@link PomAnalyzer}.
     */
    Inclusion<PomAnalyzer> checking(String moduleName);

    /**
     * Check a module or a group of modules on a given module criteria.
     * An example of this is to check it a specific module has any other modules listed.
     * For example:
     * <pre>
     *      {@code
     *      CheckPom.checkingModule().shouldNot().equalsValue("b");
     *      CheckPom.checkingModule().shouldNot().equalsValue("lombok");
     *      }
     * </pre>
     *
     * @return {@link Inclusion} An override of the given {@link ModuleAnalyzer}.
     */
    Inclusion<ModuleAnalyzer> checkingModule();
}
