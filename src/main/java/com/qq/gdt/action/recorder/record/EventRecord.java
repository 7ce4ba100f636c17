/*
 * Buffered form of an event: its id and its extra JSON kept as text, which toJson turns back into
 * an object.
 */
package com.qq.gdt.action.recorder.record;

import com.qq.gdt.action.buffer.Record;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/** An event and its extra JSON, fixed as text when the record is made. */
public class EventRecord implements Record {
    private final int eventId;
    private final String ext;

    public EventRecord(int eventId, JSONObject ext) {
        this.eventId = eventId;
        this.ext = ext == null ? null : ext.toString();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("eventId", eventId);
            if (ext != null) {
                // Text produced by JSONObject.toString normally parses back; if parsing throws,
                // the result holds only eventId.
                json.put("ext", new JSONObject(ext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        // Events with the same id and the same ext text are equal, so RecordBuffer.remove drops
        // every such buffered copy, not only the one taken.
        return o instanceof EventRecord && eventId == ((EventRecord) o).eventId && Objects.equals(ext, ((EventRecord) o).ext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, ext);
    }

    @Override
    public String toString() {
        return eventId + " " + ext;
    }
}
