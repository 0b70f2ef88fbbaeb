package app.model;

/**
 * The apps list's modes, as stored under "SelectedActivity".
 */
public enum AppListType {
    UserAppUpdate(0),
    SystemAppUpdate(1),
    UnInstallApp(2),
    UpdateAppList(3);

    private final int value;

    AppListType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
