/*
 * One listener class serves both dialog buttons, told apart by the int it is given at
 * construction.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.dalronix.updateplayservices.views.update.DashBoard;

/**
 * The exit dialog's buttons: 0 exits the DashBoard, 1 only closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DashBoard board;
    public final Dialog dialog;
    public final int button;

    public DialogButtonListener(DashBoard board, Dialog dialog, int button) {
        this.board = board;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the board finishes. Any value other than 0 only dismisses
        // it, so an unknown value acts like 1.
        dialog.dismiss();
        if (button == 0) {
            board.finish();
        }
    }
}
