/*
 * Stand-in for the builder of the AppBrain SDK payload h (not served by any registry): like q, it
 * keeps nothing when merging and skips every field when decoding.
 */
package com.appbrain.e;

public final class i extends q {
    i() {
    }

    public i a(h other) {
        return this;
    }

    @Override
    public h a() {
        return h.a();
    }

    @Override
    public h b() {
        return a();
    }

    @Override
    public i e() {
        return new i();
    }
}
