/*
 * Drives a rideable cycle entity: each tick it classifies its surroundings, applies drag and
 * gravity, turns rider key input into yaw and forward motion, and moves. The client side reads
 * input and sends position and velocity payloads while someone controls it. Both sides share a
 * queue of recent controlled positions: the client draws trail particles from it and the server
 * damages and knocks back living entities near those points. A wobble value that syncs between
 * client and server builds up from hits and breaks the cycle past a threshold.
 */
package com.fentador.soniccycle.entity;

import com.google.common.collect.Lists;
import com.google.common.collect.UnmodifiableIterator;
import com.fentador.soniccycle.item.ModItemsRegistry;
import com.fentador.soniccycle.networking.payload.SonicCyclePositionC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityC2SPayload;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_247;
import net.minecraft.class_2487;
import net.minecraft.class_2553;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3483;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5275;
import net.minecraft.class_5712;
import net.minecraft.class_638;
import net.minecraft.class_7260;
import net.minecraft.class_9334;
import net.minecraft.class_9817;

import org.jetbrains.annotations.Nullable;

public class SonicCycleEntity extends class_1309 {
    /**
     * Synced wobble keys, registered in the static block; the defaults set in method_5693 are 0
     * ticks, side 1 and strength 0.
     */
    protected static final class_2940<Integer> DAMAGE_WOBBLE_TICKS;
    protected static final class_2940<Integer> DAMAGE_WOBBLE_SIDE;
    protected static final class_2940<Float> DAMAGE_WOBBLE_STRENGTH;
    /**
     * Multiplier applied to horizontal velocity and yawVelocity on each tick updateVelocity runs;
     * it is set from the current Location.
     */
    private float velocityDecay;
    /**
     * Counts consecutive ticks under still or flowing water and resets to 0 anywhere else; from 30
     * on, riding is refused and the server calls method_5772.
     */
    private float ticksUnderwater;
    public float prevYawVelocity;
    /**
     * Degrees added to yaw each controlled tick; input adds or removes 1 per key, and decay
     * shrinks it, e.g. 1 becomes 0.9 after one tick in air.
     */
    public float yawVelocity;
    /**
     * Ticks left to ease toward the x, y, z and yaw/pitch targets stored by method_5759.
     */
    private int lerpTicks;
    private double x;
    private double y;
    private double z;
    private double sonicCycleYaw;
    private double sonicCyclePitch;
    private boolean pressingLeft;
    private boolean pressingRight;
    private boolean pressingForward;
    private boolean pressingBack;
    /**
     * Highest water surface found by checkSonicCycleInWater, or the box's upper y when fully under
     * water.
     */
    private double waterLevel;
    private float nearbySlipperiness;
    private SonicCycleEntity.Location location;
    private SonicCycleEntity.Location lastLocation;
    private double fallVelocity;
    @Nullable
    private class_9817.class_9818 leashData;
    public float wheelRotation = 0.0F;
    /**
     * Positions from up to the last 40 ticks under control, oldest at the head; both the trail
     * particles and the hit boxes are built from it.
     */
    private Queue<class_243> prevPositionsWhenControlled = new LinkedList<>();
    private boolean pressingJump;
    public boolean usingSpeedBoost;

