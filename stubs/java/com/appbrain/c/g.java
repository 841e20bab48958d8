/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): the extension
 * registry, with no extension in it.
 */
package com.appbrain.c;

public final class g {
    static final g a = new g();
}
