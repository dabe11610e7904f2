// Stand-in for the map SDK (navigation part): text helpers: the stack text of a throwable, and b() which hands a stored literal on as it is.
package com.amap.api.col._3nsl;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ad {
    public static String a(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    /** The literal as it is (the stand-in decodes nothing). */
    public static String b(String literal) {
        return literal;
    }
}
