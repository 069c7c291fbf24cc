/*
 * Writes a small multi-module project into a temporary folder before each test, runs passing and
 * failing checks against it, and reads a failed check's message through report. The root lists
 * core and app, core lists api in core/api, and app is empty, so core's values include api's junit
 * dependency.
 */
package nl.talriren.mdepunit.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import nl.talriren.mdepunit.core.validation.PomAnalyzer;
import nl.talriren.mdepunit.exception.PomValidationException;

class PomCheckerTest {
    @TempDir
    Path root;

    private PomChecker checkPom;

    @BeforeEach
    void writePoms() throws IOException {
        write(".", "<modules><module>core</module><module>app</module></modules>");
        write("core", "<modules><module>api</module></modules><dependencies>"
                + "<dependency><groupId>log4j</groupId><artifactId>log4j</artifactId><version>1.2</version></dependency>"
                + "<dependency><groupId>org.projectlombok</groupId><artifactId>lombok</artifactId></dependency>"
                + "</dependencies>");
        write("core/api", "<dependencies><dependency><groupId>junit</groupId><artifactId>junit</artifactId>"
                + "<version>4</version></dependency></dependencies>");
        write("app", "");
        this.checkPom = new PomChecker(this.root);
    }

    private void write(String folder, String body) throws IOException {
        Files.createDirectories(this.root.resolve(folder));
        // Every pom body is wrapped in a project element, so even app's empty body parses.
        Files.write(this.root.resolve(folder + "/pom.xml"), ("<project>" + body + "</project>").getBytes());
    }

    private static String report(Executable check) {
        // The test fails unless the check throws PomValidationException; the message is returned
        // for assertions on the report.
        return assertThrows(PomValidationException.class, check).getMessage();
    }

    @Test
    void shouldContainValue() {
        PomAnalyzer core = this.checkPom.checking("core").should();
        // The report starts with the sentence built in check, followed by a newline and the
        // errors.
        assertTrue(report(() -> core.containValue("guava")).startsWith("Module 'core' should contain value 'guava'\n"));
        // The same analyzer is reused after a failed check; check clears the earlier errors first,
        // so this one passes.
        core.containValue("lombok");
    }

    @Test
    void shouldNotContainValue() {
        assertEquals("Module 'core' should not contain value 'log4j:.*'\nError(s) occurred:\nFound 'log4j:log4j:1.2'\n",
                report(() -> this.checkPom.checking("core").shouldNot().containValue("log4j:.*")));
        this.checkPom.checking("app").shouldNot().containValue("log4j:.*");
    }

    @Test
    void shouldEqualValue() {
        this.checkPom.checking("core").should().equalsValue("org.projectlombok:lombok");
        report(() -> this.checkPom.checking("core").should().equalsValue("lombok"));
    }

    @Test
    void shouldNotEqualValue() {
        // The versionless form does not match whole, but junit:junit:4 from the nested core/api
        // pom does, so the second check fails.
        this.checkPom.checking("core").shouldNot().equalsValue("junit:junit");
        report(() -> this.checkPom.checking("core").shouldNot().equalsValue("junit:junit:4"));
    }

    @Test
    void shouldHaveTag() {
        this.checkPom.checking("core/api").should().haveTag("dependenc.*");
        report(() -> this.checkPom.checking("core/api").should().haveTag("dependenc"));
    }

    @Test
    void shouldNotHaveTag() {
        this.checkPom.checking("app").shouldNot().haveTag("dependency");
        // The root sees the tags of every pom, and modules comes before module because distinct
        // keeps the order of first appearance.
        assertTrue(report(() -> this.checkPom.checking(".").shouldNot().haveTag("modules?"))
                .endsWith("\nFound 'modules'\nFound 'module'\n"));
    }

    @Test
    void modulesShouldContainAndEqualValue() {
        // containValue finds "pi" inside api, while equalsValue needs the whole name.
        this.checkPom.checkingModule().should().containValue("pi");
        this.checkPom.checkingModule().should().equalsValue("api");
        // The list order follows the recursive read: core, then core's api, then app.
        assertEquals("The modules should equal value 'pi'\nError(s) occurred:\nNot found among [core, api, app]\n",
                report(() -> this.checkPom.checkingModule().should().equalsValue("pi")));
    }

    @Test
    void modulesShouldNotContainOrEqualValue() {
        this.checkPom.checkingModule().shouldNot().equalsValue("b");
        // Only core lacks an "a", so the report lists api and app in that order.
        assertTrue(report(() -> this.checkPom.checkingModule().shouldNot().containValue("a"))
                .endsWith("\nFound 'api'\nFound 'app'\n"));
    }

    @Test
    void unreadablePomNamesTheFile() {
        // Folder x has no pom, so reading fails before any analyzer is built.
        assertTrue(report(() -> this.checkPom.checking("x")).contains(this.root.resolve("x/pom.xml").toString()));
    }
}
