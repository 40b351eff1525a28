/*
 * Stand-in for the JPush push SDK (cn.jpush.android): the result of a tag or alias operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
    private int sequence;
    private int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