    public SonicCycleEntity(class_1299<? extends SonicCycleEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Copies the spawn point into field_6014, field_6036 and field_5969 so those fields start at
     * the spawn position rather than at their defaults.
     */
    public SonicCycleEntity(class_1937 world, double x, double y, double z) {
        this(ModEntityTypes.SONIC_CYCLE, world);
        this.method_5814(x, y, z);
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
    }

    /**
     * Living-entity attribute set with one attribute overridden to 10.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23716, 10.0);
    }

    public float method_49476() {
        return 1.5F;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!this.method_37908().field_9236 && !this.method_31481()) {
            if (this.method_5679(source)) {
                return false;
            } else {
                // Side starts at 1, so successive hits alternate it between -1 and 1 and the
                // wobble flips direction.
                this.setDamageWobbleSide(-this.getDamageWobbleSide());
                this.setDamageWobbleTicks(10);
                this.method_5785();
                // Each damage point adds 10 strength, and the tick loop removes 1 per tick, so a
                // single hit of 5 gives 50, passes the 40 limit and breaks the cycle.
                this.setDamageWobbleStrength(this.getDamageWobbleStrength() + amount * 10.0F);
                this.method_32875(class_5712.field_28736, source.method_5529());
                boolean attackerIsCreative = source.method_5529() instanceof class_1657 && ((class_1657) source.method_5529()).method_31549().field_7477;
                // Only non-creative attackers break it through the drop path; a creative attacker
                // calls method_31472 at once, with no item dropped.
                if (!attackerIsCreative && this.getDamageWobbleStrength() > 40.0F) {
                    this.killAndDropSelf(source);
                } else if (attackerIsCreative) {
                    this.method_31472();
                }
                return true;
            }
        } else {
            return true;
        }
    }

    public void method_5768() {
        this.method_5650(class_1297.class_5529.field_26998);
        this.method_32876(class_5712.field_37676);
    }

    /**
     * Removes the entity, then spawns the given item only when the game rule checked through
     * class_1928 is on, copying this entity's method_5797 value onto the stack.
     */
    public void killAndDropItem(class_1792 selfAsItem) {
        this.method_5768();
        if (this.method_37908().method_8450().method_8355(class_1928.field_19393)) {
            class_1799 itemStack = new class_1799(selfAsItem);
            itemStack.method_57379(class_9334.field_49631, this.method_5797());
            this.method_5775(itemStack);
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(DAMAGE_WOBBLE_TICKS, 0);
        builder.method_56912(DAMAGE_WOBBLE_SIDE, 1);
        builder.method_56912(DAMAGE_WOBBLE_STRENGTH, 0.0F);
        super.method_5693(builder);
    }

    public void setDamageWobbleTicks(int damageWobbleTicks) {
        this.field_6011.method_12778(DAMAGE_WOBBLE_TICKS, damageWobbleTicks);
    }

    public void setDamageWobbleSide(int damageWobbleSide) {
        this.field_6011.method_12778(DAMAGE_WOBBLE_SIDE, damageWobbleSide);
    }

    public void setDamageWobbleStrength(float damageWobbleStrength) {
        this.field_6011.method_12778(DAMAGE_WOBBLE_STRENGTH, damageWobbleStrength);
    }

    public float getDamageWobbleStrength() {
        return this.field_6011.method_12789(DAMAGE_WOBBLE_STRENGTH);
    }

    public int getDamageWobbleTicks() {
        return this.field_6011.method_12789(DAMAGE_WOBBLE_TICKS);
    }

    /**
     * While lerpTicks is positive, this and the next four getters return the interpolation target
     * instead of the current position and rotation.
     */
    public double method_53830() {
        return this.lerpTicks > 0 ? this.x : this.method_23317();
    }

    public double method_53827() {
        return this.lerpTicks > 0 ? this.y : this.method_23318();
    }

    public double method_53828() {
        return this.lerpTicks > 0 ? this.z : this.method_23321();
    }

    public float method_53829() {
        return this.lerpTicks > 0 ? (float) this.sonicCyclePitch : this.method_36455();
    }

    public float method_53831() {
        return this.lerpTicks > 0 ? (float) this.sonicCycleYaw : this.method_36454();
    }

    public class_2350 method_5755() {
        return this.method_5735().method_10170();
    }

    public int getDamageWobbleSide() {
        return this.field_6011.method_12789(DAMAGE_WOBBLE_SIDE);
    }

    protected void killAndDropSelf(class_1282 source) {
        this.killAndDropItem(this.asItem());
    }

    public class_1792 asItem() {
        return ModItemsRegistry.SONIC_CYCLE;
    }

    public boolean method_6049(class_1293 effect) {
        return false;
    }

    public void method_5749(class_2487 nbt) {
    }

    protected double method_7490() {
        return this.method_5799() ? 0.005 : 0.1;
    }

    /**
     * Another cycle pushes this one only if its lower y is below this cycle's upper y; any other
     * entity pushes only when its lower y is at or below this cycle's lower y.
     */
    @Override
    public void method_5697(class_1297 entity) {
        if (entity instanceof SonicCycleEntity) {
            if (entity.method_5829().field_1322 < this.method_5829().field_1325) {
                super.method_5697(entity);
            }
        } else if (entity.method_5829().field_1322 <= this.method_5829().field_1322) {
            super.method_5697(entity);
        }

    }

    public Iterable<class_1799> method_5661() {
        return class_2371.method_37434(0);
    }

    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    public class_1306 method_6068() {
        return null;
    }

    public void method_5652(class_2487 nbt) {
    }

    /**
     * A wobble-only reaction: side flips, 10 wobble ticks, and the existing strength is multiplied
     * by 11 rather than added to, so zero strength stays zero.
     */
    public void method_5879(float yaw) {
        this.setDamageWobbleSide(-this.getDamageWobbleSide());
        this.setDamageWobbleTicks(10);
        this.setDamageWobbleStrength(this.getDamageWobbleStrength() * 11.0F);
    }

    /**
     * When method_5787 holds, any pending interpolation is cancelled and method_43391 is called
     * with the current position; otherwise one step of the remaining lerp is taken per call.
     */
    private void updatePositionAndRotation() {
        if (this.method_5787()) {
            this.lerpTicks = 0;
            this.method_43391(this.method_23317(), this.method_23318(), this.method_23321());
        }

        if (this.lerpTicks > 0) {
            this.method_52532(this.lerpTicks, this.x, this.y, this.z, this.sonicCycleYaw, this.sonicCyclePitch);
            --this.lerpTicks;
        }
    }

    /**
     * The requested interpolationSteps is not used; every update gives a fixed 10-tick lerp toward
     * the new target.
     */
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sonicCycleYaw = yaw;
        this.sonicCyclePitch = pitch;
        this.lerpTicks = 10;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1269 actionResult = super.method_5688(player, hand);
        if (actionResult != class_1269.field_5811) {
            return actionResult;
        } else if (player.method_21823()) {
            return class_1269.field_5811;
        } else if (!(this.ticksUnderwater < 30.0F)) {
            return class_1269.field_5811;
        } else if (!this.method_37908().field_9236) {
            this.prevPositionsWhenControlled = new LinkedList<>();
            return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
        } else {
            return class_1269.field_5812;
        }
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        super.method_5865(passenger, positionUpdater);
        if (!passenger.method_5864().method_20210(class_3483.field_47578)) {
            passenger.method_36456(passenger.method_36454() + this.yawVelocity);
            passenger.method_5847(passenger.method_5791() + this.yawVelocity);
            this.clampPassengerYaw(passenger);
            // With getMaxPassengers at 1, any class_1429 rider fills the cycle and is turned
            // sideways: 90 degrees for an even method_5628 value, 270 for an odd one.
            if (passenger instanceof class_1429 && this.method_5685().size() == this.getMaxPassengers()) {
                int yawOffset = passenger.method_5628() % 2 == 0 ? 90 : 270;
                passenger.method_5636(((class_1429) passenger).field_6283 + yawOffset);
                passenger.method_5847(passenger.method_5791() + yawOffset);
            }
        }

    }

    @Override
    public class_243 method_24829(class_1309 passenger) {
        class_243 offset = method_24826(class_3532.field_15724 * this.method_17681(), passenger.method_17681(), passenger.method_36454());
        double targetX = this.method_23317() + offset.field_1352;
        double targetZ = this.method_23321() + offset.field_1350;
        class_2338 blockPos = class_2338.method_49637(targetX, this.method_5829().field_1325, targetZ);
        class_2338 belowPos = blockPos.method_10074();
        // No custom point is tried when method_22351 holds for the block below; the parent's
        // choice is used instead.
        if (!this.method_37908().method_22351(belowPos)) {
            List<class_243> list = Lists.newArrayList();
            double height = this.method_37908().method_30347(blockPos);
            if (class_5275.method_27932(height)) {
                list.add(new class_243(targetX, blockPos.method_10264() + height, targetZ));
            }

            double belowHeight = this.method_37908().method_30347(belowPos);
            if (class_5275.method_27932(belowHeight)) {
                list.add(new class_243(targetX, belowPos.method_10264() + belowHeight, targetZ));
            }

            UnmodifiableIterator<class_4050> poseIterator = passenger.method_24831().iterator();

            while (poseIterator.hasNext()) {
                class_4050 entityPose = poseIterator.next();

                for (class_243 candidate : list) {
                    if (class_5275.method_33353(this.method_37908(), candidate, passenger, entityPose)) {
                        passenger.method_18380(entityPose);
                        return candidate;
                    }
                }
            }
        }

        return super.method_24829(passenger);
    }

    /**
     * Sets the rider's body yaw to the cycle's, then wraps the relative head yaw to -180..180 and
     * clamps it; for example, a relative 150 is clamped to 105, so 45 is taken off both field_5982
     * and the rider's yaw.
     */
    protected void clampPassengerYaw(class_1297 passenger) {
        passenger.method_5636(this.method_36454());
        float relativeYaw = class_3532.method_15393(passenger.method_36454() - this.method_36454());
        float clampedYaw = class_3532.method_15363(relativeYaw, -105.0F, 105.0F);
        passenger.field_5982 += clampedYaw - relativeYaw;
        passenger.method_36456(passenger.method_36454() + clampedYaw - relativeYaw);
        passenger.method_5847(passenger.method_36454());
    }

    public void method_5644(class_1297 passenger) {
        this.clampPassengerYaw(passenger);
    }

    @Nullable
    private Location getUnderWaterLocation() {
        class_238 box = this.method_5829();
        double bottom = box.field_1325 + 0.001;
        int minX = class_3532.method_15357(box.field_1323);
        int maxX = class_3532.method_15384(box.field_1320);
        int minY = class_3532.method_15357(box.field_1325);
        int maxY = class_3532.method_15384(bottom);
        int minZ = class_3532.method_15357(box.field_1321);
        int maxZ = class_3532.method_15384(box.field_1324);
        boolean inWater = false;
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int bx = minX; bx < maxX; ++bx) {
            for (int by = minY; by < maxY; ++by) {
                for (int bz = minZ; bz < maxZ; ++bz) {
                    mutable.method_10103(bx, by, bz);
                    class_3610 fluidState = this.method_37908().method_8316(mutable);
                    if (fluidState.method_15767(class_3486.field_15517) && bottom < mutable.method_10264() + fluidState.method_15763(this.method_37908(), mutable)) {
                        if (!fluidState.method_15771()) {
                            return Location.UNDER_FLOWING_WATER;
                        }

                        inWater = true;
                    }
                }
            }
        }

        return inWater ? Location.UNDER_WATER : null;
    }

