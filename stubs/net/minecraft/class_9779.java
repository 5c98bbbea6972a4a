package net.minecraft;

/** Stand-in for the game's frame delta, handed in by the host. */
@FunctionalInterface
public interface class_9779 {
    /** Game ticks since the last frame. */
    float method_60638();
}
