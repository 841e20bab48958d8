/*
 * Stand-in for the AppBrain SDK's protobuf-lite runtime (not served by any registry): writes the
 * protobuf wire format through protobuf-javalite's CodedOutputStream, each write straight to the
 * stream.
 */
package com.appbrain.c;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.OutputStream;

public final class e {
    private final CodedOutputStream a;

    private e(CodedOutputStream output) {
        this.a = output;
    }

    public static e a(OutputStream stream) {
        return new e(CodedOutputStream.newInstance(stream));
    }

    /** Size of a nested message field. */
    public static int b(int field, o message) {
        int size = message.G();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** Size of a bool field. */
    public static int a(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    /** Size of an int32 field. */
    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public void a(int field, o message) throws IOException {
        this.a.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        this.a.writeUInt32NoTag(message.G());
        this.a.flush();
        message.a(this);
    }

    public void a(int field, boolean value) throws IOException {
        this.a.writeBool(field, value);
        this.a.flush();
    }

    public void a(int field, int value) throws IOException {
        this.a.writeInt32(field, value);
        this.a.flush();
    }
}
