/* Stand-in for the ad-attribution library (applog), which is not available here: it logs what it is given under the tag "applog". */
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
