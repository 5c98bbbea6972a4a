package net.minecraft;

/** Stand-in for the game's resource id, "namespace:path". */
public final class class_2960 {
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    public static class_2960 method_60654(String id) {
        return new class_2960(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
