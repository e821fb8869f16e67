package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Where an interrupted attachment upload stands: the agent session it was for, its generation, the
 * index of the file that failed, the paths still queued and the references of the files already
 * uploaded (both lists of strings; empty when absent).
 */
public final class AttachmentUploadResume {
    /** The serializers of the two lists (elements 3 and 4), made on first use. */
    public static final ed3[] $childSerializers = {null, null, null, stringList(), stringList()};

    public final String agentSessionId;
    public final long generation;
    public final int failedIndex;
    public final List queuedPaths;
    public final List fileRefs;

    /** The deserializer's constructor: seen marks the elements read; the first three are required. */
    public AttachmentUploadResume(int seen, String agentSessionId, long generation, int failedIndex, List queuedPaths, List fileRefs) {
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AttachmentUploadResumeSerializer.INSTANCE.getDescriptor());
        }
        this.agentSessionId = agentSessionId;
        this.generation = generation;
        this.failedIndex = failedIndex;
        this.queuedPaths = (seen & 8) == 0 ? CollectionsKt.emptyList() : queuedPaths;
        this.fileRefs = (seen & 16) == 0 ? CollectionsKt.emptyList() : fileRefs;
    }

    private static ed3 stringList() {
        return new ed3() {
            private f03 value;

            @Override
            public synchronized Object getValue() {
                if (value == null) {
                    value = new oq(g56.a, 0);
                }
                return value;
            }

            @Override
            public boolean isInitialized() {
                return value != null;
            }
        };
    }
}
