/*
 * Builder for v: the merge and setters mark fields in the presence bits of a, c(input, registry)
 * reads tagged input into them, and c() copies the state into a new v. a() builds and then applies
 * v.f(), and e() copies the builder through a built message.
 */
package com.appbrain.e;

public final class w extends com.appbrain.c.i {
    private int a;
    private boolean c;
    private h b = h.a();

    w() {
    }

    public final w a(v other) {
        // The shared empty instance adds nothing, so it is skipped.
        if (other == v.a()) {
            return this;
        }
        if (other.b()) {
            h payload = other.c();
            // An absent payload, or one still equal to h.a(), is replaced; otherwise the current
            // and incoming values are merged through an h builder.
            if ((this.a & 1) != 1 || this.b == h.a()) {
                this.b = payload;
            } else {
                this.b = h.a(this.b).a(payload).b();
            }
            this.a |= 1;
        }
        if (other.d()) {
            this.a |= 2;
            this.c = other.e();
        }
        return this;
    }

    public final w a(i builder) {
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
    private w c(com.appbrain.c.d input, com.appbrain.c.g registry) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 with wire type 2 (1 << 3 | 2 = 10); a payload already present is merged
                // into rather than replaced.
                case 10: {
                    i payloadBuilder = h.av();
                    if ((this.a & 1) == 1) {
                        payloadBuilder.a(this.b);
                    }
                    input.a(payloadBuilder, registry);
                    h payload = payloadBuilder.b();
                    if (payload == null) {
                        throw new NullPointerException();
                    }
                    this.b = payload;
                    this.a |= 1;
                    continue;
                }
                // Field 2 as a varint (2 << 3 = 16).
                case 16:
                    this.a |= 2;
                    this.c = input.d();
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

    public final v a() {
        v message = c();
        if (message.f()) {
            return message;
        }
        throw new com.appbrain.c.q();
    }

    private v c() {
        v message = new v('\0');
        int from = this.a;
        // Both values are copied, but bits are set only for present fields; a = 1 gives b = 1, so
        // the boolean is treated as absent.
        int to = 0;
        if ((from & 1) == 1) {
            to = 1;
        }
        message.c = this.b;
        if ((from & 2) == 2) {
            to |= 2;
        }
        message.d = this.c;
        message.b = to;
        return message;
    }

    @Override
    public final com.appbrain.c.o g() {
        return a();
    }

    @Override
    public final com.appbrain.c.i e() {
        return new w().a(c());
    }
}
