package app.model;

/**
 * A labelled row: subtitle is the label, title the value.
 */
public final class InfoItem {
    public final String subtitle;
    public final String title;

    public InfoItem(String subtitle, String title) {
        this.subtitle = subtitle;
        this.title = title;
    }
}
