/*
 * Wraps one message string, which is set once in the constructor and read back through getMsg.
 */
package cn.taldemex.pfu.activity.note.NoteEvent;

/**
 * 修改备注
 */

public class NoteEvent {
    private String Msg;

    public NoteEvent(String msg) {
        Msg = msg;
    }

    public String getMsg() {
        return Msg;
    }

}
