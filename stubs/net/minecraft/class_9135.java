// Stand-in for Minecraft 1.21.1's PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::writeBoolean, class_9129::readBoolean);
    public static final class_9139<class_9129, Double> field_48553 = class_9139.of(class_9129::writeDouble, class_9129::readDouble);
    public static final class_9139<class_9129, Integer> field_49675 = class_9139.of(class_9129::writeInt, class_9129::readInt);
}
