/*
 * Stand-in for the CatLoadingView loading dialog library, which no registry here serves. It has
 * only the members the app calls: show(FragmentManager, String) and dismiss() come from
 * DialogFragment; setText and setCanceledOnTouchOutside are kept and applied when the dialog is
 * made. It shows a plain loading dialog with its text.
 */
package com.roger.catloadinglibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class CatLoadingView extends DialogFragment {

    private String text = "Loading...";
    private boolean canceledOnTouchOutside = true;

    public void setText(String text) {
        this.text = text;
        if (getDialog() instanceof ProgressDialog) {
            ((ProgressDialog) getDialog()).setMessage(text);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(text);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
