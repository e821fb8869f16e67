package unnamed;

/** The app's colour presets, in the order their labels are listed; the theme the Appearance page keeps. */
public enum ThemePreset implements ChatConfig {
    DEFAULT, MONOCHROME, GRUVBOX, CATPPUCCIN, AMOLED, NORD, GARNET
}
