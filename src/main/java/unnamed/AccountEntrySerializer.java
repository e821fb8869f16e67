package unnamed;

/** AccountEntry's serializer under the name AccountFactory returns: hands on to the generated one. */
public final class AccountEntrySerializer extends ObjectSerializer {
    public static final AccountEntrySerializer INSTANCE = new AccountEntrySerializer();

    private AccountEntrySerializer() {
        super(AccountEntry.Companion.serializer());
    }
}
