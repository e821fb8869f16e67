package unnamed;

/**
 * Another name for PolicyHolder; TrustPolicyHolder.policy is PolicyHolder.policy.
 */
public final class TrustPolicyHolder extends PolicyHolder {
    private TrustPolicyHolder() {
    }
}
