/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): reads the
 * protobuf wire format through protobuf-javalite's CodedInputStream. Bad input throws l.
 */
package com.appbrain.c;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class d {
    private final CodedInputStream a;

    d(CodedInputStream input) {
        this.a = input;
    }

    /** The next tag, or 0 at the end of the input or of the nested message being read. */
    public int a() {
        try {
            return this.a.readTag();
        } catch (IOException e) {
            throw new l(e.getMessage());
        }
    }

    /** Reads a length-delimited nested message into builder. */
    public void a(p builder, g registry) {
        try {
            int limit = this.a.pushLimit(this.a.readRawVarint32());
            builder.b(this, registry);
            e();
            this.a.popLimit(limit);
        } catch (IOException e) {
            throw new l(e.getMessage());
        }
    }

    /** Throws l when the message read ended at an end-group tag rather than at its end. */
    void e() {
        try {
            this.a.checkLastTagWas(0);
        } catch (IOException e) {
            throw new l(e.getMessage());
        }
    }

    /** Skips the field of tag; false for an end-group tag. */
    public boolean b(int tag) {
        try {
            return this.a.skipField(tag);
        } catch (IOException e) {
            throw new l(e.getMessage());
        }
    }

    public int c() {
        try {
            return this.a.readInt32();
        } catch (IOException e) {
            throw new l(e.getMessage());
        }
    }

    public boolean d() {
        try {
            return this.a.readBool();
        } catch (IOException e) {
            throw new l(e.getMessage());
        }
    }
}
