/*
 * Runs two message types through the com.appbrain.c runtime and pins their exact protobuf wire
 * bytes. encode writes through e into a byte array, and the decode and merge checks read which
 * flags and values survive. Malformed input must come out as the unchecked l.
 */
package com.appbrain.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** t and v built, encoded, decoded and merged as the ad SDK calls them. */
public class MessagesTest {

    private static byte[] encode(com.appbrain.c.o message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // e flushes after every write, so the array is complete without a flush here.
        message.a(com.appbrain.c.e.a(bytes));
        return bytes.toByteArray();
    }

    @Test
    public void tBuildsEncodesDecodesAndMerges() throws IOException {
        t message = t.i().a(p.q()).a(true).a(300).a();
        byte[] bytes = encode(message);
        // Field 1 is an empty nested message (tag 10, length 0, since p encodes nothing). Field 2
        // is 1 (tag 16). Field 3 is 300 (tag 24) as the varint 0xac 0x02, which is 44 plus 2 ×
        // 128.
        assertArrayEquals(new byte[] {10, 0, 16, 1, 24, (byte) 0xac, 2}, bytes);
        assertEquals(bytes.length, message.G());

        t decoded = t.a(bytes);
        assertTrue(decoded.b() && decoded.d() && decoded.e() && decoded.f());
        assertEquals(300, decoded.g());

        // Field 1 twice, with a field of the payload that t does not know, and an unknown field
        // 5: the payload merges, the unknown fields are skipped, fields 2 and 3 overwrite.
        t again = t.a(new byte[] {10, 0, 16, 1, 24, 7, 10, 2, 8, 1, 40, 3, 16, 0, 24, 9});
        assertTrue(again.b());
        // e() reads the last field 2, which is 0, and g() reads the last field 3, which is 9.
        assertFalse(again.e());
        assertEquals(9, again.g());

        t merged = decoded.j().a(t.i().a(5).a()).a(t.a()).a();
        assertTrue(merged.b() && merged.e());
        assertEquals(5, merged.g());
        t unset = t.i().a(t.a()).a();
        assertFalse(unset.b() || unset.d() || unset.f());
        assertEquals(0, encode(unset).length);

        // The three inputs are a varint whose continuation bit is set with no byte after it, a
        // length of 5 with one byte left, and tag 12, an end-group tag with no group open.
        assertThrows(com.appbrain.c.l.class, () -> t.a(new byte[] {24, (byte) 0xac}));
        assertThrows(com.appbrain.c.l.class, () -> t.a(new byte[] {10, 5, 8}));
        assertThrows(com.appbrain.c.l.class, () -> t.a(new byte[] {16, 1, 12}));
    }

    @Test
    public void vBuildsEncodesDecodesAndMerges() throws IOException {
        v payload = v.g().a(h.av()).a();
        assertArrayEquals(new byte[] {10, 0}, encode(payload));
        assertFalse(payload.d());

        v decoded = ((w) v.g().a(new byte[] {16, 1, 10, 2, 8, 1, 10, 0})).a();
        assertTrue(decoded.b() && decoded.d() && decoded.e());
        // Re-encoding writes field 1 before field 2, whatever order they were read in, and the
        // inner field that h's builder skipped is gone.
        assertArrayEquals(new byte[] {10, 0, 16, 1}, encode(decoded));

        v flagOff = ((w) v.g().a(new byte[] {16, 0})).a();
        v merged = ((w) decoded.J()).a(flagOff).a(v.a()).a();
        // The merged-in field 2 is false, so d() stays true while e() turns false.
        assertTrue(merged.b() && merged.d());
        assertFalse(merged.e());
        v fromDefault = v.g().a(v.a()).a();
        assertFalse(fromDefault.b() || fromDefault.d());
    }
}
