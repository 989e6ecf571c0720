/*
 * Carries another rider's entity id, position, and current and previous yaw velocity from the
 * server to a client. ID names the payload type, and CODEC writes and reads its six fields.
 * method_56479 returns ID so the receiving side can pair an incoming payload with that codec.
 */
package com.fentador.soniccycle.networking.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OtherPlayerRidingSonicCycleS2CPayload (
	int otherPlayerID,
    double x,
    double y,
    double z,
    double prevYawVelocity,
    double yawVelocity
) implements class_8710 {
	public static final class_2960 OTHER_PLAYER_RIDING_ID = class_2960.method_60655("soniccycle", "otherplayerridings2c");
	public static final class_8710.class_9154<OtherPlayerRidingSonicCycleS2CPayload> ID = new class_8710.class_9154<OtherPlayerRidingSonicCycleS2CPayload>(OTHER_PLAYER_RIDING_ID);
	/**
	 * Fields are written in this exact order, an int and then five doubles, and are read back
	 * positionally into the record constructor, so reordering or adding a pair changes the format
	 * both sides must share.
	 */
	public static final class_9139<class_9129, OtherPlayerRidingSonicCycleS2CPayload> CODEC = class_9139.method_58025(
			class_9135.field_49675, OtherPlayerRidingSonicCycleS2CPayload::otherPlayerID,
			class_9135.field_48553, OtherPlayerRidingSonicCycleS2CPayload::x,
			class_9135.field_48553, OtherPlayerRidingSonicCycleS2CPayload::y,
			class_9135.field_48553,OtherPlayerRidingSonicCycleS2CPayload:: z,
			class_9135.field_48553, OtherPlayerRidingSonicCycleS2CPayload::prevYawVelocity,
			class_9135.field_48553, OtherPlayerRidingSonicCycleS2CPayload::yawVelocity,
			OtherPlayerRidingSonicCycleS2CPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
