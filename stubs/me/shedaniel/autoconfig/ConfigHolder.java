// Replacement for Cloth Config's AutoConfig ConfigHolder.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
