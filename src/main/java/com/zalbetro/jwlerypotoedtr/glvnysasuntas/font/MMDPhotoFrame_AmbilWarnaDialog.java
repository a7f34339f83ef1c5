package com.zalbetro.jwlerypotoedtr.glvnysasuntas.font;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The free colour picker: the served ambilwarna picker, reporting to this package's listener.
 */
public class MMDPhotoFrame_AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onOk(MMDPhotoFrame_AmbilWarnaDialog dialog, int color);

        void onCancel(MMDPhotoFrame_AmbilWarnaDialog dialog);
    }

    private final AmbilWarnaDialog dialog;

    public MMDPhotoFrame_AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        dialog = new AmbilWarnaDialog(context, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog picker, int color) {
                listener.onOk(MMDPhotoFrame_AmbilWarnaDialog.this, color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog picker) {
                listener.onCancel(MMDPhotoFrame_AmbilWarnaDialog.this);
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
