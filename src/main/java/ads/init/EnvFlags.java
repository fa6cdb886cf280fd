package ads.init;

/** Whether the Baidu SDK has been started in this process (it is started once). */
public final class EnvFlags {
    public static boolean detected;

    private EnvFlags() {
    }
}