    /**
     * Key state is held in fields until replaced; updateVelocityFromInput reads it on later ticks.
     */
    public void setInputs(boolean pressingLeft, boolean pressingRight, boolean pressingForward, boolean pressingBack, boolean jumping) {
        this.pressingLeft = pressingLeft;
        this.pressingRight = pressingRight;
        this.pressingForward = pressingForward;
        this.pressingBack = pressingBack;
        this.pressingJump = jumping;
    }

    /**
     * Scans the block layer at the box's lower y for water, records the highest surface in
     * waterLevel, and reports water when any surface is above the lower y.
     */
    private boolean checkSonicCycleInWater() {
        class_238 box = this.method_5829();
        int minX = class_3532.method_15357(box.field_1323);
        int maxX = class_3532.method_15384(box.field_1320);
        int minY = class_3532.method_15357(box.field_1322);
        int maxY = class_3532.method_15384(box.field_1322 + 0.001);
        int minZ = class_3532.method_15357(box.field_1321);
        int maxZ = class_3532.method_15384(box.field_1324);
        boolean inWater = false;
        this.waterLevel = -Double.MAX_VALUE;
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int bx = minX; bx < maxX; ++bx) {
            for (int by = minY; by < maxY; ++by) {
                for (int bz = minZ; bz < maxZ; ++bz) {
                    mutable.method_10103(bx, by, bz);
                    class_3610 fluidState = this.method_37908().method_8316(mutable);
                    if (fluidState.method_15767(class_3486.field_15517)) {
                        float surface = by + fluidState.method_15763(this.method_37908(), mutable);
                        this.waterLevel = Math.max(surface, this.waterLevel);
                        inWater |= box.field_1322 < surface;
                    }
                }
            }
        }

