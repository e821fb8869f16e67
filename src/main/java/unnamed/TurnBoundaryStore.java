/*
 * Persists turn boundaries in a dedicated SharedPreferences file, one string entry per boundary.
 * Each key is sessionId|messageId and each value is messageCount:createdAt:updatedAt.
 * saveBoundaries replaces the file's whole contents with the given list, and loadBoundaries parses
 * the entries back into TurnBoundary objects, skipping any entry that does not fit this format.
 */
package unnamed;

import android.content.SharedPreferences;

import com.brilevik.hermesdroid.HermesControlApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TurnBoundaryStore {
    public final SharedPreferences prefs;

    public TurnBoundaryStore(HermesControlApp app) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = app.getApplicationContext()
            .getSharedPreferences("hermes_turn_boundaries", 0);
    }

    public final ArrayList loadBoundaries() {        
        Map<String, ?> entries = prefs.getAll();
        
        ArrayList boundaries = new ArrayList();
        
        for (Map.Entry entry : entries.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Non-string values become null and cause the entry to be skipped below.
            String valueStr = value instanceof String ? (String) value : null;
            
            int pipeIndex = TextSearch.indexOf(key, '|', 0, 6);
            // A missing pipe gives a negative index, and a pipe at index 0 would leave an empty
            // session id; both skip the entry. For example, key s1|m7 gives session s1 and message
            // m7.
            if (pipeIndex <= 0 || valueStr == null) {
                continue;
            }
            
            String sessionId = key.substring(0, pipeIndex);
            String messageId = key.substring(pipeIndex + 1);
            
            // The value must split into exactly three parts, and each part must parse as a number.
            // For example, 12:500:900 gives a count of 12, createdAt 500 and updatedAt 900, while
            // any non-numeric part drops the entry.
            List parts = TextSearch.split(valueStr, new char[]{':'});
            if (parts.size() != 3) {
                continue;
            }
            
            Integer messageCount = NumberParsing.toIntOrNull((String) parts.get(0));
            if (messageCount == null)
                continue;
                
            Long createdAt = NumberParsing.toLongOrNull((String) parts.get(1));
            if (createdAt == null)
                continue;
            
            Long updatedAt = NumberParsing.toLongOrNull((String) parts.get(2));
            if (updatedAt == null)
                continue;

            boundaries.add(new TurnBoundary(
                    sessionId,
                    messageId,
                    messageCount.intValue(),
                    createdAt.longValue(),
                    updatedAt.longValue()
                ));
        }
        
        return boundaries;
    }

    public final void saveBoundaries(List boundaries) {
        
        // Clearing first means boundaries missing from the list are removed when the edit is
        // applied. Two boundaries with the same session and message ids share one key, so the
        // later one wins.
        SharedPreferences.Editor editor = prefs.edit()
            .clear();

        Iterator iterator = boundaries.iterator();
        while (iterator.hasNext()) {
            TurnBoundary boundary = (TurnBoundary) iterator.next();
            
            String key = boundary.sessionId + "|" + boundary.messageId;
            String value = boundary.messageCount + ":" + boundary.createdAt + ":" + boundary.updatedAt;
            
            editor.putString(key, value);
        }

        // apply writes to disk in the background, but this instance's prefs show the new values as
        // soon as apply returns.
        editor.apply();
    }
}
