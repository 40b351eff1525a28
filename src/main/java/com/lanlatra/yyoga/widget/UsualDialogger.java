/*
 * Wraps an AlertDialog built from a Builder that keeps the two button listeners aside. The buttons
 * are created with null listeners, and shown() replaces their click handlers after show(). A tap
 * therefore runs only the given listener, and the dialog stays open unless that listener calls
 * dismiss().
 */
package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A confirm / cancel dialog with a title and a message; each button runs its own listener, which
 * dismisses the dialog itself.
 */
public class UsualDialogger {
    private final AlertDialog dialog;
    private final View.OnClickListener onConfirm;
    private final View.OnClickListener onCancel;

    private UsualDialogger(Builder builder) {
        dialog = builder.builder.create();
        onConfirm = builder.onConfirm;
        onCancel = builder.onCancel;
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public UsualDialogger shown() {
        dialog.show();
        // getButton only has the button views after show(), so the listeners are attached here and
        // not in the Builder.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onConfirm);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(onCancel);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private View.OnClickListener onConfirm;
        private View.OnClickListener onCancel;

        private Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setOnConfirmClickListener(int text, View.OnClickListener listener) {
            // The null listener only creates the button with its text; the real listener is kept
            // for shown() to attach.
            builder.setPositiveButton(text, null);
            onConfirm = listener;
            return this;
        }

        public Builder setOnCancelClickListener(int text, View.OnClickListener listener) {
            builder.setNegativeButton(text, null);
            onCancel = listener;
            return this;
        }

        public UsualDialogger build() {
            return new UsualDialogger(this);
        }
    }
}
