/*
 * Client-to-server message holding a three-component velocity. ID names it and CODEC serializes
 * it.
 */
package com.fentador.soniccycle.networking.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SonicCycleVelocityC2SPayload(
	double velX,
	double velY,
	double velZ
) implements class_8710 {
	public static final class_2960 SONIC_CYCLE_VELOCITY_C2S_ID = class_2960.method_60655("soniccycle", "soniccyclevelocityc2s");
	public static final class_8710.class_9154<SonicCycleVelocityC2SPayload> ID = new class_8710.class_9154<>(SONIC_CYCLE_VELOCITY_C2S_ID);
	/**
	 * Uses the three-field tuple form, writing velX, velY and velZ as doubles in that order.
	 * Unlike the server-to-client velocity payload, it carries no entity id, so the message itself
	 * names no vehicle.
	 */
	public static final class_9139<class_9129, SonicCycleVelocityC2SPayload> CODEC = class_9139.method_56436(
			class_9135.field_48553, SonicCycleVelocityC2SPayload::velX,
			class_9135.field_48553, SonicCycleVelocityC2SPayload::velY,
			class_9135.field_48553, SonicCycleVelocityC2SPayload::velZ,
			SonicCycleVelocityC2SPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
