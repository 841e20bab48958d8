/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): the base of
 * every message.
 */
package com.appbrain.c;

public abstract class h implements o {
    protected h() {
    }

    /** For the default instance, built without initialising anything. */
    protected h(byte noInit) {
    }
}