        return inWater;
    }

    /**
     * Averages the method_9499 value of blocks whose shapes touch a 0.001-thick slab under the
     * box, scanning a region one block wider on each side. Corner columns are skipped, as are top
     * and bottom layers of edge columns and class_2553 blocks.
     */
    public float getNearbySlipperiness() {
        class_238 box = this.method_5829();
        class_238 bottomSlab = new class_238(box.field_1323, box.field_1322 - 0.001, box.field_1321, box.field_1320, box.field_1322, box.field_1324);
        int minX = class_3532.method_15357(bottomSlab.field_1323) - 1;
        int maxX = class_3532.method_15384(bottomSlab.field_1320) + 1;
        int minY = class_3532.method_15357(bottomSlab.field_1322) - 1;
        int maxY = class_3532.method_15384(bottomSlab.field_1325) + 1;
        int minZ = class_3532.method_15357(bottomSlab.field_1321) - 1;
        int maxZ = class_3532.method_15384(bottomSlab.field_1324) + 1;
        class_265 voxelShape = class_259.method_1078(bottomSlab);
        float slipperiness = 0.0F;
        int count = 0;
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = minX; x < maxX; ++x) {
            for (int z = minZ; z < maxZ; ++z) {
                int edgeCount = (x == minX || x == maxX - 1 ? 1 : 0) + (z == minZ || z == maxZ - 1 ? 1 : 0);
                if (edgeCount != 2) {
                    for (int y = minY; y < maxY; ++y) {
                        if (edgeCount <= 0 || y != minY && y != maxY - 1) {
                            mutable.method_10103(x, y, z);
                            class_2680 blockState = this.method_37908().method_8320(mutable);
                            if (!(blockState.method_26204() instanceof class_2553) && class_259.method_1074(blockState.method_26220(this.method_37908(), mutable).method_1096(x, y, z), voxelShape, class_247.field_16896)) {
                                slipperiness += blockState.method_26204().method_9499();
                                ++count;
                            }
                        }
                    }
                }
            }
        }

        // When no block matches, count is 0 and 0/0 yields NaN, which fails the > 0 test in
        // checkLocation, so the result there is IN_AIR.
        return slipperiness / count;
    }

    /**
     * Checked in priority order: under water, then in water, then ground with positive
     * slipperiness, then air; only the ground case refreshes nearbySlipperiness.
     */
    private SonicCycleEntity.Location checkLocation() {
        SonicCycleEntity.Location location = this.getUnderWaterLocation();
        if (location != null) {
            this.waterLevel = this.method_5829().field_1325;
            return location;
        } else if (this.checkSonicCycleInWater()) {
            return SonicCycleEntity.Location.IN_WATER;
        } else {
            float slipperiness = this.getNearbySlipperiness();
            if (slipperiness > 0.0F) {
                this.nearbySlipperiness = slipperiness;
                return SonicCycleEntity.Location.ON_LAND;
            } else {
                return SonicCycleEntity.Location.IN_AIR;
            }
        }
    }

    /**
     * Runs only when method_5782 holds. Forward adds 0.08 and back takes 0.02; turning alone
     * creeps at 0.005, and forward with jump adds a 0.015 boost for 0.095 in all.
     */
    private void updateVelocityFromInput() {
        if (this.method_5782()) {
            float forwardSpeed = 0.0F;
            if (this.pressingLeft) {
                --this.yawVelocity;
            }

            if (this.pressingRight) {
                ++this.yawVelocity;
            }

            if (this.pressingRight != this.pressingLeft && !this.pressingForward && !this.pressingBack) {
                forwardSpeed += 0.005F;
            }

            if (this.pressingForward) {
                forwardSpeed += 0.08F;
            }

            if (this.pressingBack) {
                forwardSpeed -= 0.02F;
            }

            if (this.pressingForward && this.pressingJump) {
                this.usingSpeedBoost = true;
                forwardSpeed += 0.015F;
                // During the boost each turn key is partly undone, so holding left nets -1 + 0.6 =
                // -0.4 degrees of yaw velocity per tick and turns are wider.
                if (this.pressingLeft) {
                    this.yawVelocity += 0.6;
                }

                if (this.pressingRight) {
                    this.yawVelocity -= 0.6;
                }
            } else {
                this.usingSpeedBoost = false;
            }

            this.method_36456(this.method_36454() + this.yawVelocity);
            // 0.017453292 converts degrees to radians; at yaw 0 the whole forwardSpeed goes into
            // +z, and at yaw 90 it goes into -x.
            this.method_18799(this.method_18798().method_1031(class_3532.method_15374(-this.method_36454() * 0.017453292F) * forwardSpeed, 0.0, class_3532.method_15362(this.method_36454() * 0.017453292F) * forwardSpeed));
        }
    }

    @Override
    @Nullable
    public class_1309 method_5642() {
        // The first passenger is the controller when it is a living entity; otherwise the parent
        // decides.
        return this.method_31483() instanceof class_1309 livingEntity ? livingEntity : super.method_5642();
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // Stores the vertical velocity at each fall check in fallVelocity; fall distance grows
        // only when not riding, no water is in the block below, and the move was downward.
        this.fallVelocity = this.method_18798().field_1351;
        if (!this.method_5765() && !this.method_37908().method_8316(this.method_24515().method_10074()).method_15767(class_3486.field_15517) && heightDifference < 0.0) {
            this.field_6017 -= (float) heightDifference;
        }

    }

    /**
     * Picks drag per Location, then scales horizontal velocity and yawVelocity by it and adds
     * gravity to vertical velocity. Still water below the surface adds 0.01 upward, and flowing
     * water replaces gravity with -0.0007.
     */
    private void updateVelocity() {
        double gravity = -this.method_56989();
        double underwaterPush = 0.0;
        this.velocityDecay = 0.05F;
        // On the first tick after going from air into water the else branch is skipped, so
        // velocity and yawVelocity keep their values for that tick.
        if (this.lastLocation == SonicCycleEntity.Location.IN_AIR && this.location != SonicCycleEntity.Location.IN_AIR && this.location == SonicCycleEntity.Location.IN_WATER) {
            this.location = SonicCycleEntity.Location.IN_WATER;
        } else {
            if (this.location == SonicCycleEntity.Location.IN_WATER) {
                this.velocityDecay = 0.45F;
            } else if (this.location == SonicCycleEntity.Location.UNDER_FLOWING_WATER) {
                gravity = -0.0007;
                this.velocityDecay = 0.45F;
            } else if (this.location == SonicCycleEntity.Location.UNDER_WATER) {
                underwaterPush = 0.01F;
                this.velocityDecay = 0.45F;
            } else if (this.location == SonicCycleEntity.Location.IN_AIR) {
                this.velocityDecay = 0.9F;
            } else if (this.location == SonicCycleEntity.Location.ON_LAND) {
                // Ground drag is at least 0.9, so only surfaces whose slipperiness is above 0.9
                // keep more speed than air does.
                this.velocityDecay = Math.max(0.9F, this.nearbySlipperiness);
                if (this.method_5642() instanceof class_1657) {
                    this.nearbySlipperiness /= 2.0F;
                }
            }

            class_243 velocity = this.method_18798();
            this.method_18800(velocity.field_1352 * this.velocityDecay, velocity.field_1351 + gravity + underwaterPush, velocity.field_1350 * this.velocityDecay);
            this.yawVelocity *= this.velocityDecay;
        }
    }

    protected float getPassengerHorizontalOffset() {
        return 0.35F;
    }

    /**
     * Seat offset of 0.2 up and 0.35 along the cycle's axis, rotated by the cycle's yaw in
     * radians.
     */
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        float offset = this.getPassengerHorizontalOffset();
        return (new class_243(0.0, 0.2, offset)).method_1024(-this.method_36454() * 0.017453292F);
    }

    protected int getMaxPassengers() {
        return 1;
    }

    /**
     * While controlled, the position is added each tick and the oldest entries are dropped past
     * 40; without a controller one entry is removed per tick, so the trail shrinks to nothing over
     * at most 40 ticks.
     */
    private void updatePastPositions() {
        if (method_5642() != null) {
            prevPositionsWhenControlled.add(method_19538());
            while (prevPositionsWhenControlled.size() > 40) {
                prevPositionsWhenControlled.poll();
            }
        } else if (!prevPositionsWhenControlled.isEmpty()) {
            prevPositionsWhenControlled.poll();
        }
    }

    private void createSonicBoomTrail() {
        // Client side only; it runs when method_42148 holds or trail points remain.
        if ((this.method_37908().field_9236) && (method_42148() || !prevPositionsWhenControlled.isEmpty())) {
            class_638 world = (class_638) this.method_37908();

            double trackedX = this.method_43389().method_60933().field_1352;
            double trackedY = this.method_43389().method_60933().field_1351;
            double trackedZ = this.method_43389().method_60933().field_1350;

            for (var pos : prevPositionsWhenControlled) {
                // Points within 0.75 of the tracked position on all three axes get no particle, so
                // none appear right at the cycle.
                if ((class_3532.method_15379((float) (trackedX - pos.field_1352)) > 0.75)
                        || (class_3532.method_15379((float) (trackedY - pos.field_1351)) > 0.75)
                        || (class_3532.method_15379((float) (trackedZ - pos.field_1350)) > 0.75)) {
                    world.method_8406(class_2398.field_38908,
                            pos.field_1352, pos.field_1351, pos.field_1350,
                            0, 0, 0);
                }
            }
        }
    }

    private void checkSonicBoomCollisions() {
        // Server side only; each trail point gives a box reaching 0.5 either way, and the
        // method_8335 query leaves out the controller.
        if ((!this.method_37908().field_9236) && (method_42148() || !prevPositionsWhenControlled.isEmpty())) {
            class_3218 world = (class_3218) this.method_37908();

            List<class_1297> entitiesHit = new ArrayList<>();
            for (var pos : prevPositionsWhenControlled) {
                entitiesHit.addAll(world.method_8335(this.method_5642(),
                        new class_238(pos.field_1352 + 0.5, pos.field_1351 + 0.5, pos.field_1350 + 0.5,
                                pos.field_1352 - 0.5, pos.field_1351 - 0.5, pos.field_1350 - 0.5)));
            }

            // Hurt all the entities hit by the sonic boom trail
            for (var ent : entitiesHit) {
                // An entity inside several boxes is listed once per box, and the damage call runs
                // for each listing; other cycles and class_7260 entities are skipped.
                if (!(ent instanceof SonicCycleEntity) && ent instanceof class_1309 livingEntity) {
                    if (!(ent instanceof class_7260)) {
                        if (livingEntity.method_5643(world.method_48963().method_48821(this.method_5642()), 8)) {
                            // Push entity hit by a sonic boom
                            double lift = 0.5 * (1 - livingEntity.method_45325(class_5134.field_23718));
                            double push = 2.5 * (1 - livingEntity.method_45325(class_5134.field_23718));

                            // The push runs against the target's own current direction of motion,
                            // normalized, so its size does not depend on the target's speed.
                            class_243 vec3dpush = livingEntity.method_18798().method_1029();

                            // Actually push the entity
                            livingEntity.method_5762(-vec3dpush.method_10216() * push, lift, -vec3dpush.method_10215() * push);

                            // Play a sound effect for the push
                            world.method_47967(null, livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321(),
                                    class_3417.field_38830, this.method_5634(), 1, 1, world.method_8409().method_43055());
                        }
                    }
                }
            }
        }
    }

    private void createSmokeParticlesWhenSpeedBoost() {
        // One particle per client tick above the tracked position while the boost flag is set; the
        // flag is set by input handling or synced in through the payloads.
        if ((this.method_37908().field_9236) && (usingSpeedBoost)) {
            class_638 world = (class_638) this.method_37908();

            double trackedX = this.method_43389().method_60933().field_1352;
            double trackedY = this.method_43389().method_60933().field_1351;
            double trackedZ = this.method_43389().method_60933().field_1350;

            world.method_8406(class_2398.field_46911,
                    trackedX, trackedY + 0.5, trackedZ,
                    0, 0, 0);
        }
    }

    // Keeps head and body facing the cycle's yaw instead of running living-entity movement
    public void method_6007() {
        float yaw = this.method_36454();
        this.field_6241 = yaw;
        this.field_6283 = yaw;
        this.field_5982 = yaw;
    }

    @Override
    public void method_5773() {
        this.lastLocation = this.location;
        this.location = this.checkLocation();
        this.prevYawVelocity = this.yawVelocity;
        if (this.location != SonicCycleEntity.Location.UNDER_WATER && this.location != SonicCycleEntity.Location.UNDER_FLOWING_WATER) {
            this.ticksUnderwater = 0.0F;
        } else {
            ++this.ticksUnderwater;
        }

        // A horizontal collision flag also marks the cycle as on the ground.
        if (this.field_5976) {
            this.method_24830(true);
        }

        if (!this.method_37908().field_9236 && this.ticksUnderwater >= 30.0F) {
            this.method_5772();
        }

        if (this.getDamageWobbleTicks() > 0) {
            this.setDamageWobbleTicks(this.getDamageWobbleTicks() - 1);
        }

        if (this.getDamageWobbleStrength() > 0.0F) {
            this.setDamageWobbleStrength(this.getDamageWobbleStrength() - 1.0F);
        }

        super.method_5773();
        this.updatePositionAndRotation();
        // Only when method_5787 holds does physics run; otherwise velocity is zeroed each tick.
        if (this.method_5787()) {
            this.updateVelocity();
            if (this.method_37908().field_9236) {
                this.updateVelocityFromInput();
                // While someone controls it, the client sends position, yaw velocities and the
                // boost flag, then velocity, on every tick.
                if (this.method_5642() != null) {
                    ClientPlayNetworking.send(new SonicCyclePositionC2SPayload(method_23317(), method_23318(), method_23321(), prevYawVelocity, yawVelocity, usingSpeedBoost));
                    ClientPlayNetworking.send(new SonicCycleVelocityC2SPayload(method_18798().field_1352, method_18798().field_1351, method_18798().field_1350));
                }
            }

            this.method_5784(class_1313.field_6308, this.method_18798());
        } else {
            this.method_18799(class_243.field_1353);
        }

        updatePastPositions();
        createSonicBoomTrail();
        createSmokeParticlesWhenSpeedBoost();
        checkSonicBoomCollisions();
        this.method_5852();
    }

    static {
        DAMAGE_WOBBLE_TICKS = class_2945.method_12791(SonicCycleEntity.class, class_2943.field_13327);
        DAMAGE_WOBBLE_SIDE = class_2945.method_12791(SonicCycleEntity.class, class_2943.field_13327);
        DAMAGE_WOBBLE_STRENGTH = class_2945.method_12791(SonicCycleEntity.class, class_2943.field_13320);
    }

    /**
     * Surroundings that checkLocation returns each tick; updateVelocity picks drag and vertical
     * forces from it, and both under-water kinds count toward ticksUnderwater.
     */
    public static enum Location {
        IN_WATER,
        UNDER_WATER,
        UNDER_FLOWING_WATER,
        ON_LAND,
        IN_AIR;
    }
}
