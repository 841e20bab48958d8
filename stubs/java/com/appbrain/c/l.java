/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): thrown for
 * bytes that are not a valid message.
 */
package com.appbrain.c;

public class l extends RuntimeException {
    public l(String message) {
        super(message);
    }
}
