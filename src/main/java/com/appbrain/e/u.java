/*
 * Builder for t: the setters and merge record each field in the presence bits of a, c(input,
 * registry) fills fields from tagged input, and c() copies the state into a new t. a() builds and
 * then applies t.h(), and e() copies the builder by merging its own built message into a new one.
 */
package com.appbrain.e;

public final class u extends com.appbrain.c.i {
    private int a;
    private boolean c;
    private int d;
    private p b = p.a();

    u() {
    }

    public final u a(boolean value) {
        this.a |= 2;
        this.c = value;
        return this;
    }

    public final u a(int value) {
        this.a |= 4;
        this.d = value;
        return this;
    }

    public final u a(t other) {
        // The shared empty instance has no fields set, so merging it changes nothing.
        if (other == t.a()) {
            return this;
        }
        if (other.b()) {
            p payload = other.c();
            // With no payload yet, or one still equal to p.a(), the incoming value simply replaces
            // it; otherwise the two are merged through a p builder.
            if ((this.a & 1) != 1 || this.b == p.a()) {
                this.b = payload;
            } else {
                this.b = p.a(this.b).a(payload).b();
            }
            this.a |= 1;
        }
        if (other.d()) {
            // Reuses the setters so that bits 2 and 4 are set as well.
            a(other.e());
        }
        if (other.f()) {
            a(other.g());
        }
        return this;
    }

    public final u a(q builder) {
        this.b = builder.a();
        this.a |= 1;
        return this;
    }

    @Override
    public final com.appbrain.c.b a(com.appbrain.c.d input, com.appbrain.c.g registry) {
        return c(input, registry);
    }

    @Override
    public final com.appbrain.c.p b(com.appbrain.c.d input, com.appbrain.c.g registry) {
        return c(input, registry);
    }

    // Reads tagged fields until the end of the input or an unhandled end-group tag.
    private u c(com.appbrain.c.d input, com.appbrain.c.g registry) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a payload already present is
                // loaded first, so the read merges into it instead of replacing it.
                case 10: {
                    q payloadBuilder = p.q();
                    if ((this.a & 1) == 1) {
                        payloadBuilder.a(this.b);
                    }
                    input.a(payloadBuilder, registry);
                    p payload = payloadBuilder.b();
                    if (payload == null) {
                        throw new NullPointerException();
                    }
                    this.b = payload;
                    this.a |= 1;
                    continue;
                }
                // Tags 16 and 24 are fields 2 and 3 with varint wire type (2 << 3 and 3 << 3).
                case 16:
                    this.a |= 2;
                    this.c = input.d();
                    continue;
                case 24:
                    this.a |= 4;
                    this.d = input.c();
                    continue;
                default:
                    if (input.b(tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    public final t a() {
        t message = c();
        if (message.h()) {
            return message;
        }
        throw new com.appbrain.c.q();
    }

    @Override
    public final com.appbrain.c.i e() {
        return new u().a(c());
    }

    final t c() {
        t message = new t('\0');
        // Values are copied even when absent, but only present fields get a bit; with a = 4, to
        // ends as 4 and field 2 keeps the builder's initial false.
        int from = this.a;
        int to = 0;
        if ((from & 1) == 1) {
            to = 1;
        }
        message.c = this.b;
        if ((from & 2) == 2) {
            to |= 2;
        }
        message.d = this.c;
        if ((from & 4) == 4) {
            to |= 4;
        }
        message.e = this.d;
        message.b = to;
        return message;
    }

    @Override
    public final com.appbrain.c.o g() {
        return a();
    }
}
