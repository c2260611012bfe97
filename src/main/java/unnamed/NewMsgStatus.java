/*
 * Holds the results of a new-message check; -1 in a field means that value was not obtained.
 */
package unnamed;

public final class NewMsgStatus {
    int gradeType;
    int lastMsgId;
    int newMsgCount;

    NewMsgStatus() {
        this.gradeType = -1;
        this.newMsgCount = -1;
        this.lastMsgId = -1;
        return;
    }
}
