/*
 * Dialog holding a single image view for a code bitmap that the caller has already rendered.
 */
package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanlatra.yyoga.R;

/**
 * Shows the check-in QR code of a booking.
 */
public class QRCodeDialog extends Dialog {
    private final ImageView mCode;

    public QRCodeDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_qrcode);
        mCode = findViewById(R.id.iv_qrcode);
    }

    public void show(Bitmap code) {
        // The bitmap is set before the dialog is shown, so this path never shows the previous
        // image or an empty one.
        mCode.setImageBitmap(code);
        show();
    }
}
