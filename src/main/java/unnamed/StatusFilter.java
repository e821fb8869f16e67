/*
 * Treats a status as open unless it is running, review, scheduled or archived, ignoring case.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

public abstract class StatusFilter {
    public static final Set activeStatuses = Sets.of(new String[]{"running", "review", "scheduled"});

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale. For example,
     * "Running" is not open, while "done" is; a null argument throws at getClass.
     */
    public static boolean isOpenStatus(String str) {
        str.getClass();
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return (activeStatuses.contains(lowerCase) || str.equalsIgnoreCase("archived")) ? false : true;
    }
}
