// Stand-in for Minecraft 1.21.1's Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1297 {
    private static int nextId = 1;
    public double field_6014, field_6036, field_5969;
    public float field_5982, field_6017;
    public boolean field_5976, invulnerable;
    public int age;
    protected final class_2945 field_6011;
    private final class_1299<?> type;
    private final class_1937 world;
    private final List<class_1297> passengers = new ArrayList<>();
    private final class_7422 trackedPosition = new class_7422();
    private int id = nextId++;
    private double x, y, z;
    private float yaw, pitch;
    private boolean onGround, removed;
    private class_243 velocity = class_243.field_1353;
    private class_238 box;
    private class_1297 vehicle;
    private class_2561 customName;
    private class_4050 pose = class_4050.STANDING;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.tracker;
        method_5814(0, 0, 0);
    }

    /**
     * Empty here; in Minecraft each entity class must implement this method.
     */
    protected void method_5693(class_2945.class_9222 builder) { }

    public int method_5628() { return id; }

    public void method_5838(int id) { this.id = id; }

    public class_1299<?> method_5864() { return type; }

    public class_2945 method_5841() { return field_6011; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public double method_5649(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; box = boxAt(x, y, z, pose); }

    public class_4048 method_18377(class_4050 pose) { return type.dimensions; }

    public class_238 boxAt(double x, double y, double z, class_4050 pose) {
        class_4048 d = method_18377(pose);
        return new class_238(x - d.width() / 2, y, z - d.width() / 2, x + d.width() / 2, y + d.height(), z + d.width() / 2);
    }

    public class_238 method_5829() { return box; }

    public float method_17681() { return method_18377(pose).width(); }

    public void method_18380(class_4050 pose) { this.pose = pose; method_5814(x, y, z); }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_5636(float bodyYaw) { }

    public void method_5847(float headYaw) { }

    public float method_5791() { return 0.0F; }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public class_7422 method_43389() { return trackedPosition; }

    public void method_43391(double x, double y, double z) { trackedPosition.pos = new class_243(x, y, z); }

    public void method_5759(double x, double y, double z, float yaw, float pitch, int steps) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }

    public void method_52532(int step, double x, double y, double z, double yaw, double pitch) {
        method_5814(this.x + (x - this.x) / step, this.y + (y - this.y) / step, this.z + (z - this.z) / step);
        this.yaw += class_3532.method_15393((float) yaw - this.yaw) / step;
        this.pitch += (float) (pitch - this.pitch) / step;
    }

    public class_2561 method_5797() { return customName; }

    public void method_5665(class_2561 name) { customName = name; }

    public class_3419 method_5634() { return class_3419.field_15254; }

    public boolean method_5701() { return false; }

    public boolean method_31481() { return removed; }

    public void method_5650(class_5529 reason) { removed = true; method_5772(); method_5848(); }

    public void method_31472() { method_5650(class_5529.DISCARDED); }

    public void method_5768() { method_5650(class_5529.field_26998); }

    public void method_5879(float yaw) { }

    public void method_5644(class_1297 passenger) { }

    protected void method_5749(class_2487 nbt) { }

    protected void method_5652(class_2487 nbt) { }

    protected void method_5712(class_2338 pos, class_2680 state) { }

    public class_2350 method_5755() { return method_5735(); }

    public double method_53830() { return x; }

    public double method_53827() { return y; }

    public double method_53828() { return z; }

    public float method_53829() { return pitch; }

    public float method_53831() { return yaw; }

    public void method_5785() { }

    public void method_32875(class_6880<?> event, class_1297 emitter) { }

    public void method_32876(class_6880<?> event) { }

    public void method_5852() { }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /**
     * Only removal and the invulnerable flag against a non-creative attacker count here; Minecraft
     * also checks damage type tags such as fire and fall immunity.
     */
    public boolean method_5679(class_1282 source) {
        return removed || invulnerable && !(source.method_5529() instanceof class_1657 p && p.method_31549().field_7477);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /**
     * There is no check for an empty stack or a client world, where Minecraft returns null, and no
     * pickup delay is set.
     */
    public class_1542 method_5775(class_1799 stack) {
        class_1542 item = new class_1542(class_1299.ITEM, world);
        item.stack = stack;
        item.method_5814(x, y, z);
        world.method_8649(item);
        return item;
    }

    public void method_5697(class_1297 other) {
        if (other.vehicle == this || vehicle == other) {
            return;
        }
        // When the larger gap is under 1 the push here is bigger than Minecraft's, which divides
        // by its square root instead, e.g. a gap of 0.25 scales dx by 0.2 here and 0.1 there.
        // There are no noclip, passenger or pushable checks.
        double dx = other.x - x, dz = other.z - z, d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) {
            double s = 0.05 / d;
            method_5762(-dx * s, 0, -dz * s);
            other.method_5762(dx * s, 0, dz * s);
        }
    }

    public boolean method_5799() {
        class_238 b = box;
        for (int bx = class_3532.method_15357(b.field_1323); bx < class_3532.method_15384(b.field_1320); bx++) {
            for (int by = class_3532.method_15357(b.field_1322); by < class_3532.method_15384(b.field_1325); by++) {
                for (int bz = class_3532.method_15357(b.field_1321); bz < class_3532.method_15384(b.field_1324); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    class_3610 fluid = world.method_8316(pos);
                    if (fluid.method_15767(class_3486.field_15517) && by + fluid.method_15763(world, pos) > b.field_1322) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every entity falls at 0.08 and steps 0.6 here; Minecraft's base entity has 0 gravity and 0
     * step height, and living entities read both from attributes.
     */
    protected double method_7490() { return 0.08; }

    public double method_56989() { return method_7490(); }

    public float method_49476() { return 0.6F; }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        field_6017 = onGround ? 0 : field_6017 - (float) Math.min(heightDifference, 0);
    }

    public void method_5784(class_1313 type, class_243 m) {
        class_243 c = collide(box, m);
        float step = method_49476();
        if (step > 0 && (c.field_1352 != m.field_1352 || c.field_1350 != m.field_1350) && (onGround || m.field_1351 < 0 && c.field_1351 != m.field_1351)) {
            double up = collide(box, new class_243(0, step, 0)).field_1351;
            class_243 side = collide(box.offset(0, up, 0), new class_243(m.field_1352, 0, m.field_1350));
            double down = collide(box.offset(side.field_1352, up, side.field_1350), new class_243(0, -up, 0)).field_1351;
            if (side.method_37267() > c.method_37267()) {
                c = new class_243(side.field_1352, up + down, side.field_1350);
            }
        }
        method_5814(x + c.field_1352, y + c.field_1351, z + c.field_1350);
        boolean cx = c.field_1352 != m.field_1352, cz = c.field_1350 != m.field_1350, cy = c.field_1351 != m.field_1351;
        field_5976 = cx || cz;
        onGround = cy && m.field_1351 < 0;
        method_18800(cx ? 0 : velocity.field_1352, cy ? 0 : velocity.field_1351, cz ? 0 : velocity.field_1350);
        class_2338 below = method_24515().method_10074();
        method_5623(c.field_1351, onGround, world.method_8320(below), below);
    }

    /**
     * Clips Y, then X, then Z; Minecraft clips Z before X when the Z movement is larger.
     */
    private class_243 collide(class_238 b, class_243 m) {
        List<class_238> boxes = world.collisionBoxes(b.offset(m.field_1352, m.field_1351, m.field_1350), b);
        double dy = clip(boxes, b, 1, m.field_1351);
        b = b.offset(0, dy, 0);
        double dx = clip(boxes, b, 0, m.field_1352);
        b = b.offset(dx, 0, 0);
        return new class_243(dx, dy, clip(boxes, b, 2, m.field_1350));
    }

    private static double clip(List<class_238> boxes, class_238 b, int axis, double d) {
        for (class_238 o : boxes) {
            boolean across = true;
            for (int i = 0; i < 3; i++) {
                across &= i == axis || b.min(i) < o.max(i) && b.max(i) > o.min(i);
            }
            if (across && d > 0 && o.min(axis) >= b.max(axis) - 1.0E-7) {
                d = Math.min(d, Math.max(0, o.min(axis) - b.max(axis)));
            } else if (across && d < 0 && o.max(axis) <= b.min(axis) + 1.0E-7) {
                d = Math.max(d, Math.min(0, o.max(axis) - b.min(axis)));
            }
        }
        return d;
    }

    public void method_5773() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_5982 = yaw;
        age++;
    }

    public void method_5842() {
        method_18799(class_243.field_1353);
        method_5773();
        if (vehicle != null) {
            vehicle.method_5865(this, class_1297::method_5814);
        }
    }

    public boolean method_5804(class_1297 vehicle) { return method_5873(vehicle, false); }

    /**
     * Minecraft also refuses a vehicle that rides, directly or further up, on this entity; here
     * only a vehicle that already has passengers is refused unless forced.
     */
    public boolean method_5873(class_1297 vehicle, boolean force) {
        if (vehicle == this.vehicle || !force && !vehicle.passengers.isEmpty()) {
            return false;
        }
        method_5848();
        method_18380(class_4050.STANDING);
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        class_1297 old = vehicle;
        if (old != null) {
            vehicle = null;
            old.passengers.remove(this);
            if (this instanceof class_1309 living) {
                class_243 pos = old.method_24829(living);
                method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
            }
        }
    }

    public void method_5772() { List.copyOf(passengers).forEach(class_1297::method_5848); }

    public class_1297 method_5854() { return vehicle; }

    public boolean method_5765() { return vehicle != null; }

    public List<class_1297> method_5685() { return passengers; }

    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean method_5782() { return !passengers.isEmpty(); }

    public class_1309 method_5642() { return null; }

    public boolean method_42148() { return method_5642() != null; }

    public class_1297 method_49694() { return vehicle != null && vehicle.method_5642() == this ? vehicle : null; }

    public boolean method_5787() { return method_5642() instanceof class_1657 p ? p.isMainPlayer() : !world.field_9236; }

    /**
     * Unlike Minecraft, the offset is not turned by the vehicle's yaw, and the passenger's own
     * attachment point is not subtracted.
     */
    protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        class_243 a = method_52533(passenger, method_18377(pose), 1.0F);
        positionUpdater.accept(passenger, x + a.field_1352, y + a.field_1351, z + a.field_1350);
    }

    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) { return new class_243(0, dimensions.height(), 0); }

    public class_243 method_24829(class_1309 passenger) { return new class_243(x, box.field_1325, z); }

    /**
     * Uses cosine for x and sine for z on a circle of half the summed widths; Minecraft uses minus
     * sine and cosine, scaled out to the square around the vehicle, with 1.0E-5 added to the
     * widths.
     */
    public static class_243 method_24826(double vehicleWidth, double passengerWidth, float passengerYaw) {
        double d = (vehicleWidth + passengerWidth) / 2.0, r = Math.toRadians(passengerYaw);
        return new class_243(Math.cos(r) * d, 0, Math.sin(r) * d);
    }

    public enum class_5529 {
        field_26998, DISCARDED
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
