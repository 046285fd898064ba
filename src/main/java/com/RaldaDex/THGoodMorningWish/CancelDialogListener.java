/*
 * Click listener that cancels the Dialog given to its constructor, whichever view was clicked;
 * cancelling also runs the dialog's cancel listener, if one is set.
 */
package com.RaldaDex.THGoodMorningWish;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener
{
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.cancel();
    }
}
