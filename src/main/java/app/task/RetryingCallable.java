/*
 * Wraps one FontFetcher.fetch call, with its name, context, query and flags, as a Callable, so it
 * can be run on an executor; mode chooses how failures are handled.
 */
package app.task;

import android.content.Context;

import java.util.concurrent.Callable;

import app.fonts.FontQuery;

public final class RetryingCallable implements Callable {
    public final int mode;
    public final String name;
    public final Context context;
    public final FontQuery config;
    /**
     * Passed unchanged to fetch as its last argument.
     */
    public final int flags;

    public RetryingCallable(String name, Context context, FontQuery config, int flags, int mode) {
        this.mode = mode;
        this.name = name;
        this.context = context;
        this.config = config;
        this.flags = flags;
    }

    // Outside mode 0, a failed fetch yields a result with code -3 instead of throwing.
    @Override
    public final Object call() {
        String name = this.name;
        Context context = this.context;
        FontQuery config = this.config;
        int i2 = this.flags;
        FontResult result;
        // Both outer branches hold the same inner switch. The result depends only on whether mode
        // is 0, and in mode 0 any Throwable from fetch reaches the caller.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        result = FontFetcher.fetch(name, context, config, i2);
                        break;
                    default:
                        try {
                            result = FontFetcher.fetch(name, context, config, i2);
                            break;
                        } catch (Throwable error) {
                            // Catching Throwable turns Errors, as well as exceptions, into this
                            // result.
                            result = new FontResult(-3);
                            break;
                        }
                }
                return result;
            default:
                switch (this.mode) {
                    case 0:
                        result = FontFetcher.fetch(name, context, config, i2);
                        break;
                    default:
                        try {
                            result = FontFetcher.fetch(name, context, config, i2);
                            break;
                        } catch (Throwable error) {
                            result = new FontResult(-3);
                            break;
                        }
                }
                return result;
        }
    }
}
