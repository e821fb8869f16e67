// Stand-in for kotlinx.serialization's unknown element index failure under the name RosterRoomSerializer calls.
package unnamed;

public final class SerializationErrors {
    public static void unknownField(int index) {
        ErrorReporter.unknownIndex(index);
    }
}
