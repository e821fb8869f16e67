package unnamed;

/**
 * Holds the process's trust policy once the application has installed it.
 */
public class PolicyHolder {
    public static volatile TrustPolicy current;
}
