/*
 * Packs a dialog request into an Intent with type code 13028: an id, a title, a message and three
 * button labels. The constructor only stores the values, and toIntent writes each one under its
 * own extra key.
 */
package unnamed;

import android.content.Intent;

public class ShowDialogAction extends BaseResultAction implements IntentProvider {

    public int dialogId;
    public String title;
    public String message;
    public String leftButton;
    public String middleButton;
    public String rightButton;

    public ShowDialogAction(int dialogId,
                            String title,
                            String message,
                            String leftButton, String middleButton,
                            String rightButton) {
        this.dialogId = dialogId;
        this.title = title;
        this.message = message;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13028);
        intent.putExtra("DIALOG_ID", dialogId);
        // Receivers must use these key names exactly as spelled, including DIALOG_TITILE; null
        // strings are stored as null extras.
        intent.putExtra("DIALOG_TITILE", title);
        intent.putExtra("DIALOG_MSG", message);
        intent.putExtra("DIALOG_LEFT", leftButton);
        intent.putExtra("DIALOG_RIGHT", rightButton);
        intent.putExtra("DIALOG_MIDDLE", middleButton);
        return intent;
    }
}
