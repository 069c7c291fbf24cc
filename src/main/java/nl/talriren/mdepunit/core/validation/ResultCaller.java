package nl.talriren.mdepunit.core.validation;

import java.util.List;

import lombok.NonNull;

import nl.talriren.mdepunit.exception.PomValidationException;

/**
 * Builds one error report and throws it. The message list is the caller's own list, kept by
 * reference, and checkForErrors empties it.
 */
public final class ResultCaller {
    private final List<String> errorMessages;
    private final StringBuilder stringBuilder;
    private boolean hasErrors;

    public ResultCaller(List<String> errorMessages) {
        this.errorMessages = errorMessages;
        this.stringBuilder = new StringBuilder();
    }

    /**
     * Will attempt to validate the result of a validation.
     * If not successful, an error will be thrown.
     */
    public void validate() {
        // Throws only if checkForErrors found messages since the last clearErrors. Otherwise this
        // does nothing.
        if (this.hasErrors) {
            throw new PomValidationException(stringBuilder.toString());
        }
    }

    /**
     * Will attempt to validate the result of a validation with a given reason.
     * If not successful, an error will be thrown displaying the given {@code reason} as main title.
     *
     * @param reason {@link String} A reason to describe the error which occurred.
     */
    public void validate(@NonNull String reason) {
        // Prepended, so the reason heads the report above the "Error(s) occurred" block.
        this.stringBuilder.insert(0, reason + "\n");
        validate();
    }

    /**
     * Check the {@link StringBuilder} for any errors.
     */
    public void checkForErrors() {
        if (!this.errorMessages.isEmpty()) {
            this.hasErrors = true;
            this.stringBuilder.append("Error(s) occurred:\n");
            // One message per line. The list is then cleared, so a second call does not copy the
            // same messages again, while hasErrors stays set.
            this.errorMessages.stream().map(errorMessage -> errorMessage + "\n").forEach(this.stringBuilder::append);
            this.errorMessages.clear();
        }
    }

    /**
     * Clear all errors from memory.
     */
    public void clearErrors() {
        // Resets all three, so a later validate() does not throw for earlier failures.
        this.errorMessages.clear();
        this.stringBuilder.setLength(0);
        this.hasErrors = false;
    }
}
