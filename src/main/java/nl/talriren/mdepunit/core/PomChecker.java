/*
 * Parses a project's pom.xml files and turns them into analyzers for the checking DSL. readPoms
 * parses one pom and keeps every element in document order. Whenever an element is named module,
 * it parses the pom in that folder and inserts its elements right after it, so one list covers a
 * module and all its submodules. checking keeps the distinct tag names and the dependency
 * coordinates from that list, and checkingModule keeps the module names. Each call builds a fresh
 * NegateNext, shared by the analyzer and its Inclusion, so negation never carries over between
 * chains.
 */
package nl.talriren.mdepunit.core;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import nl.talriren.mdepunit.api.CheckPom;
import nl.talriren.mdepunit.core.validation.ModuleAnalyzer;
import nl.talriren.mdepunit.core.validation.PomAnalyzer;
import nl.talriren.mdepunit.dsl.Inclusion;
import nl.talriren.mdepunit.exception.PomValidationException;
import nl.talriren.mdepunit.model.NegateNext;

/**
 * Reads the poms of a project, so that its tests can check them through the DSL of
 * {@link CheckPom}. Each chain gets its own {@link NegateNext}.
 */
public final class PomChecker implements CheckPom {
    private final Path projectRoot;

    /**
     * @param projectRoot The folder of the project's root pom.xml.
     */
    public PomChecker(Path projectRoot) {
        this.projectRoot = projectRoot;
    }

    @Override
    public Inclusion<PomAnalyzer> checking(String moduleName) {
        // The module name resolves against the project root, so "." gives the root pom with every
        // module under it, and "core/api" gives a nested one.
        List<Element> elements = readPoms(this.projectRoot.resolve(moduleName));
        List<String> tags = elements.stream().map(Element::getTagName).distinct().collect(Collectors.toList());
        // Dependency elements at any depth are taken and kept with duplicates; they become the
        // analyzer's values, while the tags feed only haveTag.
        List<String> dependencies = elements.stream()
                .filter(element -> "dependency".equals(element.getTagName()))
                .map(PomChecker::coordinates)
                .collect(Collectors.toList());
        NegateNext negateNext = new NegateNext();
        return new Inclusion<>(new PomAnalyzer(negateNext, moduleName, tags, dependencies), negateNext);
    }

    @Override
    public Inclusion<ModuleAnalyzer> checkingModule() {
        List<String> moduleNames = readPoms(this.projectRoot).stream()
                .filter(element -> "module".equals(element.getTagName()))
                .map(element -> element.getTextContent().trim())
                .collect(Collectors.toList());
        NegateNext negateNext = new NegateNext();
        return new Inclusion<>(new ModuleAnalyzer(negateNext, moduleNames), negateNext);
    }

    /**
     * The elements of the pom.xml in the given folder and, recursively, of the poms of the modules
     * that it lists.
     */
    private static List<Element> readPoms(Path folder) {
        Path pom = folder.resolve("pom.xml");
        NodeList nodes;
        try {
            // The name "*" makes the DOM list every element at any depth in document order, the
            // root project element included.
            nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom.toFile())
                    .getElementsByTagName("*");
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Any parse or file failure, such as a folder without pom.xml, ends the whole read
            // with the pom's path in the message.
            throw new PomValidationException("Could not read " + pom + ": " + e.getMessage());
        }
        List<Element> elements = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            elements.add(element);
            if ("module".equals(element.getTagName())) {
                // The module text is a folder relative to the current pom's folder, so nested
                // paths build up: core lists api, which gives core/api.
                elements.addAll(readPoms(folder.resolve(element.getTextContent().trim())));
            }
        }
        return elements;
    }

    private static String coordinates(Element dependency) {
        String version = child(dependency, "version");
        // Example: groupId log4j, artifactId log4j and version 1.2 give log4j:log4j:1.2; the
        // lombok dependency has no version element, so it gives org.projectlombok:lombok.
        return child(dependency, "groupId") + ":" + child(dependency, "artifactId") + (version == null ? "" : ":" + version);
    }

    /**
     * Only direct children are searched, and the first one with that name wins, its text trimmed;
     * the result is null when there is none.
     */
    private static String child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (name.equals(node.getNodeName())) {
                return node.getTextContent().trim();
            }
        }
        return null;
    }
}
