package unnamed;

/** The server's answer to a session correction: its status and text, either may be absent. */
public final class SessionCorrectionResult {
    public final String status;
    public final String text;

    /** As SessionCorrectionResultSerializer reads it: a field not seen (bit 0 status, bit 1 text) stays null. */
    public SessionCorrectionResult(String status, int seen, String text) {
        this.status = (seen & 1) == 0 ? null : status;
        this.text = (seen & 2) == 0 ? null : text;
    }
}
