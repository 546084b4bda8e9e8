// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.util;

/**
 * Plain stand-in for the character engine SDK's UtDebug class: messages go to System.out or
 * System.err; the timing markers do nothing.
 */
public class UtDebug {
    public static void error(String msg, Object... args) {
        System.err.println(args.length == 0 ? msg : String.format(msg, args));
    }

    public static void print(String format, Object... args) {
        System.out.print(args.length == 0 ? format : String.format(format, args));
    }

    public static void start(String key) {
    }

    public static void dump(String key) {
    }
}
