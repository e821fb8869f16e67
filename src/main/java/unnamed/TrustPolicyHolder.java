package unnamed;

/**
 * Another name for PolicyHolder; TrustPolicyHolder.current is PolicyHolder.current.
 */
public final class TrustPolicyHolder extends PolicyHolder {
    private TrustPolicyHolder() {
    }
}
