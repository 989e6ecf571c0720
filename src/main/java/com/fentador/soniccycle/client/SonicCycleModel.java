/*
 * Defines the cycle's part tree, looks its named parts back up, draws it, and turns the front
 * wheel from the entity's motion. getTexturedModelData builds one soniccycle node with four named
 * children, and each child holds boxes and the sub-parts cube_r1 to cube_r25. The constructor
 * receives the built root and fetches parts by those same names, so the two methods must agree on
 * every name. On each method_2819 call, setWheelAngle adds to a wheelRotation field stored on the
 * entity and copies the total onto frontwheel, so the angle persists in the entity, not in the
 * model.
 */
package com.fentador.soniccycle.client;

import com.fentador.soniccycle.entity.SonicCycleEntity;

import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * T is bound to SonicCycleEntity so that setWheelAngle can read motion from the entity and update
 * its wheelRotation field.
 */
public class SonicCycleModel<T extends SonicCycleEntity> extends class_583<T> {
    /**
     * Top of the tree: every other part was created beneath it, and method_2828 draws only this
     * one.
     */
    private final class_630 soniccycle;
    private final class_630 backwheelcover;
    private final class_630 frontwheelcover;
    private final class_630 mainbody;
    private final class_630 frontwheel;

    /**
     * root must contain a child named soniccycle, which in turn holds backwheelcover,
     * frontwheelcover, mainbody and frontwheel, exactly as getTexturedModelData names them. If a
     * name is changed in one method but not the other, these lookups no longer find that part.
     */
    public SonicCycleModel(class_630 root) {
        this.soniccycle = root.method_32086("soniccycle");
        this.backwheelcover = soniccycle.method_32086("backwheelcover");
        this.frontwheelcover = soniccycle.method_32086("frontwheelcover");
        this.mainbody = soniccycle.method_32086("mainbody");
        this.frontwheel = soniccycle.method_32086("frontwheel");
    }

