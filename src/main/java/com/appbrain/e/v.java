/*
 * Message with two optional fields, an h value (field 1) and a boolean (field 2), marked present
 * by bits 1 and 2 of b. w builds it; G() computes and caches the encoded size, and a(output)
 * writes only the fields whose bits are set.
 */
package com.appbrain.e;

import java.io.IOException;

public final class v extends com.appbrain.c.h {
    private static final v a = new v((byte) 0);
    int b;
    h c;
    boolean d;
    private byte e = -1;
    /**
     * Cached encoded size; -1 until G() first runs.
     */
    private int f = -1;

    static {
        // Defaults for the shared empty instance, whose b stays 0.
        a.c = h.a();
        a.d = false;
    }

    private v() {
        super((byte) 0);
    }

    private v(byte noInit) {
    }

    v(char unused) {
        this();
    }

    public final boolean b() {
        return (this.b & 1) == 1;
    }

    public final h c() {
        return this.c;
    }

    public final boolean d() {
        return (this.b & 2) == 2;
    }

    public final boolean e() {
        return this.d;
    }

    public static v a() {
        return a;
    }

    public static w g() {
        return new w();
    }

    /**
     * The result is cached in e. The first call stores 1, so this always returns true.
     */
    public final boolean f() {
        byte initialized = this.e;
        if (initialized != -1) {
            return initialized == 1;
        } else {
            this.e = 1;
            return true;
        }
    }

    @Override
    public final int G() {
        int size = this.f;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: b = 2 counts only the boolean in field 2.
        if ((this.b & 1) == 1) {
            size = com.appbrain.c.e.b(1, this.c);
        }
        if ((this.b & 2) == 2) {
            size += com.appbrain.c.e.a(2);
        }
        this.f = size;
        return size;
    }

    @Override
    public final com.appbrain.c.p J() {
        return new w().a(this);
    }

    @Override
    public final void a(com.appbrain.c.e output) throws IOException {
        // Fills the size cache before writing.
        G();
        if ((this.b & 1) == 1) {
            output.a(1, this.c);
        }
        if ((this.b & 2) == 2) {
            output.a(2, this.d);
        }
    }
}
