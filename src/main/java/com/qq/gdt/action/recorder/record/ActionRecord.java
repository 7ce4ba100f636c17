/*
 * Buffered form of a logged action: its id, session and type, built by Recorder.recordAction
 * without the caller's params.
 */
package com.qq.gdt.action.recorder.record;

import com.qq.gdt.action.buffer.Record;

import java.util.Objects;

public class ActionRecord implements Record {
    private final String actionId;
    private final String sessionId;
    private final String actionType;

    public ActionRecord(String actionId, String sessionId, String actionType) {
        this.actionId = actionId;
        this.sessionId = sessionId;
        this.actionType = actionType;
    }

    public String getActionId() {
        return actionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getActionType() {
        return actionType;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when all three fields match, nulls included. RecordBuffer.remove depends on
        // this through removeAll, and because action ids are random UUIDs, a record normally
        // matches only itself.
        if (!(o instanceof ActionRecord)) {
            return false;
        }
        ActionRecord other = (ActionRecord) o;
        return Objects.equals(actionId, other.actionId) && Objects.equals(sessionId, other.sessionId) && Objects.equals(actionType, other.actionType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields, so it stays consistent with equals.
        return Objects.hash(actionId, sessionId, actionType);
    }

    @Override
    public String toString() {
        return actionType + "/" + actionId;
    }
}
