/*
 * Dialog that reads the service contact from ConfigManager when it is created, not when
 * constructed, and shows its contact and account texts with a close button that dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.ServiceInfo;
import com.quaderio.suqu.R;

import app.config.ConfigManager;

/** The customer service contact of the server's init config. */
public class ServiceInfoDialog extends Dialog {
    public ServiceInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppx_dialog_service);
        // Expects the init config to be loaded so this is not null; it is read at each creation,
        // so it shows whatever the config holds then.
        ServiceInfo service = ConfigManager.getInstance().getServiceInfo();
        ((TextView) findViewById(R.id.ppx_tv_service_tips)).setText(service.getContact());
        ((TextView) findViewById(R.id.tv_service_phone)).setText(service.getAccount());
        findViewById(R.id.ppx_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
