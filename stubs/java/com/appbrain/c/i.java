/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): the builder
 * base that the generated builders extend.
 */
package com.appbrain.c;

public abstract class i extends b implements p {
    /** A copy of this builder. */
    public abstract i e();

    /** The message built. */
    public abstract o g();
}
