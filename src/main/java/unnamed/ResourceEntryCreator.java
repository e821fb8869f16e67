/*
 * Turns a category, raw path, variant and numeric id into a ResourceEntry, or null. invoke copies
 * the arguments into a fresh instance bound to the given continuation and runs its t body at once,
 * which derives the entry name and fills in defaults.
 */
package unnamed;

public final class ResourceEntryCreator extends r86 implements SuspendFunction5 {
    public long id;
    public String category;
    public String rawPath;
    public String variant;

    public ResourceEntryCreator(int i, n81 continuation) {
        super(i, continuation);
    }

    @Override // unnamed.SuspendFunction5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        // The fourth argument may be any Number and is narrowed to long, so fractional values are
        // truncated.
        long longValue = ((Number) obj4).longValue();
        ResourceEntryCreator resourceEntryCreator = new ResourceEntryCreator(5, (n81) obj5);
        resourceEntryCreator.category = str;
        resourceEntryCreator.rawPath = str2;
        resourceEntryCreator.variant = str3;
        resourceEntryCreator.id = longValue;
        return resourceEntryCreator.t(dt6.a);
    }

    // Builds an entry from the last path segment; a missing category or blank variant becomes "default"
    @Override
    public final Object t(Object obj) {
        String str;
        String str2 = this.category;
        String str3 = this.rawPath;
        String str4 = this.variant;
        long j = this.id;
        // The incoming value is only checked here; the entry is built entirely from the fields set
        // by invoke.
        ResultUtils.checkResult(obj);
        // "res/icons/app.png" gives the name "app.png", while a path ending in '/' gives a blank
        // segment and so null.
        String substringAfterLast = h56.substringAfterLast(str3, '/');
        if (h56.isBlank(substringAfterLast)) {
            return null;
        }
        if (str2 == null) {
            str2 = "default";
        }
        // "  " becomes null and then "default", while "night" is kept as it is.
        if (str4 != null) {
            if (h56.isBlank(str4)) {
                str4 = null;
            }
            str = str4 == null ? "default" : str4;
        } else {
            str = "default";
        }
        // Constructor order is id, category, name, variant.
        return new ResourceEntry(j, str2, substringAfterLast, str);
    }
}
