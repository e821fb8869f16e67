/*
 * Declares remote operations, each returning Object. Some take n81 or ch0 continuations directly,
 * while others end with a per-operation call object such as ProfileCall or UpdateItemCall.
 * fetchProfile and refreshProfile share the ProfileCall type. DEFAULT exposes
 * RemoteDataSourceCompanion.INSTANCE.
 */
package unnamed;

import java.util.List;

public interface RemoteDataSource {
    public static final RemoteDataSourceCompanion DEFAULT = RemoteDataSourceCompanion.INSTANCE;

    Object fetchDetails(DetailsRequest request, ch0 continuation);

    Object fetchPage(PageRequest request, ch0 continuation);

    Object fetchProfile(ProfileCall call);

    Object deleteItem(String id, DeleteItemCall call);

    Object logout(n81 continuation);

    Object ping(n81 continuation);

    Object refreshProfile(ProfileCall call);

    Object sendPayload(String target, List items, String payload, SendPayloadCall call);

    Object submitBatch(List items, boolean flag, SubmitBatchCall call);

    Object updateItem(String id, boolean flag, String value, UpdateItemCall call);

    Object updateSettings(String value, UpdateSettingsCall call);

    Object updateStatus(String value, UpdateStatusCall call);
}
