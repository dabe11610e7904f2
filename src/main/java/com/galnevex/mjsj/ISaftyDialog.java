package com.galnevex.mjsj;

/**
 * A screen that shows at most one {@link com.galnevex.mjsj.utils.Utils#showDialog} dialog at a time:
 * the flag is set while such a dialog is up and cleared by either of its buttons.
 */
public interface ISaftyDialog {

    boolean verifyDialogFlag();

    void hideDialogFlag();

    void showDialogFlag();
}
