package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for the game's rotation axes; only the positive Z axis is used. */
@FunctionalInterface
public interface class_7833 {
    class_7833 field_40718 = degrees -> new Quaternionf().rotationZ((float) Math.toRadians(degrees));

    Quaternionf rotationDegrees(float degrees);
}
