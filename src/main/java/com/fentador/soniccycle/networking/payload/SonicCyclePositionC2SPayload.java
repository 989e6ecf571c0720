/*
 * Sends the local rider's position, current and previous yaw velocity, and whether the speed boost
 * is active from the client to the server. ID identifies the message and CODEC serializes it.
 */
package com.fentador.soniccycle.networking.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SonicCyclePositionC2SPayload(
		double x,
		double y,
		double z,
		double prevYawVelocity,
		double yawVelocity,
		boolean usingSpeedBoost
) implements class_8710 {
	public static final class_2960 SONIC_CYCLE_POSITION_ID = class_2960.method_60655("soniccycle", "soniccyclepositionc2s");
	public static final class_8710.class_9154<SonicCyclePositionC2SPayload> ID = new class_8710.class_9154<>(SONIC_CYCLE_POSITION_ID);
	/**
	 * Five doubles come first, then one boolean. Each pair's order must match the record's
	 * component order, because the constructor reference receives the decoded values by position.
	 */
	public static final class_9139<class_9129, SonicCyclePositionC2SPayload> CODEC = class_9139.method_58025(
			class_9135.field_48553, SonicCyclePositionC2SPayload::x,
			class_9135.field_48553, SonicCyclePositionC2SPayload::y,
			class_9135.field_48553,SonicCyclePositionC2SPayload:: z,
			class_9135.field_48553, SonicCyclePositionC2SPayload::prevYawVelocity,
			class_9135.field_48553, SonicCyclePositionC2SPayload::yawVelocity,
			class_9135.field_48547, SonicCyclePositionC2SPayload::usingSpeedBoost,
			SonicCyclePositionC2SPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
