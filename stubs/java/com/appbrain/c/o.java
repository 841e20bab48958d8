/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): the message
 * type, with only the members that com.appbrain.e calls.
 */
package com.appbrain.c;

import java.io.IOException;

public interface o {
    /** Encoded size in bytes. */
    int G();

    /** A builder holding this message. */
    p J();

    /** Writes the message's fields. */
    void a(e output) throws IOException;
}
