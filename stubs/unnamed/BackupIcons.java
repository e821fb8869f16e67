// Stand-in for material-icons' Icons.Filled.Backup holder: the icon, built on first use.
package unnamed;

public final class BackupIcons {
    public static VectorIcon cached;
}
