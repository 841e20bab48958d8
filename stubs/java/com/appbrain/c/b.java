/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): the base of
 * every builder.
 */
package com.appbrain.c;

import com.google.protobuf.CodedInputStream;

public abstract class b {
    public abstract b a(d input, g registry);

    /** Decodes bytes into this builder; bytes that are not a valid message throw l. */
    public b a(byte[] bytes) {
        d input = new d(CodedInputStream.newInstance(bytes));
        a(input, g.a);
        input.e();
        return this;
    }
}
