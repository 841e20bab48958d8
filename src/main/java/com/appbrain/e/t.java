/*
 * Message holding three optional fields, a p value, a boolean and an int, whose presence is
 * tracked by bits 1, 2 and 4 of b. u fills and parses instances; G() computes and caches the
 * encoded size, and a(output) writes only the fields whose bits are set.
 */
package com.appbrain.e;

import java.io.IOException;

public final class t extends com.appbrain.c.h {
    private static final t a = new t((byte) 0);
    int b;
    p c;
    boolean d;
    int e;
    private byte f = -1;
    /**
     * Cached encoded size; -1 means G() has not computed it yet.
     */
    private int g = -1;

    static {
        // Gives the shared empty instance its field defaults; its presence bits in b stay 0.
        a.c = p.a();
        a.d = false;
        a.e = 0;
    }

    private t() {
        super((byte) 0);
    }

    private t(byte noInit) {
    }

    t(char unused) {
        this();
    }

    public final boolean b() {
        return (this.b & 1) == 1;
    }

    public final p c() {
        return this.c;
    }

    public final boolean d() {
        return (this.b & 2) == 2;
    }

    public final boolean e() {
        return this.d;
    }

    public final boolean f() {
        return (this.b & 4) == 4;
    }

    public final int g() {
        return this.e;
    }

    public static t a() {
        return a;
    }

    public static u i() {
        return new u();
    }

    public final boolean h() {
        // The result is cached in f; the first call stores 1, so every call returns true.
        byte initialized = this.f;
        if (initialized != -1) {
            return initialized == 1;
        } else {
            this.f = 1;
            return true;
        }
    }

    @Override
    public final int G() {
        int size = this.g;
        if (size != -1) {
            return size;
        }
        // Example: with b = 5 only fields 1 and 3 are counted, so the boolean adds nothing.
        size = 0;
        if ((this.b & 1) == 1) {
            size = com.appbrain.c.e.b(1, this.c);
        }
        if ((this.b & 2) == 2) {
            size += com.appbrain.c.e.a(2);
        }
        if ((this.b & 4) == 4) {
            size += com.appbrain.c.e.c(3, this.e);
        }
        this.g = size;
        return size;
    }

    public final u j() {
        return new u().a(this);
    }

    @Override
    public final com.appbrain.c.p J() {
        return j();
    }

    @Override
    public final void a(com.appbrain.c.e output) throws IOException {
        // Fills the size cache before any field is written.
        G();
        if ((this.b & 1) == 1) {
            output.a(1, this.c);
        }
        if ((this.b & 2) == 2) {
            output.a(2, this.d);
        }
        if ((this.b & 4) == 4) {
            output.a(3, this.e);
        }
    }

    public static t a(byte[] bytes) throws com.appbrain.c.l {
        // Parses into a fresh builder and builds without a check, then applies h() itself.
        t message = ((u) new u().a(bytes)).c();
        if (message.h()) {
            return message;
        }
        throw new com.appbrain.c.q().a();
    }
}
