/*
 * Stand-in for a payload message of the AppBrain SDK (not served by any registry): like p, its
 * fields are not known, so it has none, encodes as nothing, and its builder i skips every field.
 */
package com.appbrain.e;

public final class h extends p {
    private static final h a = new h();

    public static h a() {
        return a;
    }

    /** A builder starting from prototype. */
    public static i a(h prototype) {
        return av().a(prototype);
    }

    public static i av() {
        return new i();
    }

    @Override
    public com.appbrain.c.p J() {
        return a(this);
    }
}
