package com.galnevex.mjsj;

/**
 * The two buttons of {@link com.galnevex.mjsj.utils.Utils#showDialog}.
 */
public interface OnCusDialogInterface {

    void onConfirmClick();

    void onCancelClick();
}
