/*
 * Holds two custom permission name strings for this application package.
 */
package com.galnelor.fnc;

public final class Manifest {
    public static final class permission {
        public static final String ACCS = "com.galnelor.fnc.ACCS";
        public static final String AGOO = "com.galnelor.fnc.AGOO";
    }
}
