package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * Stand-in for the game's GUI graphics. It draws nothing: each draw is recorded as one line
 * (what, where in screen space after the pose matrix, colour in hex, scissor in force), which the
 * host reads back through lines().
 */
public class class_332 {
    private final int width;
    private final int height;
    private final class_4587 pose = new class_4587();
    private final List<String> lines = new ArrayList<>();
    private String scissor = "";
    private int shaderColor = 0xFFFFFFFF;

    /** Created by the host with the GUI size. */
    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public class_4587 method_51448() {
        return pose;
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        scissor = " clip " + x1 + "," + y1 + " " + x2 + "," + y2;
    }

    public void method_44380() {
        scissor = "";
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        record("fill " + point(x1, y1) + " " + point(x2, y2), argb);
    }

    public void method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
        record("text \"" + text + "\" " + point(x, y) + (shadow ? " shadow" : ""), argb);
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        shaderColor = channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("texture " + texture + " " + point(x, y) + " " + point(x + width, y + height), shaderColor);
    }

    /** The lines recorded so far, oldest first. */
    public List<String> lines() {
        return List.copyOf(lines);
    }

    private String point(float x, float y) {
        Vector3f screen = pose.matrix().transformPosition(x, y, 0f, new Vector3f());
        return Math.round(screen.x) + "," + Math.round(screen.y);
    }

    private void record(String draw, int argb) {
        lines.add(draw + String.format(" #%08X", argb) + scissor);
    }

    private static int channel(float value) {
        return Math.round(Math.clamp(value, 0f, 1f) * 255f);
    }
}
