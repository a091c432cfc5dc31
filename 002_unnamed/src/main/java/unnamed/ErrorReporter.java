/*
 * Keeps one shared instance. Its report method logs the throwable at error level under the
 * ErrorReporter tag, with the context's string form as the message.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Reports the errors that the config readers catch.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, Throwable throwable) {
        Log.e("ErrorReporter", String.valueOf(context), throwable);
    }
}
