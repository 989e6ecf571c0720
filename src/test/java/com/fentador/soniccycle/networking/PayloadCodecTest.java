/*
 * Round-trips each of the four payload codecs and checks that their fields travel in declaration
 * order with no extra bytes. The helper encodes twice: once to read the raw fields by hand, once
 * to decode a full copy.
 */
package com.fentador.soniccycle.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fentador.soniccycle.networking.payload.OtherPlayerRidingSonicCycleS2CPayload;
import com.fentador.soniccycle.networking.payload.SonicCyclePositionC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityS2CPayload;

import java.util.function.Consumer;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;

class PayloadCodecTest {
    /**
     * Encodes the payload, checks the wire order by reading the raw fields, then checks the decoded copy.
     */
    private static <T> void roundTrip(class_9139<class_9129, T> codec, T payload, Consumer<class_9129> wire) {
        // Reads the raw fields in order, then requires zero bytes left, so a missing, extra or
        // reordered field fails.
        class_9129 raw = new class_9129();
        codec.encode(raw, payload);
        wire.accept(raw);
        assertEquals(0, raw.readableBytes());
        // A second buffer is needed because the raw one has been read to the end.
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        // Decoding must give a payload equal to the original.
        assertEquals(payload, codec.decode(buf));
    }

    @Test
    void everyPayloadRoundTripsInItsWireOrder() {
        // Position payload: three doubles, two more doubles, then a boolean.
        roundTrip(SonicCyclePositionC2SPayload.CODEC, new SonicCyclePositionC2SPayload(1.5, 2.5, 3.5, -4.0, 5.0, true), buf -> {
            assertEquals(1.5, buf.readDouble());
            assertEquals(2.5, buf.readDouble());
            assertEquals(3.5, buf.readDouble());
            assertEquals(-4.0, buf.readDouble());
            assertEquals(5.0, buf.readDouble());
            assertEquals(true, buf.readBoolean());
        });
        roundTrip(SonicCycleVelocityC2SPayload.CODEC, new SonicCycleVelocityC2SPayload(0.1, -0.2, 0.3), buf -> {
            assertEquals(0.1, buf.readDouble());
            assertEquals(-0.2, buf.readDouble());
            assertEquals(0.3, buf.readDouble());
        });
        // The server-to-client payloads start with an int before their doubles.
        roundTrip(OtherPlayerRidingSonicCycleS2CPayload.CODEC, new OtherPlayerRidingSonicCycleS2CPayload(7, 1.0, 2.0, 3.0, -1.25, 2.75), buf -> {
            assertEquals(7, buf.readInt());
            assertEquals(1.0, buf.readDouble());
            assertEquals(2.0, buf.readDouble());
            assertEquals(3.0, buf.readDouble());
            assertEquals(-1.25, buf.readDouble());
            assertEquals(2.75, buf.readDouble());
        });
        roundTrip(SonicCycleVelocityS2CPayload.CODEC, new SonicCycleVelocityS2CPayload(42, 0.5, -0.5, 0.25), buf -> {
            assertEquals(42, buf.readInt());
            assertEquals(0.5, buf.readDouble());
            assertEquals(-0.5, buf.readDouble());
            assertEquals(0.25, buf.readDouble());
        });
    }
}
