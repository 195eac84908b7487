package util;

import com.netease.nis.basesdk.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the SDK's errors and hands them on together on commit.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private final List<String> errors = new ArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized with commit, so an error added during a commit waits and is kept for the next
     * commit.
     */
    public synchronized void addError(int code, String message) {
        errors.add(code + " " + message);
    }

    // Each error is handed on once: the list is cleared after it is logged.
    public synchronized void commit() {
        for (String error : errors) {
            Logger.d("error " + error);
        }
        errors.clear();
    }
}