    /**
     * Static factory handed to the model layer registry. It builds a fresh tree on every call and
     * keeps no state between calls.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // Every later part is created from this node or from one of its descendants.
        class_5610 soniccycle = modelPartData.method_32117("soniccycle", class_5606.method_32108(), class_5603.method_32091(0.0F, 24.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        // Each box in these chains is added by the same four calls: method_32101 with two numbers,
        // method_32096, method_32098 with position, size and a zero class_5605, then
        // method_32106(false). Adding a box means repeating the whole sequence. Here two 12 by 2
        // by 6 boxes share x and z and differ only in y, at -14.3 and -26.7.
        class_5610 backwheelcover = soniccycle.method_32117("backwheelcover", class_5606.method_32108().method_32101(60, 36).method_32096().method_32098(-6.0F, -14.3F, 0.7F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(72, 76).method_32096().method_32098(-6.0F, -26.7F, 0.7F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, 12.3F, -20.7F));
        // Sub-parts use the six-value method_32091 instead of the three-value method_32090. Their
        // boxes are declared around the sub-part's own origin; for example, cube_r1's box spans x
        // -6 to 6, which is centred on the x of 0 given here.
        class_5610 cube_r1 = backwheelcover.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 81).method_32096().method_32098(-6.0F, -1.0F, -4.0F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -24.6F, 0.0F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r2 = backwheelcover.method_32117("cube_r2", class_5606.method_32108().method_32101(36, 76).method_32096().method_32098(-6.0F, -1.0F, -4.0F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -23.2F, 8.8F, -0.7854F, 0.0F, 0.0F));
        // Two 3-wide boxes placed from x -12: the box at 3 to 6 ends up at -9 to -6, and the one
        // at 18 to 21 ends up at 6 to 9. They form a pair mirrored about x 0, so moving one box
        // without the other breaks the symmetry.
        class_5610 cube_r3 = backwheelcover.method_32117("cube_r3", class_5606.method_32108().method_32101(112, 108).method_32096().method_32098(3.0F, -1.0F, -2.0F, 3.0F, 1.0F, 3.0F, new class_5605(0.0F)).method_32106(false).method_32101(108, 88).method_32096().method_32098(18.0F, -1.0F, -2.0F, 3.0F, 1.0F, 3.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-12.0F, -18.5F, 8.9F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r4 = backwheelcover.method_32117("cube_r4", class_5606.method_32108().method_32101(0, 73).method_32096().method_32098(-6.0F, -1.0F, -4.0F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -18.5F, 9.9F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r5 = backwheelcover.method_32117("cube_r5", class_5606.method_32108().method_32101(72, 68).method_32096().method_32098(-6.0F, -2.0F, -4.0F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -18.5F, -3.5F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r6 = backwheelcover.method_32117("cube_r6", class_5606.method_32108().method_32101(36, 68).method_32096().method_32098(-6.0F, -2.0F, -4.0F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -15.1F, 9.5F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r7 = backwheelcover.method_32117("cube_r7", class_5606.method_32108().method_32101(0, 65).method_32096().method_32098(-6.0F, -2.0F, -4.0F, 12.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -13.7F, -0.7F, -0.7854F, 0.0F, 0.0F));

        // frontwheelcover and mainbody use the same offset (0, 2, 1), so their boxes share one
        // frame. Within this chain, the width-4 boxes at x 2 and -6 cover 2 to 6 and -6 to -2,
        // again mirrored about x 0.
        class_5610 frontwheelcover = soniccycle.method_32117("frontwheelcover", class_5606.method_32108().method_32101(96, 0).method_32096().method_32098(2.0F, -16.4F, 13.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(60, 97).method_32096().method_32098(-6.0F, -16.4F, 13.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(96, 8).method_32096().method_32098(2.0F, -4.0F, 13.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(20, 100).method_32096().method_32098(-6.0F, -4.0F, 13.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(92, 108).method_32096().method_32098(4.0F, -18.4F, -22.0F, 1.0F, 3.0F, 4.0F, new class_5605(0.0F)).method_32106(false).method_32101(0, 113).method_32096().method_32098(5.0F, -19.4F, -24.0F, 1.0F, 2.0F, 4.0F, new class_5605(0.0F)).method_32106(false).method_32101(112, 112).method_32096().method_32098(-6.0F, -19.4F, -24.0F, 1.0F, 2.0F, 4.0F, new class_5605(0.0F)).method_32106(false).method_32101(102, 108).method_32096().method_32098(-5.0F, -18.4F, -22.0F, 1.0F, 3.0F, 4.0F, new class_5605(0.0F)).method_32106(false).method_32101(84, 64).method_32096().method_32098(-4.0F, -4.4F, 19.0F, 8.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(100, 32).method_32096().method_32098(-4.0F, -16.4F, 19.0F, 8.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, 2.0F, 1.0F));
        // From x -4, the width-2 boxes at -4 and 10 span -8 to -6 and 6 to 8. The width-4 boxes at
        // 6 and -2 span 2 to 6 and -6 to -2.
        class_5610 cube_r8 = frontwheelcover.method_32117("cube_r8", class_5606.method_32108().method_32101(10, 113).method_32096().method_32098(-4.0F, -2.0F, -2.0F, 2.0F, 1.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(36, 65).method_32096().method_32098(10.0F, -2.0F, -2.0F, 2.0F, 1.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(108, 44).method_32096().method_32098(6.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(84, 92).method_32096().method_32098(-2.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-4.0F, -8.2F, 8.8F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r9 = frontwheelcover.method_32117("cube_r9", class_5606.method_32108().method_32101(66, 113).method_32096().method_32098(-3.0F, -2.0F, -1.0F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false).method_32101(60, 113).method_32096().method_32098(13.0F, -2.0F, -1.0F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-6.0F, -8.2F, 7.8F, -1.5708F, 0.0F, 0.0F));
        // cube_r10, r11, r13 and r14 sit at x -6 with width-4 boxes at 0 and 8, which land at -6
        // to -2 and 2 to 6. cube_r12 reaches the same two spans from x 6 by using boxes at -4 and
        // -12.
        class_5610 cube_r10 = frontwheelcover.method_32117("cube_r10", class_5606.method_32108().method_32101(96, 36).method_32096().method_32098(0.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(40, 92).method_32096().method_32098(8.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-6.0F, -8.2F, 22.2F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r11 = frontwheelcover.method_32117("cube_r11", class_5606.method_32108().method_32101(100, 16).method_32096().method_32098(0.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(20, 92).method_32096().method_32098(8.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-6.0F, -4.8F, 21.8F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r12 = frontwheelcover.method_32117("cube_r12", class_5606.method_32108().method_32101(20, 108).method_32096().method_32098(-4.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(64, 89).method_32096().method_32098(-12.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(6.0F, -14.3F, 12.3F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r13 = frontwheelcover.method_32117("cube_r13", class_5606.method_32108().method_32101(100, 24).method_32096().method_32098(0.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(0, 89).method_32096().method_32098(8.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-6.0F, -3.4F, 11.6F, -0.7854F, 0.0F, 0.0F));
        class_5610 cube_r14 = frontwheelcover.method_32117("cube_r14", class_5606.method_32108().method_32101(0, 97).method_32096().method_32098(0.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(88, 84).method_32096().method_32098(8.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-6.0F, -12.9F, 21.1F, -0.7854F, 0.0F, 0.0F));

        // This chain holds the longest boxes in the model, 10 by 4 by 20 and 8 by 1 by 22. With
        // the (0, 2, 1) offset, the first runs from z -11 + 1 = -10 to -11 + 20 + 1 = 10.
        class_5610 mainbody = soniccycle.method_32117("mainbody", class_5606.method_32108().method_32101(84, 54).method_32096().method_32098(-2.0F, -17.0F, -22.0F, 4.0F, 2.0F, 8.0F, new class_5605(0.0F)).method_32106(false).method_32101(36, 84).method_32096().method_32098(-5.0F, -15.0F, -11.0F, 10.0F, 4.0F, 4.0F, new class_5605(0.0F)).method_32106(false).method_32101(64, 84).method_32096().method_32098(-5.0F, -15.0F, -13.0F, 10.0F, 3.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(60, 44).method_32096().method_32098(-5.0F, -15.0F, -14.0F, 10.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false).method_32101(84, 44).method_32096().method_32098(-3.0F, -14.0F, 4.0F, 6.0F, 4.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(20, 89).method_32096().method_32098(-3.0F, -14.0F, 10.0F, 6.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false).method_32101(0, 0).method_32096().method_32098(-5.0F, -10.0F, -11.0F, 10.0F, 4.0F, 20.0F, new class_5605(0.0F)).method_32106(false).method_32101(0, 24).method_32096().method_32098(-4.0F, -6.0F, -12.0F, 8.0F, 1.0F, 22.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, 2.0F, 1.0F));
        // From x -8, the 3-wide boxes at 2 and 11 land at -6 to -3 and 3 to 6.
        class_5610 cube_r15 = mainbody.method_32117("cube_r15", class_5606.method_32108().method_32101(60, 0).method_32096().method_32098(2.0F, -4.0F, -7.0F, 3.0F, 6.0F, 15.0F, new class_5605(0.0F)).method_32106(false).method_32101(48, 47).method_32096().method_32098(11.0F, -4.0F, -7.0F, 3.0F, 6.0F, 15.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-8.0F, -7.0F, -2.0F, -0.2182F, 0.0F, 0.0F));
        class_5610 cube_r16 = mainbody.method_32117("cube_r16", class_5606.method_32108().method_32101(60, 21).method_32096().method_32098(-3.5F, -2.0F, -7.0F, 8.0F, 3.0F, 12.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.5F, -12.0F, 1.1F, 0.3927F, 0.0F, 0.0F));
        // From x -6, the 3-wide boxes at -1 and 10 land at -7 to -4 and 4 to 7.
        class_5610 cube_r17 = mainbody.method_32117("cube_r17", class_5606.method_32108().method_32101(108, 82).method_32096().method_32098(-1.0F, -6.0F, -1.0F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F)).method_32106(false).method_32101(80, 108).method_32096().method_32098(10.0F, -6.0F, -1.0F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-6.0F, -11.0F, -10.0F, -0.3927F, 0.0F, 0.0F));
        // From x -8, the 1-wide boxes at 0 and 15 land at -8 to -7 and 7 to 8.
        class_5610 cube_r18 = mainbody.method_32117("cube_r18", class_5606.method_32108().method_32101(108, 60).method_32096().method_32098(0.0F, -5.0F, 1.0F, 1.0F, 4.0F, 7.0F, new class_5605(0.0F)).method_32106(false).method_32101(108, 71).method_32096().method_32098(15.0F, -5.0F, 1.0F, 1.0F, 4.0F, 7.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-8.0F, -11.0F, -11.0F, -0.3927F, 0.0F, 0.0F));
        class_5610 cube_r19 = mainbody.method_32117("cube_r19", class_5606.method_32108().method_32101(0, 47).method_32096().method_32098(-4.0F, -2.0F, -7.0F, 8.0F, 2.0F, 16.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, -16.0F, -7.0F, 0.3927F, 0.0F, 0.0F));

        // The box and offset coordinates carry matching fractions so that positioned edges come
        // out whole. In y, -7.2018 plus the box's top edge 5.2018 + 2 = 7.2018 gives 0. In z,
        // 16.9964 plus -2.9964 gives 14. The two boxes together span y -7.1982 to 7.2018 around
        // this part's own origin.
        class_5610 frontwheel = soniccycle.method_32117("frontwheel", class_5606.method_32108().method_32101(104, 92).method_32096().method_32098(-2.0F, 5.2018F, -2.9964F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false).method_32101(60, 105).method_32096().method_32098(-2.0F, -7.1982F, -2.9964F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(0.0F, -7.2018F, 16.9964F));
        // Sub-part offsets reuse the same fractions. cube_r20 sits at y 1.0018 - 7.2018 = -6.2 and
        // z -7.1964 + 16.9964 = 9.8 relative to soniccycle.
        class_5610 cube_r20 = frontwheel.method_32117("cube_r20", class_5606.method_32108().method_32101(108, 52).method_32096().method_32098(-5.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(3.0F, 1.0018F, -7.1964F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r21 = frontwheel.method_32117("cube_r21", class_5606.method_32108().method_32101(40, 108).method_32096().method_32098(-5.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(3.0F, -5.0982F, -3.6964F, 0.7854F, 0.0F, 0.0F));
        class_5610 cube_r22 = frontwheel.method_32117("cube_r22", class_5606.method_32108().method_32101(0, 105).method_32096().method_32098(1.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-3.0F, 5.8018F, -4.3964F, -0.7854F, 0.0F, 0.0F));
        class_5610 cube_r23 = frontwheel.method_32117("cube_r23", class_5606.method_32108().method_32101(80, 100).method_32096().method_32098(2.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-4.0F, 1.0018F, 6.2036F, -1.5708F, 0.0F, 0.0F));
        class_5610 cube_r24 = frontwheel.method_32117("cube_r24", class_5606.method_32108().method_32101(40, 100).method_32096().method_32098(1.0F, -1.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-3.0F, -3.6982F, 5.1036F, -0.7854F, 0.0F, 0.0F));
        class_5610 cube_r25 = frontwheel.method_32117("cube_r25", class_5606.method_32108().method_32101(100, 100).method_32096().method_32098(1.0F, -2.0F, -4.0F, 4.0F, 2.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-3.0F, 4.4018F, 5.8036F, 0.7854F, 0.0F, 0.0F));

        // The values in every method_32101 call above range from 0 to 113, which stays below the
        // 128 by 128 passed here.
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        soniccycle.method_22699(matrices, vertices, light, overlay, color);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        setWheelAngle(entity, frontwheel, animationProgress);
    }

    @Override
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
        super.method_2816(entity, limbAngle, limbDistance, tickDelta);
    }


    /**
     * Advances the entity's stored wheel angle by its current motion and assigns the total to
     * wheel. direction is -1 when dot is zero or positive and +1 when it is negative, so the
     * step's sign depends on whether velocity lies along or against the normalized method_5720
     * vector. For example, speed 0.9 with dot 0.8 adds 0.9 * -1 / 18 = -0.05, while speed 0.9 with
     * dot -0.8 adds +0.05.
     */
    private void setWheelAngle(T entity, class_630 wheel, float animationProgress) {
        // These two fields are zeroed on every call, so field_3654 is the only one this method
        // leaves with a computed value. Anything else written to them earlier is cleared.
        wheel.field_3675 = 0.0F;
        wheel.field_3674 = 0.0F;

        class_243 velocity = entity.method_18798();
        class_243 dir = entity.method_5720().method_1029();
        double dot = velocity.method_1026(dir);
        float speed = (float) velocity.method_37267();
        float direction = dot >= 0 ? -1.0F : 1.0F;
        // wheelRotation belongs to the entity and grows once per call. The amount it turns
        // therefore depends on how often method_2819 runs for that entity.
        entity.wheelRotation += speed * direction / 18.0F;
        // Java's % keeps the sign of the left operand, so the result stays strictly between -2π
        // and 2π. For example, 7.0 becomes about 0.717, and -7.0 becomes about -0.717 instead of a
        // positive angle.
        entity.wheelRotation %= (float)(2.0F * Math.PI);
        // The full accumulated angle is copied on each call, so this field on wheel is overwritten
        // rather than added to.
        wheel.field_3654 = entity.wheelRotation;
    }
}
