/*
 * Dialog that takes a code and description at construction and fills them in onCreate; the code
 * gets the same gift_code prefix the gift list uses, and the close button only dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaderio.suqu.R;

/** Shows a claimed gift's code and description. */
public class GiftDialog extends Dialog {
    private final String code;
    private final String description;

    public GiftDialog(Context context, String code, String description) {
        super(context);
        this.code = code;
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would find nothing
        // otherwise.
        setContentView(R.layout.ppx_dialog_gift);
        ((TextView) findViewById(R.id.ppx_tv_gift_code)).setText(getContext().getString(R.string.ppx_gift_code) + code);
        ((TextView) findViewById(R.id.gift_content)).setText(description);
        findViewById(R.id.ppx_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
