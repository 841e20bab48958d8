/*
 * Stand-in for the builder of the AppBrain SDK payload p (not served by any registry): p has no
 * known fields, so merging keeps nothing and decoding skips every field.
 */
package com.appbrain.e;

public class q extends com.appbrain.c.i {
    q() {
    }

    public q a(p other) {
        return this;
    }

    public p a() {
        return p.a();
    }

    public p b() {
        return a();
    }

    @Override
    public com.appbrain.c.b a(com.appbrain.c.d input, com.appbrain.c.g registry) {
        return b(input, registry);
    }

    @Override
    public q b(com.appbrain.c.d input, com.appbrain.c.g registry) {
        int tag;
        do {
            tag = input.a();
        } while (tag != 0 && input.b(tag));
        return this;
    }

    @Override
    public q e() {
        return new q();
    }

    @Override
    public p g() {
        return a();
    }
}
