// Stand-in for Compose's FlowRow (n) and the Check icon (H) under an obfuscated name; also kotlinx.serialization's
// enum serializer from its constants' serial names (B, createMarkedEnumSerializer).
package unnamed;

import java.util.List;

public final class sa0 {
    private static final qq2 CHECK = new qq2("Filled.Check", false, List.of());

    public static void n(gz3 modifier, iq horizontal, iq vertical, Object alignment, int maxItems, int maxLines, yb2 content,
            sc2 composer, int changed, int defaults) {
        composer.startReplaceGroup(-8);
        content.e(null, composer, 0);
        composer.endGroup(false);
    }

    public static qq2 H() {
        return CHECK;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.serialization.KSerializer B(String serialName, Enum[] values, String[] names, java.lang.annotation.Annotation[][] entryAnnotations) {
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }
}
