/*
 * Immutable value holding nineteen fields of screen state, with value-based equals, hashCode and
 * toString. A static copy rebuilds it from an original and a bitmask, and the second constructor
 * gives the starting state. Since every field is final, copy is how a changed state is produced.
 * The int frame array is the one field compared, hashed and printed by content instead of by
 * reference.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class BotScreenUiState {
    public final String blocker;
    public final boolean installed;
    public final boolean isLoading;
    public final String leaseHolder;
    public final int leaseEpoch;
    public final Integer memoryAvailableMb;
    public final Integer memoryLimitMb;
    public final boolean running;
    public final String profile;
    public final boolean streamUnsupported;
    public final String thumbnailDataUrl;
    public final String thumbnailSuppressed;
    public final boolean supported;
    public final boolean viewerOpen;
    /**
     * The constructor stores the caller's array itself, so later writes to that array change what
     * this state holds and how it compares.
     */
    public final int[] viewerFrame;
    public final int viewerWidth;
    public final int viewerHeight;
    public final String errorMessage;
    public final boolean weHoldLease;

    public BotScreenUiState(String profile, boolean supported, boolean installed, boolean running, String blocker, Integer memoryAvailableMb, Integer memoryLimitMb, String leaseHolder, int leaseEpoch, boolean weHoldLease, String thumbnailDataUrl, String thumbnailSuppressed, boolean viewerOpen, int[] viewerFrame, int viewerWidth, int viewerHeight, boolean streamUnsupported, boolean isLoading, String errorMessage) {
        // Only profile is null-checked here: a null profile throws NullPointerException, while the
        // other references, including leaseHolder and viewerFrame, may be null.
        profile.getClass();
        this.profile = profile;
        this.supported = supported;
        this.installed = installed;
        this.running = running;
        this.blocker = blocker;
        this.memoryAvailableMb = memoryAvailableMb;
        this.memoryLimitMb = memoryLimitMb;
        this.leaseHolder = leaseHolder;
        this.leaseEpoch = leaseEpoch;
        this.weHoldLease = weHoldLease;
        this.thumbnailDataUrl = thumbnailDataUrl;
        this.thumbnailSuppressed = thumbnailSuppressed;
        this.viewerOpen = viewerOpen;
        this.viewerFrame = viewerFrame;
        this.viewerWidth = viewerWidth;
        this.viewerHeight = viewerHeight;
        this.streamUnsupported = streamUnsupported;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    /**
     * Starting state. When bit 1 of i is set, str is ignored and profile becomes "", so
     * BotScreenUiState(null, 1) works while BotScreenUiState(null, 0) throws. Every flag is false
     * except isLoading, which is true. leaseHolder is "", and leaseEpoch, width and height are 0;
     * the remaining fields are null.
     */
    public BotScreenUiState(String str, int i) {
        this((i & 1) != 0 ? "" : str, false, false, false, null, null, null, "", 0, false, null, null, false, null, 0, 0, false, true, null);
    }

    /**
     * Equality compares every field; the frame is compared by content.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotScreenUiState)) {
            return false;
        }
        BotScreenUiState o = (BotScreenUiState) obj;
        // Objects.equals lets nullable fields match when both are null, and Arrays.equals does the
        // same for two null frames.
        return Objects.equals(this.profile, o.profile) && this.supported == o.supported && this.installed == o.installed && this.running == o.running && Objects.equals(this.blocker, o.blocker) && Objects.equals(this.memoryAvailableMb, o.memoryAvailableMb) && Objects.equals(this.memoryLimitMb, o.memoryLimitMb) && Objects.equals(this.leaseHolder, o.leaseHolder) && this.leaseEpoch == o.leaseEpoch && this.weHoldLease == o.weHoldLease && Objects.equals(this.thumbnailDataUrl, o.thumbnailDataUrl) && Objects.equals(this.thumbnailSuppressed, o.thumbnailSuppressed) && this.viewerOpen == o.viewerOpen && Arrays.equals(this.viewerFrame, o.viewerFrame) && this.viewerWidth == o.viewerWidth && this.viewerHeight == o.viewerHeight && this.streamUnsupported == o.streamUnsupported && this.isLoading == o.isLoading && Objects.equals(this.errorMessage, o.errorMessage);
    }

    /**
     * Builds a list of all nineteen values and returns its hash. The frame enters as
     * Arrays.hashCode of its contents, or null when absent, so frames equal under Arrays.equals
     * add the same value.
     */
    public final int hashCode() {
        Boolean bValueOf = Boolean.valueOf(this.supported);
        Boolean bValueOf2 = Boolean.valueOf(this.installed);
        Boolean bValueOf3 = Boolean.valueOf(this.running);
        Integer numValueOf = Integer.valueOf(this.leaseEpoch);
        Boolean bValueOf4 = Boolean.valueOf(this.weHoldLease);
        Boolean bValueOf5 = Boolean.valueOf(this.viewerOpen);
        int[] iArr = this.viewerFrame;
        return Lists.listOf(new Object[]{this.profile, bValueOf, bValueOf2, bValueOf3, this.blocker, this.memoryAvailableMb, this.memoryLimitMb, this.leaseHolder, numValueOf, bValueOf4, this.thumbnailDataUrl, this.thumbnailSuppressed, bValueOf5, iArr != null ? Integer.valueOf(Arrays.hashCode(iArr)) : null, Integer.valueOf(this.viewerWidth), Integer.valueOf(this.viewerHeight), Boolean.valueOf(this.streamUnsupported), Boolean.valueOf(this.isLoading), this.errorMessage}).hashCode();
    }

    public final String toString() {
        // Arrays.toString prints the frame's elements, or "null" when there is no frame, instead
        // of an array identity.
        String string = Arrays.toString(this.viewerFrame);
        StringBuilder sb = new StringBuilder("BotScreenUiState(profile=");
        sb.append(this.profile);
        sb.append(", supported=");
        sb.append(this.supported);
        sb.append(", installed=");
        StringExtensions.appendTwo(sb, this.installed, ", running=", this.running, ", blocker=");
        sb.append(this.blocker);
        sb.append(", memoryAvailableMb=");
        sb.append(this.memoryAvailableMb);
        sb.append(", memoryLimitMb=");
        sb.append(this.memoryLimitMb);
        sb.append(", leaseHolder=");
        sb.append(this.leaseHolder);
        sb.append(", leaseEpoch=");
        sb.append(this.leaseEpoch);
        sb.append(", weHoldLease=");
        sb.append(this.weHoldLease);
        sb.append(", thumbnailDataUrl=");
        MessageFormat.appendFour(sb, this.thumbnailDataUrl, ", thumbnailSuppressed=", this.thumbnailSuppressed, ", viewerOpen=");
        StringExtensions.appendThree(sb, this.viewerOpen, ", viewerFrame=", string, ", viewerWidth=");
        StringUtils2.appendFive(sb, this.viewerWidth, ", viewerHeight=", this.viewerHeight, ", streamUnsupported=");
        StringExtensions.appendTwo(sb, this.streamUnsupported, ", isLoading=", this.isLoading, ", errorMessage=");
        return StringUtils2.finish(sb, this.errorMessage, ")");
    }

    /**
     * For each field after profile, a set bit in i4 keeps the original's value and a clear bit
     * takes the argument. The bits double in constructor order, from 2 (supported) to 262144
     * (errorMessage). profile always comes from the original, and no bit selects it. Example: to
     * change only isLoading, pass 393214, which is all bits 2 to 262144 (524286) minus 131072.
     */
    public static BotScreenUiState copy(BotScreenUiState botScreenUiState, boolean z, boolean z2, boolean z3, String str, Integer num, Integer num2, String str2, int i, boolean z4, String str3, String str4, boolean z5, int[] iArr, int i2, int i3, boolean z6, boolean z7, String str5, int i4) {
        String profile = botScreenUiState.profile;
        boolean supported = (i4 & 2) != 0 ? botScreenUiState.supported : z;
        boolean installed = (i4 & 4) != 0 ? botScreenUiState.installed : z2;
        boolean running = (i4 & 8) != 0 ? botScreenUiState.running : z3;
        String str6 = (i4 & 16) != 0 ? botScreenUiState.blocker : str;
        Integer memoryAvailableMb = (i4 & 32) != 0 ? botScreenUiState.memoryAvailableMb : num;
        Integer memoryLimitMb = (i4 & 64) != 0 ? botScreenUiState.memoryLimitMb : num2;
        String str7 = (i4 & 128) != 0 ? botScreenUiState.leaseHolder : str2;
        int leaseEpoch = (i4 & 256) != 0 ? botScreenUiState.leaseEpoch : i;
        boolean weHoldLease = (i4 & 512) != 0 ? botScreenUiState.weHoldLease : z4;
        String thumbnailDataUrl = (i4 & 1024) != 0 ? botScreenUiState.thumbnailDataUrl : str3;
        String thumbnailSuppressed = (i4 & 2048) != 0 ? botScreenUiState.thumbnailSuppressed : str4;
        boolean viewerOpen = (i4 & 4096) != 0 ? botScreenUiState.viewerOpen : z5;
        int[] viewerFrame = (i4 & 8192) != 0 ? botScreenUiState.viewerFrame : iArr;
        int viewerWidth = (i4 & 16384) != 0 ? botScreenUiState.viewerWidth : i2;
        int viewerHeight = (32768 & i4) != 0 ? botScreenUiState.viewerHeight : i3;
        boolean streamUnsupported = (65536 & i4) != 0 ? botScreenUiState.streamUnsupported : z6;
        boolean isLoading = (131072 & i4) != 0 ? botScreenUiState.isLoading : z7;
        String errorMessage = (i4 & 262144) != 0 ? botScreenUiState.errorMessage : str5;
        botScreenUiState.getClass();
        profile.getClass();
        // leaseHolder is checked after merging: if the chosen value is null this throws
        // NullPointerException, though the constructor alone would accept it.
        str7.getClass();
        return new BotScreenUiState(profile, supported, installed, running, str6, memoryAvailableMb, memoryLimitMb, str7, leaseEpoch, weHoldLease, thumbnailDataUrl, thumbnailSuppressed, viewerOpen, viewerFrame, viewerWidth, viewerHeight, streamUnsupported, isLoading, errorMessage);
    }
}
