// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class class_1309 extends class_1297 {
    public float field_6241, field_6283;
    public int hurtCooldown;
    private final class_5132 attributes;
    private float health;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.DEFAULTS.getOrDefault(type, method_26827().build());
        health = (float) method_45325(class_5134.field_23716);
    }

    public static class_5132.class_5133 method_26827() { return new class_5132.class_5133(); }

    public double method_45325(class_6880<Double> attribute) { return attributes.get(attribute); }

    public float getHealth() { return health; }

    public Iterable<class_1799> method_5661() { return List.of(); }

    public class_1799 method_6118(class_1304 slot) { return class_1799.field_8037; }

    public void method_5673(class_1304 slot, class_1799 stack) { }

    public class_1306 method_6068() { return class_1306.RIGHT; }

    public boolean method_6049(class_1293 effect) { return true; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_31481() || hurtCooldown > 0 || method_5679(source)) {
            return false;
        }
        // Any hit within 10 ticks of the last is refused; Minecraft uses 20 ticks and lets a
        // stronger hit through for the difference.
        hurtCooldown = 10;
        health -= amount;
        if (health <= 0) {
            method_5650(class_5529.field_26998);
        }
        return true;
    }

    @Override
    public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }

    @Override
    public void method_5847(float headYaw) { field_6241 = headYaw; }

    @Override
    public float method_5791() { return field_6241; }

    public ImmutableList<class_4050> method_24831() { return ImmutableList.of(class_4050.STANDING); }

    @Override
    public void method_5773() {
        super.method_5773();
        hurtCooldown = Math.max(0, hurtCooldown - 1);
        method_6007();
    }

    public void method_6007() {
        if (!method_5765()) {
            method_5784(class_1313.field_6308, method_18798());
            class_243 v = method_18798();
            // Keeps 0.6 of horizontal speed in air and on ground; Minecraft uses 0.91, times block
            // slipperiness on ground.
            method_18800(v.field_1352 * 0.6, (v.field_1351 - method_56989()) * 0.98, v.field_1350 * 0.6);
            method_37908().method_8335(this, method_5829()).forEach(other -> other.method_5697(this));
        }
    }
}
