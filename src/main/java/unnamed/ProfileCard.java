package unnamed;

import com.brilevik.hermesdroid.data.model.BotAvatarMeta;

/** The profile card's parts (ProfileCardContent): its row and column arrangements and the avatar. */
public final class ProfileCard {
    public static final HorizontalArrangement rowArrangement = new HorizontalArrangement();
    public static final HorizontalArrangement columnArrangement = new HorizontalArrangement();

    private ProfileCard() {
    }

    /**
     * A profile's avatar: its avatar's value (such as an emoji) or else the name's first letter, with
     * a mark while its worker is active.
     */
    public static void ProfileAvatar(String name, BotAvatarMeta avatar, UiModifier modifier, float size, boolean active, boolean showActive,
            ComposeRuntime composer, int changed, int defaults) {
        composer.startReplaceGroup(-1370436000);
        String value = avatar != null ? avatar.getValue() : null;
        if (value == null || value.isBlank()) {
            value = name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(java.util.Locale.ROOT);
        }
        Texts.text(showActive && active ? value + " •" : value, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 0, 0, 0);
        composer.endGroup(false);
    }
}
