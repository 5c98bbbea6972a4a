package net.minecraft;

/** Stand-in for the game's inventory screen, a container screen. */
public class class_490 extends class_465 {
}
