// Replacement for Cloth Config's AutoConfig @ConfigEntry annotations.
package me.shedaniel.autoconfig.annotation;

public class ConfigEntry {
    public static class Gui {
        public @interface Tooltip {
        }
    }
}
