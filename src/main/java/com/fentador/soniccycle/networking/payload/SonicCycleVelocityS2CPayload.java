/*
 * Server-to-client message that names a vehicle by integer id and gives its velocity. method_56479
 * returns ID so the payload is matched with CODEC.
 */
package com.fentador.soniccycle.networking.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SonicCycleVelocityS2CPayload(
		int sonicCycleId,
		double velX,
		double velY,
		double velZ
) implements class_8710 {
	public static final class_2960 SONIC_CYCLE_VELOCITY_S2C_ID = class_2960.method_60655("soniccycle", "soniccyclevelocitys2c");
	public static final class_8710.class_9154<SonicCycleVelocityS2CPayload> ID = new class_8710.class_9154<>(SONIC_CYCLE_VELOCITY_S2C_ID);

	/**
	 * Four-field form: the int id is written first, then the three doubles. Decoding calls the
	 * constructor with the values in that same order, so sender and receiver must keep this
	 * sequence identical.
	 */
	public static final class_9139<class_9129, SonicCycleVelocityS2CPayload> CODEC = class_9139.method_56905(
			class_9135.field_49675, SonicCycleVelocityS2CPayload::sonicCycleId,
			class_9135.field_48553, SonicCycleVelocityS2CPayload::velX,
			class_9135.field_48553, SonicCycleVelocityS2CPayload::velY,
			class_9135.field_48553, SonicCycleVelocityS2CPayload::velZ,
			SonicCycleVelocityS2CPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
