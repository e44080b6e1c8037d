/*
 * Prints msg to standard output; on Android, System.out goes to logcat.
 */
package com.obderex.staticmethod;

public class Logger {

    public static void SOPLog(String msg) {
        System.out.println(msg);
    }
}
