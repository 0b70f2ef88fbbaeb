/*
 * Stores the views of a detail screen in public final fields, set once by a constructor that
 * copies each argument as given without checking it. The tests click the cards and rows to start
 * store, settings, uninstall, share and permission actions, and read the text fields to check the
 * app's name, version, size and dates.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.workdb.AdContainerBinding;

/**
 * Binding of the app detail screen: five action cards, five action rows and the app's texts.
 */
public final class AppDetailBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final CardView firstCard, secondCard, thirdCard, fourthCard, fifthCard;
    /**
     * There are two ad bindings of the same type, one named for native ads and one for banner ads,
     * and the constructor takes nativeContainer first.
     */
    public final AdContainerBinding nativeContainer;
    public final AdContainerBinding bannerContainer;
    public final ImageView appIcon;
    public final RelativeLayout firstRow, secondRow, thirdRow, fourthRow, fifthRow;
    public final Toolbar toolbar;
    public final TextView sizeText, versionText, summaryText, appNameText, installDateText, updateDateText;

    /**
     * All twenty-two arguments are positional, and many share a type: the RelativeLayout root and
     * five rows, five CardViews and six TextViews. Swapping two arguments of the same type still
     * compiles but binds the wrong view, so callers must follow this parameter order exactly.
     */
    public AppDetailBinding(RelativeLayout root, FrameLayout adContainer, CardView firstCard, CardView secondCard,
                            CardView thirdCard, CardView fourthCard, CardView fifthCard,
                            AdContainerBinding nativeContainer, AdContainerBinding bannerContainer, ImageView appIcon,
                            RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow,
                            RelativeLayout fourthRow, RelativeLayout fifthRow, Toolbar toolbar, TextView sizeText,
                            TextView versionText, TextView summaryText, TextView appNameText,
                            TextView installDateText, TextView updateDateText) {
        this.root = root;
        this.adContainer = adContainer;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.nativeContainer = nativeContainer;
        this.bannerContainer = bannerContainer;
        this.appIcon = appIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.toolbar = toolbar;
        this.sizeText = sizeText;
        this.versionText = versionText;
        this.summaryText = summaryText;
        this.appNameText = appNameText;
        this.installDateText = installDateText;
        this.updateDateText = updateDateText;
    }
}
