/*
 * Holds an empty permission class with no permission constants declared.
 */
package com.zalsalix.cokelive;

public final class Manifest {
    public final static class permission {
    }
}
