/*
 * Shows an untitled loading dialog as soon as it is constructed: each constructor calls
 * showLoadingDialog, which builds and shows a separate Dialog kept in mpd rather than this object.
 * hide and hide1 dismiss that inner dialog.
 */
package com.brimelia.t20worldcup2016;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class LodingDialog extends Dialog {
    private Dialog mpd = null;
    private LayoutInflater lyt_Inflater = null;
    Context mContext;
    Typeface Roboto_reg;
    Object mAct;

    public LodingDialog(Context context) {
        super(context);
        mContext = context;
        showLoadingDialog(context, "", false);
    }

    public LodingDialog(Context context, Object act) {
        super(context);
        mAct = act;
        mContext = context;
        showLoadingDialog(context, "", false);
    }

    /**
     * Unlike the first two constructors, these leave mContext and mAct unset.
     */
    public LodingDialog(Context context, String LoadingText) {
        super(context);
        showLoadingDialog(context,LoadingText,false);
    }

    public LodingDialog(Context context, String LoadingText, boolean cancelable) {
        super(context);
        showLoadingDialog(context,LoadingText,cancelable);
    }

    public void showLoadingDialog(Context context, String LoadingText, boolean cancelable) {

        lyt_Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_lyt = lyt_Inflater.inflate(R.layout.loading_dialog, null);

        TextView view = (TextView)view_lyt.findViewById(R.id.ld_tv_txt);

        // Only Resources.NotFoundException is caught; then the dialog is not shown and mpd keeps
        // whatever was assigned before the throw.
        try {
            mpd = new Dialog(context, R.style.Theme_Dialog);
            mpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mpd.setContentView(view_lyt);
            mpd.setCancelable(cancelable);
            mpd.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overrides Dialog.hide to dismiss the inner dialog, and does nothing when it was never
     * created or is no longer showing.
     */
    public void hide() {
        if(mpd != null && mpd.isShowing())
            mpd.dismiss();
    }

    /**
     * Dismisses without the null and showing checks that hide makes.
     */
    public void hide1() {
        mpd.dismiss();
    }

}
