/*
 * Keeps the title, message, gravity and button settings in fields until onCreate builds the view
 * from ppx_dialog_common and copies them in. Setters called after onCreate change only the fields,
 * not the shown views. bind hides any button whose text is null; otherwise its click runs the
 * optional listener and then dismisses.
 */
package widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quaderio.suqu.R;

/** A prompt with a title, a message and cancel and confirm buttons; a button runs its listener and closes it. */
public class TipDialog extends Dialog {
    private final String message;
    /**
     * An empty default, so a dialog with no title shows an empty title view rather than null text.
     */
    private String title = "";
    /**
     * -1 means keep the layout's own gravity; any other value is applied to the message view in
     * onCreate.
     */
    private int messageGravity = -1;
    private String cancelText;
    private View.OnClickListener cancelListener;
    private String confirmText;
    private View.OnClickListener confirmListener;

    public TipDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    public void setCancelText(String text) {
        // Passes a null listener, so this cancel button only dismisses.
        setCancelButton(text, null);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmText = text;
        confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppx_dialog_common);
        ((TextView) findViewById(R.id.ppx_tv_title)).setText(title);
        TextView messageView = findViewById(R.id.ppx_tv_dialog_message);
        messageView.setText(message);
        // Guards against overwriting the layout's gravity when no gravity was set.
        if (messageGravity != -1) {
            messageView.setGravity(messageGravity);
        }
        // cancelText and confirmText stay null unless set, so a dialog with neither setter shows
        // no buttons.
        bind(findViewById(R.id.ppx_btn_cancel), cancelText, cancelListener);
        bind(findViewById(R.id.ppx_btn_confirm), confirmText, confirmListener);
    }

    private void bind(Button button, String text, final View.OnClickListener listener) {
        // A null text hides the button and attaches no click handler.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the click still reaches dismiss, and a set listener
                // runs before the dialog closes.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
