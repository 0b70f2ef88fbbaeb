package api;

/**
 * What the app-details service answers for one package.
 */
public final class AppDetails {
    public String packageName;
    public String title;
    public String developer;
    public String description;
}
