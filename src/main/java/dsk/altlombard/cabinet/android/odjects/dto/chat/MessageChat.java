/*
 * Mutable holder for one chat message. Only the message, its time and the user flag have getters,
 * so guid and nickname can be set but not read back here.
 */
package dsk.altlombard.cabinet.android.odjects.dto.chat;

import java.time.LocalDateTime;

/**
 * One chat message; user is true for messages written by the app's user.
 */
public class MessageChat {
    private String guid;
    private String message;
    private String userNickName;
    private LocalDateTime createdTime;
    /**
     * Defaults to false, so a message counts as not the user's unless setUser(true) is called.
     */
    private boolean user;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public LocalDateTime getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(LocalDateTime createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
