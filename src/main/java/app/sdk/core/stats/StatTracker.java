package app.sdk.core.stats;

import com.brivivia.sdk.common.entity.RedPointInfo;

import core.net.request.SdkRequest;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.list.paged.ApiResponse;
import app.navigation.AsyncLoader;

/**
 * Asks the server for the red points of the floating menu. The server may also say the menu is to
 * close (code 2); the listener hears either on the main thread.
 */
public class StatTracker extends ApiResponse {
    public static final int CMD = 501;
    private final RedPointListener listener;
    private List<RedPointInfo> redPoints;

    public StatTracker(RedPointListener listener) {
        this.listener = listener;
    }

    /** Types as a comma list, e.g. "1,2" for mine and settings. */
    public void request(final String types) {
        // The request runs through AsyncLoader off the caller, and the listener hears the outcome
        // in the callback.
        AsyncLoader.execute(new AsyncLoader.Loader<StatTracker>() {
            @Override
            public StatTracker load() {
                requestData(new SdkRequest(), SdkRequest.command(CMD, "types", types));
                // Returns itself, so the callback reads this tracker's state.
                return StatTracker.this;
            }
        }, new AsyncLoader.Callback<StatTracker>() {
            @Override
            public void onResult(StatTracker tracker) {
                // A failure with any code other than 2 reaches neither listener method.
                if (isSuccess()) {
                    listener.onRedPointsLoaded(redPoints);
                } else if (getCode() == 2) {
                    listener.onClose();
                }
            }
        });
    }

    @Override
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        // Starts a fresh list for each reply, so points from an earlier request never carry over.
        redPoints = new ArrayList<>();
        try {
            // The data is a bare JSON array, not an object with a list key.
            JSONArray list = new JSONArray(dataStr);
            for (int i = 0; i < list.length(); i++) {
                redPoints.add(RedPointInfo.fromJson(list.getJSONObject(i)));
            }
        } catch (Exception e) {
            setMessage("红点解析失败");
            return false;
        }
        return super.onDataMessage(cmdCode, dataStr, message);
    }

    public interface RedPointListener {
        void onRedPointsLoaded(List<RedPointInfo> redPointInfos);

        void onClose();
    }
}
