/*
 * Stand-in for a payload message of the AppBrain SDK (not served by any registry): its fields are
 * not known, so it has none, encodes as nothing, and its builder q skips every field it reads.
 */
package com.appbrain.e;

public class p extends com.appbrain.c.h {
    private static final p a = new p();

    public static p a() {
        return a;
    }

    /** A builder starting from prototype. */
    public static q a(p prototype) {
        return q().a(prototype);
    }

    public static q q() {
        return new q();
    }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public com.appbrain.c.p J() {
        return a(this);
    }

    @Override
    public void a(com.appbrain.c.e output) {
    }
}
