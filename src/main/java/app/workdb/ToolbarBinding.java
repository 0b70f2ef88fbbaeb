package app.workdb;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding of a toolbar include: its root and the toolbar it holds.
 */
public final class ToolbarBinding {
    public final Toolbar root;
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar root, int kind, Toolbar toolbar) {
        this.root = root;
        this.kind = kind;
        this.toolbar = toolbar;
    }
}
