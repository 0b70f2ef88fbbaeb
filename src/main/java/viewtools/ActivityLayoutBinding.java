/*
 * Holds a root, eleven untyped children and a kind, so one class can serve layouts with different
 * view types. Callers cast each child to the type they know it holds. The tests treat fifthChild
 * as the RecyclerView, sixthChild and seventhChild as the list and loading panels, and tenthChild
 * and eleventhChild as tab TextViews.
 */
package viewtools;

import android.widget.RelativeLayout;

/**
 * Binding of a screen with eleven bound children, in the order the screen passes them.
 */
public final class ActivityLayoutBinding {
    public final RelativeLayout root;
    /**
     * The children are typed as Object, so a wrong cast only fails at run time, with a
     * ClassCastException where the child is used.
     */
    public final Object firstChild, secondChild, thirdChild, fourthChild, fifthChild, sixthChild, seventhChild,
            eighthChild, ninthChild, tenthChild, eleventhChild;
    /**
     * kind is stored and exposed but not read inside this class.
     */
    public final int kind;

    public ActivityLayoutBinding(RelativeLayout root, Object firstChild, Object secondChild, Object thirdChild,
                                 Object fourthChild, Object fifthChild, Object sixthChild, Object seventhChild,
                                 Object eighthChild, Object ninthChild, Object tenthChild, Object eleventhChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.sixthChild = sixthChild;
        this.seventhChild = seventhChild;
        this.eighthChild = eighthChild;
        this.ninthChild = ninthChild;
        this.tenthChild = tenthChild;
        this.eleventhChild = eleventhChild;
        this.kind = kind;
    }

    public final RelativeLayout getRoot() {
        return root;
    }
}
