/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): the builder
 * type.
 */
package com.appbrain.c;

public interface p {
    /** Merges the fields read from input. */
    p b(d input, g registry);
}
