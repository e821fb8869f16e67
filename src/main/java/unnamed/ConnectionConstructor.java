/*
 * Function reference to the ProfileRepository constructor, exposed as the shared CONSTRUCTOR with
 * arity 2: invoke casts its two arguments to ApiConfig and String, failing with ClassCastException
 * otherwise, and returns a new ProfileRepository.
 */
package unnamed;

public final class ConnectionConstructor extends SuspendLambda implements SuspendFunction2 {

    public static final ConnectionConstructor CONSTRUCTOR = new ConnectionConstructor(2, ProfileRepository.class, "<init>", "<init>(Lcom/example/hermesdroid/data/config/ConnectionProfile;Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiConfig p0 = (ApiConfig) obj;
        String p1 = (String) obj2;
        return new ProfileRepository(p0, p1);
    }

    public ConnectionConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
