/*
 * Declares the chat data calls: fetching history and sending a message, each taking an n81
 * continuation and returning Object.
 */
package unnamed;

import java.util.List;

public interface ChatRepository {
    ChatRepositoryCompanion DEFAULT = ChatRepositoryCompanion.INSTANCE;

    Object fetchHistory(String str, n81 continuation);

    Object sendMessage(String str, List list, boolean z, n81 continuation);
}
