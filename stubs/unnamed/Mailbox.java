// Stand-in for the source that a SessionHolder loads for, under a renamed name: LoaderSource
// (LoaderNames.kt) holds its members.
package unnamed;

public abstract class Mailbox extends LoaderSource {
}
