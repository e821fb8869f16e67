package unnamed;

/** The app's colour presets, in the order their labels are listed. */
public enum ThemePreset {
    DEFAULT, MONOCHROME, GRUVBOX, CATPPUCCIN, AMOLED, NORD, GARNET
}
