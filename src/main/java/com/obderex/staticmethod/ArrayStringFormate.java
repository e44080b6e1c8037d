package com.obderex.staticmethod;

public class ArrayStringFormate {

    /**
     * Drops the trailing delimiter, so {"a","b"} with ", " gives "a, b". An empty array with a
     * non-empty delimiter throws StringIndexOutOfBoundsException.
     */
    public static String convertStringArrayToString(String[] strArray, String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (String str : strArray)
            sb.append(str).append(delimiter);
        return sb.substring(0, sb.length() - delimiter.length());
    }
}
