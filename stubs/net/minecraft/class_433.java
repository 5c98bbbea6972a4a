package net.minecraft;

/** Stand-in for the game's pause screen. */
public class class_433 extends class_437 {
}
