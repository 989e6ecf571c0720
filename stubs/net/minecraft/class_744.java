// Stand-in for Minecraft 1.21.1's Input.
package net.minecraft;

public class class_744 {
    public boolean field_3908, field_3906, field_3910, field_3909, field_3904;
}
