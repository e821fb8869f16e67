/*
 * Builds the default entry named "account" with a null second argument, and returns the shared
 * serializer.
 */
package unnamed;

public final class AccountFactory {
    public static AccountEntry createDefaultAccount() {
        return new AccountEntry("account", null);
    }

    public final f03 serializer() {
        return AccountEntrySerializer.INSTANCE;
    }
}
