/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): thrown when a
 * message is missing required fields.
 */
package com.appbrain.c;

public class q extends RuntimeException {
    public q() {
        super("Message was missing required fields.");
    }

    /** The same failure as invalid bytes. */
    public l a() {
        return new l(getMessage());
    }
}
