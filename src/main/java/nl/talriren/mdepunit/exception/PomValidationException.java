/*
 * Unchecked exception carrying a validation failure's full message text.
 */
package nl.talriren.mdepunit.exception;

public class PomValidationException extends RuntimeException {
    public PomValidationException(String content) {
        super(content);
    }
}
