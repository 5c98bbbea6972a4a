package architectury_inject_neaxlib_common_9d322488c61345c0b59982e226008618_ef560ee13e93fa6f9f424f627a04c3d75877157bb3edb81f81d67d63be3a3cf7neaxlib020devjar;

/**
 * Holds loader-specific answers; this build always reports the Fabric target.
 */
public final class PlatformMethods {
    /**
     * Identifies the platform this build targets.
     *
     * @return Fabric platform identifier.
     */
    public static String getCurrentTarget() {
        return "fabric";
    }
}
