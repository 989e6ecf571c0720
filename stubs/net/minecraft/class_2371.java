// Stand-in for Minecraft 1.21.1's DefaultedList.
package net.minecraft;

import java.util.ArrayList;

public class class_2371<E> extends ArrayList<E> {
    public static <E> class_2371<E> method_37434(int size) { return new class_2371<>(); }
}
