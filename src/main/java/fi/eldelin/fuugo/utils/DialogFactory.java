/*
 * Builds the app's modal dialogs and returns them unshown, so callers must call show themselves.
 * Most factories reject a null context, create their own dialog subclass and block closing by
 * outside touch. They then inflate a layout, install a dismiss listener and wire the layout's
 * buttons to listener classes that hold the dialog. Buttons are found with findViewById after
 * setContentView, so that order of calls is required.
 */
package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import fi.eldelin.fuugo.R;

public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Reads the prompt text from the inflated layout and appends a fixed suffix to it. It then
     * wires an install button, which gets the dialog and the caller's context, and a dismiss
     * button.
     */
    public static Dialog createFlashPlayerDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        // Both locals refer to the same dialog object.
        BackBlockingDialog6 backBlockingDialog6 = new BackBlockingDialog6(context);
        BackBlockingDialog6 tempDialog = backBlockingDialog6;
        // Outside taps do not close the dialog, so it is closed through its buttons.
        backBlockingDialog6.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.update_dialog);
        tempDialog.setOnDismissListener(new NoopDismissListener2());
        TextView tempTextView = (TextView) tempDialog
                .findViewById(R.id.update_dialog_textview);
        // The text already in the inflated view is read and the suffix is appended, so the layout
        // supplies the leading wording.
        tempTextView.setText(new StringBuilder(String.valueOf(tempTextView
                .getText().toString())).append(
                " Flash Player (com.adobe.flashplayer)").toString());
        Button openFlash = (Button) tempDialog
                .findViewById(R.id.openFlashplayer);
        openFlash.setOnClickListener(new InstallFlashClickListener(tempDialog,
                context));
        Button dimissUpdate = (Button) tempDialog
                .findViewById(R.id.dismissUpdate);
        // A click dismisses the dialog and then clears PackageUpdaterTool's market flag.
        dimissUpdate.setOnClickListener(new DismissAndUpdateListener(tempDialog));
        return tempDialog;
    }

    /**
     * Same pattern with the confirm layout. One button gets an UpdatePackageClickListener with the
     * context; the other gets an UpdateAllClickListener with the dialog only.
     */
    public static Dialog createConfirmDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        BackBlockingDialog7 backBlockingDialog7 = new BackBlockingDialog7(context);
        BackBlockingDialog7 tempDialog = backBlockingDialog7;
        backBlockingDialog7.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.confirm_dialog);
        tempDialog.setOnDismissListener(new NoopDismissListener1());
        // The buttons are looked up by literal numeric ids. findViewById returns null when the
        // layout lacks the id, and the setOnClickListener call below would then throw
        // NullPointerException.
        Button openFlash = (Button) tempDialog
                .findViewById(2131427548);
        openFlash.setOnClickListener(new UpdatePackageClickListener(tempDialog,
                context));
        Button dimissUpdate = (Button) tempDialog
                .findViewById(2131427549);
        dimissUpdate.setOnClickListener(new UpdateAllClickListener(tempDialog));
        return tempDialog;
    }

    /**
     * Notification dialog: its dismiss listener receives the context, and its single button is
     * handled by DismissDialogClickListener5.
     */
    public static Dialog createNotificationDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        BackBlockingDialog5 backBlockingDialog5 = new BackBlockingDialog5(context);
        BackBlockingDialog5 tempDialog = backBlockingDialog5;
        backBlockingDialog5.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.notification_dialog);
        tempDialog.setOnDismissListener(new RemoveDialog144Listener(context));
        Button dismissDialog = (Button) tempDialog
                .findViewById(2131427553);
        dismissDialog.setOnClickListener(new DismissDialogClickListener5(
                tempDialog));
        return tempDialog;
    }

    /**
     * Same single-button shape as the notification dialog, with the download layout and its own
     * dismiss listener class.
     */
    public static Dialog createDownloadDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        BackBlockingDialog4 backBlockingDialog4 = new BackBlockingDialog4(context);
        BackBlockingDialog4 tempDialog = backBlockingDialog4;
        backBlockingDialog4.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.download_dialog);
        tempDialog.setOnDismissListener(new RemoveDialog110Listener(context));
        Button dismissDialog = (Button) tempDialog
                .findViewById(R.id.dismissDialog);
        dismissDialog.setOnClickListener(new DismissDialogClickListener4(
                tempDialog));
        return tempDialog;
    }

    /**
     * Retry variant of the same single-button shape, with a dismiss listener that receives the
     * context.
     */
    public static Dialog createRetryDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        BackBlockingDialog3 backBlockingDialog3 = new BackBlockingDialog3(context);
        BackBlockingDialog3 tempDialog = backBlockingDialog3;
        backBlockingDialog3.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.retry_download_dialog);
        tempDialog.setOnDismissListener(new RemoveDialog111Listener(context));
        Button dismissDialog = (Button) tempDialog
                .findViewById(R.id.dismissDialog);
        dismissDialog.setOnClickListener(new DismissDialogClickListener3(
                tempDialog));
        return tempDialog;
    }

    /**
     * Warning variant on the generic dialog layout, again with a context-bound dismiss listener.
     */
    public static Dialog createWarningDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        BackBlockingDialog2 backBlockingDialog2 = new BackBlockingDialog2(context);
        BackBlockingDialog2 tempDialog = backBlockingDialog2;
        backBlockingDialog2.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.dialog);
        tempDialog.setOnDismissListener(new RemoveDialog109Listener(context));
        Button dismissDialog = (Button) tempDialog
                .findViewById(R.id.dismissDialog);
        dismissDialog.setOnClickListener(new DismissDialogClickListener2(
                tempDialog));
        return tempDialog;
    }

    /**
     * About dialog: its dismiss listener takes no context, and its button is found by a literal
     * id.
     */
    public static Dialog createInfoDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        BackBlockingDialog1 backBlockingDialog1 = new BackBlockingDialog1(context);
        BackBlockingDialog1 tempDialog = backBlockingDialog1;
        backBlockingDialog1.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.dialog_about);
        tempDialog.setOnDismissListener(new AppDismissListener());
        Button dismissDialog = (Button) tempDialog
                .findViewById(2131427467);
        dismissDialog.setOnClickListener(new DismissDialogClickListener1(
                tempDialog));
        return tempDialog;
    }

    /**
     * Tells that the search is already saved. The caller wires the delete button; back closes
     * the dialog.
     */
    public static Dialog createSaveConflictDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        // Unlike the other factories, this uses a plain Dialog and installs no dismiss listener.
        Dialog tempDialog = new Dialog(context);
        tempDialog.setCanceledOnTouchOutside(false);
        tempDialog.setContentView(R.layout.search_already_exists_popup);
        return tempDialog;
    }
}
